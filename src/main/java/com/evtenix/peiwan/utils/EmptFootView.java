/*
 * A centred grey "no data" text that fills the width, used as a list footer.
 */
package com.evtenix.peiwan.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * List footer shown when a list has no rows.
 */
public class EmptFootView extends AppCompatTextView {

    public EmptFootView(Context context) {
        super(context);
        // This is 40dp above and below, converted with the system display density.
        int padding = SDViewUtil.dp2px(40);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(0xff999999);
        setText("暂无数据");
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
