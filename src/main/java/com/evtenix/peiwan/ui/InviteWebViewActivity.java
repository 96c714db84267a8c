/*
 * Opens through WebViewActivity.open with this class as the target, forwarding the token flag,
 * title and url and passing false for the final option.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;

/**
 * The invite-friends web page.
 */
public class InviteWebViewActivity extends WebViewActivity {

    public static void openH5Activity(Context context, boolean isToken, String title, String url) {
        open(context, InviteWebViewActivity.class, isToken, title, url, false);
    }
}
