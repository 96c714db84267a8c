/*
 * open packs the title, url, token flag and bar flag into intent extras. initView reads them back,
 * sets or hides the title bar and puts a WebViewFragment into the container. Back presses go to
 * the fragment first, so page history is walked before the activity closes. Subclasses can launch
 * through open and override getUrl.
 */
package com.evtenix.peiwan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.ui.fragment.WebViewFragment;

/**
 * A web page of the app's server under a title bar.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * These extra keys are shared by open and initView; a subclass started through open relies on
     * the same names.
     */
    protected static final String EXTRA_TITLE = "title";
    protected static final String EXTRA_URL = "url";
    protected static final String EXTRA_IS_TOKEN = "isToken";
    protected static final String EXTRA_HIDE_TOP_BAR = "hideTopBar";

    private WebViewFragment webViewFragment;

    /**
     * Opens url under title; with isToken the signed-in user's uid and token go with it.
     */
    public static void openH5Activity(Context context, boolean isToken, String title, String url) {
        openH5Activity(context, isToken, title, url, false);
    }

    /**
     * hideTopBar: the page brings its own title bar.
     */
    public static void openH5Activity(Context context, boolean isToken, String title, String url, boolean hideTopBar) {
        open(context, WebViewActivity.class, isToken, title, url, hideTopBar);
    }

    /**
     * cls lets a subclass start itself with the same extras.
     */
    protected static void open(Context context, Class<? extends WebViewActivity> cls, boolean isToken, String title,
                               String url, boolean hideTopBar) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_IS_TOKEN, isToken);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_HIDE_TOP_BAR, hideTopBar);
        // A context that is not an Activity, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK. Without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_fragment;
    }

    /**
     * Subclasses may override this to build the url themselves. initView reads it once.
     */
    protected String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title shows empty text.
        topBar.setTitle(TextUtils.isEmpty(title) ? "" : title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The back button is added before this check, so hiding the bar hides it too.
        if (getIntent().getBooleanExtra(EXTRA_HIDE_TOP_BAR, false)) {
            topBar.setVisibility(View.GONE);
        }
        webViewFragment = WebViewFragment.newInstance(getUrl(), getIntent().getBooleanExtra(EXTRA_IS_TOKEN, false), "");
        // replace keeps one fragment in the container. commit runs later on the main thread, so
        // the fragment is not attached yet when initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.s_fragment_container, webViewFragment).commit();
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
    public void onBackPressed() {
        // Without a fragment, or when goBack reports no page history to step back through, the
        // activity handles back and closes.
        if (webViewFragment == null || !webViewFragment.goBack()) {
            super.onBackPressed();
        }
    }
}
