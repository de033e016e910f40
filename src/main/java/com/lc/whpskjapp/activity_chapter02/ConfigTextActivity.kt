/*
 * Shows one article's HTML in a WebView with previous and next paging. initData takes the starting
 * id and title from the intent. getListData puts article_id on GetConfigTextPost and runs it, and
 * the callback fills the title view and WebView and keeps the neighbour ids. Taps on tv_up and
 * tv_down move article_id to those stored ids and request again. When a detail request ends, onEnd
 * sends RefreshReadRecordPost for the current article_id and ignores its result.
 */
package com.lc.whpskjapp.activity_chapter02

import android.os.Bundle
import android.text.Html
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lc.whpskjapp.R
import com.lc.whpskjapp.base.BaseActivity
import com.lc.whpskjapp.base.BaseDataResult
import com.lc.whpskjapp.configs.HttpCodes
import com.lc.whpskjapp.conn_chapter02.GetConfigTextPost
import com.lc.whpskjapp.conn_chapter02.RefreshReadRecordPost
import com.lc.whpskjapp.httpresult.ConfigDetailsResult
import com.lc.whpskjapp.utils.TextUtil
import com.lc.whpskjapp.utils.WebViewUtil
import com.lc.whpskjapp.utils.Y
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_config_details_layout.*

class ConfigTextActivity : BaseActivity() {
    private var title = ""   //标题
    private var article_id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_config_details_layout)
        setTitleName("详情", R.color.text_black)
        setTitleBackground(R.color.white)
        setLineIsShow(false)
        WebViewUtil.setBackgroundNull(context, webView)
        initData()
    }

    /**
     * 初始化数据
     */
    fun initData() {
        article_id = intent.getStringExtra("normal_params").toString()
        title = TextUtil.replaceEmpty(intent.getStringExtra("web_title"))
        setTitleName(TextUtil.replaceEmpty2(title))
        getListData(true, 0)

    }

    // pre_id and next_id come from the last response that carried data, so paging moves one
    // article at a time along the chain the server returns.
    fun onclick(view: View) {
        when (view.id) {
            R.id.tv_mulv -> finish()
            R.id.tv_up -> {
                if (TextUtil.isNull(pre_id)) {
                    Y.showShort("暂无上一页")
                    return
                }
                article_id = pre_id
                getListData(true, 0)

            }
            R.id.tv_down -> {
                if (TextUtil.isNull(next_id)) {
                    Y.showShort("暂无下一页")
                    return
                }
                article_id = next_id
                getListData(true, 0)
            }
        }
    }


    private fun loadWeb(url: String) {
        // Html.fromHtml decodes entities, so escaped markup becomes real tags, while the width
        // check runs on the raw input. For example, &lt;img width="640" height="480"&gt; decodes
        // to <img width="640" height="480"> and is rewritten to width="100%" height="auto", so
        // images fit the WebView width.
        var toString = Html.fromHtml(url).toString()
        val pattern: String = "width=\"\\d+\"" //匹配图片宽度
        if (Regex(pattern).containsMatchIn(url)) {
            toString = toString.replace("width=\"\\d+\"".toRegex(), "width=\"100%\"")
            toString = toString.replace("height=\"\\d+\"".toRegex(), "height=\"auto\"")
        }
        webView.loadDataWithBaseURL(null, toString, "text/html", "UTF-8", null)
    }

    private fun loadWebString(url: String) {
        // With a null base URL, relative links and image paths in the content have no base to
        // resolve against.
        webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null)
    }

    private fun getListData(is_show: Boolean, type: Int) {
        detailsPost.id = article_id
        detailsPost.execute(is_show, type)
    }

   private var pre_id = ""
   private var next_id = ""
    private val detailsPost = GetConfigTextPost(object : AsyCallBack<ConfigDetailsResult>() {
        override fun onSuccess(toast: String, type: Int, result: ConfigDetailsResult) {
            if (result.code == HttpCodes.SUCCESS) {
                val data = result.data

                if (data != null) {
                    details_time_tv.text = TextUtil.replaceEmpty(data.title)
                    if (!TextUtil.isNull(data.content)) {
                        loadWebString(data.content)
                    }
                    // These are set only when data is non-null, so a response without data leaves
                    // the previous neighbour ids in place.
                    pre_id = data.pre_id
                    next_id = data.next_id
                }
            } else {
                ToastUtils.showLong(result.message)
            }
        }

        override fun onEnd(toast: String, type: Int) {
            // article_id already holds the id that getListData requested, so the read record goes
            // to the article just fetched.
            refreshReadRecordPost.id = article_id
            refreshReadRecordPost.execute(false)
        }
    })

    private val refreshReadRecordPost = RefreshReadRecordPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, result: BaseDataResult) {
        }
    })

}
