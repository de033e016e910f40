/*
 * Full-screen pager that shows a list of VideoBannerItem entries passed in through the Intent. It
 * has a "current/total" indicator and a button that saves the image of the item on screen.
 * launchActivity packs the list and the start index as extras, and initView reads them back,
 * builds the adapter and keeps the position field in step with the selected page. The download
 * path reads that same position, so it saves the page being shown. Jzvd playback is paused,
 * resumed and released along with the activity lifecycle and with page scrolls.
 */
package com.lc.whpskjapp.activity_chapter01;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.adapter.basequick.VideoPhotoAdapter;
import com.lc.whpskjapp.base.DownLoadImageActivity;
import com.lc.whpskjapp.bean_entity.VideoBannerItem;
import com.lc.whpskjapp.utils.ImageUtils;
import com.lc.whpskjapp.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class MediaPhoneActivity extends DownLoadImageActivity {
    @BindView(R.id.video_viewPager)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_page)
    TextView indicatorTv;

    @BindView(R.id.photo_iv_xiazai)
    ImageView downloadImg;

    private VideoPhotoAdapter mPagerAdapter;
    private List<VideoBannerItem> bannerList;
    /**
     * Index of the page on screen. It starts from the "position" extra, onPageSelected updates it
     * and onPermissions reads it.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_phone);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Binding must happen before initView, which uses viewPager2 and indicatorTv.
        ButterKnife.bind(this);
        setTitleBackground(R.color.transparent);
        setTitleColorWhite();
        setLeftButtonImg(R.mipmap.icon_base_title_back_white);

        initView();
    }


    public void initView() {
        position = getIntent().getIntExtra("position", 0);
        // A missing "video_list" extra leaves bannerList null, and the else branch closes the
        // activity.
        bannerList = (List<VideoBannerItem>) getIntent().getSerializableExtra("video_list");
        if (bannerList != null) {
            // The limit equals the item count, so once created, every page is kept alive rather
            // than rebuilt.
            viewPager2.setOffscreenPageLimit(bannerList.size());
            mPagerAdapter = new VideoPhotoAdapter(context, bannerList);
            // Shows a one-based index, e.g. position 0 of 5 items reads "1/5".
            indicatorTv.setText((position + 1) + "/" + bannerList.size());
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Writes to the outer field, which the callback parameter shadows.
                    MediaPhoneActivity.this.position = position;
                    indicatorTv.setText((position + 1) + "/" + bannerList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    // Any change of scroll state, including settling on a new page, asks Jzvd to
                    // resume a paused player.
                    JzvdStd.goOnPlayOnResume();
                }
            });
            // The callback is registered before setCurrentItem, so a selection caused by that jump
            // also updates position and the indicator.
            viewPager2.setAdapter(mPagerAdapter);
            viewPager2.setCurrentItem(position);
        } else {
            finish();
        }
    }

    @OnClick(R.id.photo_iv_xiazai)
    public void onViewClicked() {
        getPermissionAndSaveImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * PermissionGen calls this when request code 100 is granted. It builds the image URL of the
     * page on screen into the inherited url field and passes it to onDownLoad.
     */
    @PermissionSuccess(requestCode = 100)
    public void onPermissions() {
        url = ImageUtils.getImageUrl(bannerList.get(position).img_url);
        onDownLoad(url);
    }

    /**
     * Does nothing when Utils.notFastClick rejects a quick repeat tap. The list is cast to
     * Serializable, so a list type that is not Serializable throws ClassCastException here.
     */
    public static void launchActivity(Context context, List<VideoBannerItem> bannerList, int position) {
        if (!Utils.notFastClick()) return;
        context.startActivity(new Intent(context, MediaPhoneActivity.class)
                .putExtra("video_list", (Serializable) bannerList).putExtra("position", position)
        );
    }

    /**
     * Wraps each URL in a VideoBannerItem with only img_url set, keeping the order. An empty input
     * gives an empty list.
     */
    public static List<VideoBannerItem> getRealData(List<String> imgList) {
        List<VideoBannerItem> bannerList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            VideoBannerItem videoBannerItem = new VideoBannerItem();
            videoBannerItem.img_url = imgList.get(i);
            bannerList.add(videoBannerItem);
        }
        return bannerList;
    }

    /**
     * Single-image variant that returns a one-element list whatever string is passed.
     */
    public static List<VideoBannerItem> getRealData(String imgList) {
        List<VideoBannerItem> bannerList = new ArrayList<>();
        VideoBannerItem videoBannerItem = new VideoBannerItem();
        videoBannerItem.img_url = imgList;
        bannerList.add(videoBannerItem);
        return bannerList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes any Jzvd player that onPause paused.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player when the screen is destroyed.
        JzvdStd.releaseAllVideos();
    }

}
