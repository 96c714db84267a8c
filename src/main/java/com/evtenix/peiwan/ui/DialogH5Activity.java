package com.evtenix.peiwan.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evtenix.peiwan.R;

/**
 * A web page of the app over a running call (extra "uri"), opened with the user's uid and token.
 * instance is the open one, so the call can close it when it ends.
 */
public class DialogH5Activity extends WebViewActivity {

    public static DialogH5Activity instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().putExtra(EXTRA_IS_TOKEN, true);
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("uri");
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.qmui_top_bar).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
