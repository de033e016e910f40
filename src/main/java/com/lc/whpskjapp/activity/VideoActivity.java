/*
 * Plays one video described by launch extras. onCreate inflates the layout, binds the player view
 * and hands it the video address and title, then loads a poster image into it through Glide. A
 * back press goes first to the player, which may consume it, and pausing the activity releases
 * every player. The private helpers turn the player's position and duration into strings, and each
 * returns an empty string while the value it depends on is zero.
 */
package com.lc.whpskjapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.base.BaseActivity;
import com.lc.whpskjapp.eventbus.CourseDetailVideoStatus;
import com.lc.whpskjapp.view.MyJzvdStd;
import com.zcx.helper.glide.GlideLoader;

import org.greenrobot.eventbus.Subscribe;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    MyJzvdStd jz_video;


    @Subscribe
    public void onTabChangeEvent(CourseDetailVideoStatus event) {
        int myState = event.state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        setLeftTitleName(getString(R.string.surveillance_video));
        setLineIsShow(false);

        initJzvdStd();
        initData();



    }

    private void initData() {
        getIntent().getStringExtra("id");


        String title = getIntent().getStringExtra("title");
        String img = getIntent().getStringExtra("img");
        String video = getIntent().getStringExtra("video");

        // Set before setUp so the player is set up without its toolbar; the flag is static, so it
        // stays false for players created afterwards.
        MyJzvdStd.TOOL_BAR_EXIST = false;
        jz_video.setUp(video,title, 0);
        GlideLoader.getInstance().load(context,img,jz_video.posterImageView);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initJzvdStd() {
    }

    private String getCurrentPositionWhenPlaying() {
        // Integer division by 1000, so a position of 83500 gives "83"; a position of 0 gives ""
        // rather than "0".
        String position = jz_video.getCurrentPositionWhenPlaying() == 0 ? "" : jz_video.getCurrentPositionWhenPlaying() / 1000 + "";
        return position;
    }

    private String getDuration() {
        String duration = jz_video.getDuration() == 0 ? "" : jz_video.getDuration() + "";
        return duration;
    }

    private String getPercent() {
        String percent = "";
        if (jz_video.getDuration() != 0) {
            // The float cast keeps the division from truncating to 0, and the result is rounded
            // up: 30 of 90 gives 33.33, which becomes "34".
            percent = ((int) Math.ceil((float) jz_video.getCurrentPositionWhenPlaying() / jz_video.getDuration() * 100.0F)) + "";
        }
        return percent;
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press, in which case the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }



    /**
     * This overload sets only "id", so initData reads null title, image and video.
     */
    public static void launchActivity(Context context, String proId){
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("id",proId));
    }

    public static void launchActivity(Context context, String title,String img,String video){
        context.startActivity(new Intent(context, VideoActivity.class)
                .putExtra("title",title)
                .putExtra("img",img)
                .putExtra("video",video));
    }

}
