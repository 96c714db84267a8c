/*
 * Subclasses supply the title and fill the body in showContent, which initView calls after the
 * title bar and back button are set up. The protected setters write into fixed views of
 * s_activity_detail. addOption and clearOptions manage the rows to tap inside the options
 * container.
 */
package com.evtenix.peiwan.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * A screen of one picture, a title, a text, rows to tap and one button, under a title bar.
 */
public abstract class DetailActivity extends BaseActivity {

    protected abstract String getTitleText();

    /**
     * Fills the screen (called once the views exist).
     */
    protected abstract void showContent();

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_detail;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        topBar.setTitle(getTitleText());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // showContent runs last, so every view it fills already exists.
        showContent();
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

    protected void setImage(String url) {
        ImageView img = findViewById(R.id.s_detail_img);
        // An empty or null url hides the picture, but the loader is still called with it.
        img.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        BGViewUtil.loadImg(url, img);
    }

    protected void setTitleText(CharSequence title) {
        ((TextView) findViewById(R.id.s_detail_title)).setText(title);
    }

    protected void setText(CharSequence text) {
        ((TextView) findViewById(R.id.s_detail_text)).setText(text);
    }

    /**
     * The button at the bottom; null text hides it.
     */
    protected void setAction(CharSequence text, View.OnClickListener listener) {
        TextView action = findViewById(R.id.s_detail_action);
        // Only null hides the button; empty text still shows it. The listener may be null.
        action.setVisibility(text == null ? View.GONE : View.VISIBLE);
        action.setText(text);
        action.setOnClickListener(listener);
    }

    /**
     * Adds a row that can be tapped; returns it.
     */
    protected TextView addOption(CharSequence text, View.OnClickListener listener) {
        LinearLayout options = findViewById(R.id.s_detail_options);
        TextView row = new TextView(this);
        // Each row is full width and 48dp high; dp2px turns that into pixels for this screen.
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BGViewUtil.dp2px(48)));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextColor(0xFF333333);
        row.setTextSize(15);
        row.setText(text);
        row.setOnClickListener(listener);
        // Rows are appended below the existing ones. Call clearOptions before rebuilding, or the
        // rows repeat.
        options.addView(row);
        return row;
    }

    protected void clearOptions() {
        ((LinearLayout) findViewById(R.id.s_detail_options)).removeAllViews();
    }
}
