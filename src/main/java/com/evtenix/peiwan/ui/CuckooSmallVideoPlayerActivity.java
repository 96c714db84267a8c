/*
 * Full-screen playback. initView loads the cover and wires the close button. If a video URL is
 * given, it sets the prepared listener and then the URI. Once prepared, the video loops, the cover
 * is hidden and playback starts. onPause pauses the video and onDestroy stops it.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * Plays the short video "VIDEO_URL" (a file or an address), its cover "COVER_URL" shown until it
 * starts; it plays again when it ends.
 */
public class CuckooSmallVideoPlayerActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_video_player;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.s_video_view);
        final ImageView coverIv = findViewById(R.id.s_video_cover);
        BGViewUtil.loadImg(getIntent().getStringExtra("COVER_URL"), coverIv);
        findViewById(R.id.s_video_close).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("VIDEO_URL");
        // With no URL, only the cover and the close button are shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Set before setVideoURI so the prepared callback cannot be missed.
        videoView.setOnPreparedListener(mp -> {
            // With looping on, the player starts over at the end and no completion handler is
            // needed.
            mp.setLooping(true);
            coverIv.setVisibility(View.GONE);
            videoView.start();
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and lets the VideoView release its player.
        videoView.stopPlayback();
    }
}
