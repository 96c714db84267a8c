/*
 * start packs the url into the intent, and initView loads it with BGViewUtil.loadImg into the
 * full-screen image view, whose click listener finishes the activity.
 */
package com.evtenix.peiwan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * Shows one picture over the whole screen; a tap closes it.
 */
public class ImagePreviewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application or a service. When started from an Activity,
        // the new screen joins that Activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_image_preview;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        ImageView imageView = findViewById(R.id.s_preview_img);
        BGViewUtil.loadImg(getIntent().getStringExtra(EXTRA_URL), imageView);
        imageView.setOnClickListener(v -> finish());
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
}
