package com.evtenix.peiwan.widget.custom_tab_layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip over a pager; the pages' titles make the tabs, which the callers style.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
