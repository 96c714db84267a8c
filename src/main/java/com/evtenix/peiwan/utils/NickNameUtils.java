package com.evtenix.peiwan.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Nickname colours (for example a VIP's) that the server sends as "#RRGGBB" or "#AARRGGBB".
 */
public class NickNameUtils {

    /**
     * An empty or unreadable colour leaves the text colour as it is.
     */
    public static void setNickNameColor(TextView textView, String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            textView.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
            // not a colour
        }
    }
}
