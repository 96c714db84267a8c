/*
 * Shows a web page in a WebView. newInstance builds the full address once and stores it in the
 * fragment arguments, so it survives re-creation. onCreateView turns on JavaScript, DOM storage
 * and wide viewport, registers a script bridge object and loads the address. A progress bar
 * follows page load progress. goBack lets the host route back presses into the web history, and
 * onDestroyView destroys the WebView.
 */
package com.evtenix.peiwan.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.utils.JavaScriptInterface;

/**
 * Shows a web page of the app's server. With isToken the signed-in user's uid and token are added
 * to the address, then the suffix (e.g. "&type=1").
 */
public class WebViewFragment extends Fragment {

    private static final String KEY_URL = "url";

    private WebView webView;

    public static WebViewFragment newInstance(String url, boolean isToken, String suffix) {
        // A null url becomes an empty string before the uid, token and suffix are added.
        String full = url == null ? "" : url;
        if (isToken) {
            // For example, "page" becomes "page?uid=…&token=…", while "page?x=1" becomes
            // "page?x=1&uid=…&token=…".
            full += (full.contains("?") ? "&" : "?") + "uid=" + SaveData.getInstance().getId()
                    + "&token=" + SaveData.getInstance().getToken();
        }
        // The suffix is appended as is, so it must carry its own leading "&" or "?".
        if (suffix != null) {
            full += suffix;
        }
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, full);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.s_fragment_web, container, false);
        webView = view.findViewById(R.id.web_view);
        final ProgressBar progressBar = view.findViewById(R.id.pb_progress);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Page scripts can call this object's exposed methods under the name JavaScriptInterface.
        webView.addJavascriptInterface(new JavaScriptInterface(), "JavaScriptInterface");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(getUrl());
        return view;
    }

    public String getUrl() {
        // Without arguments the address is empty, and that empty string is what gets loaded.
        return getArguments() == null ? "" : getArguments().getString(KEY_URL, "");
    }

    /**
     * Goes back one page in the web history; false when there is none.
     */
    public boolean goBack() {
        // webView is null after onDestroyView, so goBack then returns false and the host handles
        // back itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The WebView is destroyed and the field cleared before the view goes away, so goBack
            // cannot reach a destroyed instance.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
