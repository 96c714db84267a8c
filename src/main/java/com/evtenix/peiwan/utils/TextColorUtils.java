/*
 * Builds a spannable copy of post text with a coloured, clickable span over every occurrence of
 * each mentioned user's "@name".
 */
package com.evtenix.peiwan.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.evtenix.peiwan.json.AtUserBean;
import com.evtenix.peiwan.ui.common.Common;

import java.util.List;

/**
 * Marks the @-mentions in a post's text.
 */
public class TextColorUtils {

    private static final int AT_COLOR = 0xff4a90e2;

    /**
     * Colours every "@nickname" of the mentioned users in content; a tap on one opens that user's
     * page. The text needs LinkMovementMethod for the taps.
     */
    public SpannableStringBuilder getAtName(List<AtUserBean> atUsers, String content) {
        // Null content yields an empty builder, so callers always get text to set.
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (atUsers == null) {
            return builder;
        }
        String text = builder.toString();
        for (AtUserBean user : atUsers) {
            String name = user.getNickName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            // Nicknames stored with or without a leading @ both match "@name" in the text.
            if (!name.startsWith("@")) {
                name = "@" + name;
            }
            final String uid = user.getUid();
            // The search resumes after the end of each match. In "@bo hi @bo" the spans start at 0
            // and 7, and overlapping repeats are not marked twice.
            for (int start = text.indexOf(name); start >= 0; start = text.indexOf(name, start + name.length())) {
                // Each span captures its own uid, so taps on different names open different pages.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Common.jumpUserPage(widget.getContext(), uid);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(AT_COLOR);
                        // The colour is set here at draw time, and the link underline is turned
                        // off.
                        ds.setUnderlineText(false);
                    }
                }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
