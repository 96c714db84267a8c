package com.evtenix.peiwan.webview.config;

import android.view.View;

/**
 * What a page showing a WebView does while the page loads and plays full-screen video.
 */
public interface IWebPageView {

    void hindProgressBar();

    void showWebView();

    void hindWebView();

    void startProgress();

    void progressChanged(int newProgress);

    void addImageClickListener();

    void fullViewAddView(View view);

    void showVideoFullView();

    void hindVideoFullView();
}
