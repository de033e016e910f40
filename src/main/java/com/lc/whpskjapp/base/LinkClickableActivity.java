/*
 * Shows an agreement line of HTML links in a TextView and replaces each link's default behaviour
 * with a custom click handler. initAgreementRemindTv parses the markup. getClickableHtml finds
 * every URLSpan, and setLinkClickable lays a ClickableSpan over the same range. A tap on the agree
 * link calls the onAgree hook, and a tap on either document link opens WebActivity with that
 * document's title and address.
 */
package com.lc.whpskjapp.base;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lc.whpskjapp.activity.WebActivity;

public class LinkClickableActivity extends BaseActivity {

    /**
     * Taps reach the spans only because the movement method is set. The transparent highlight
     * colour stops a tinted box from appearing behind a pressed link.
     */
    public void initAgreementRemindTv(TextView textView){
        textView.setText(Html.fromHtml("<font color = '#989898'><a href='同意'>我已阅读并同意</a></font> " +
                "<font color='#257EFB'><a href='用户使用协议'>《用户使用协议》</a></font><font color = '#989898'>及</font> " +
                "<font color='#257EFB'><a href='隐私权条款'>《隐私权条款》</a></font>"));

        //支持web中a标签的href链接跳转。
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(getClickableHtml("<font color = '#989898'><a href='同意'>我已阅读并同意</a></font> " +
                "<font color='#257EFB'><a href='用户使用协议'>《用户使用协议》</a></font><font color = '#989898'>及</font> " +
                "<font color='#257EFB'><a href='隐私权条款'>《隐私权条款》</a></font>"));
        textView.setHintTextColor(ContextCompat.getColor(textView.getContext(),android.R.color.transparent));
        textView.setHighlightColor(ContextCompat.getColor(textView.getContext(),android.R.color.transparent));
    }

    /**
     * Each added ClickableSpan reuses the range and flags of its URLSpan, so it covers exactly the
     * same characters. With no links, the builder comes back holding only the parsed text.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // The href text is the key. The agree href calls onAgree and returns without opening a
        // page. The two document hrefs use the href itself as the page title and pick the matching
        // address.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String title = "";
                String url = "";
                String strUrl = urlSpan.getURL();
                if (strUrl.equals("同意")){
                    onAgree();
                    return;
                }else if (strUrl.equals("用户使用协议")){
                    title = strUrl;
                    url = "https://company.example/interfaces/index/agreement";
                } else if (strUrl.equals("隐私权条款")) {
                    url = "https://company.example/interfaces/index/privacy";
                    title = strUrl;
                }

                WebActivity.launchActivity(context,title,url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Empty hook that runs when the agree link is tapped. Subclasses override it to react to the
     * agreement.
     */
    protected void onAgree(){

    }
}
