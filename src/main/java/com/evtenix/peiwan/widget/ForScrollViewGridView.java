/*
 * A GridView that always measures to its full content height, so it can sit inside a scrolling
 * parent without scrolling itself or being clipped.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ForScrollViewGridView extends GridView {
    public ForScrollViewGridView(Context context) {
        super(context);
    }

    public ForScrollViewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForScrollViewGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //不用系统定义的MeasureSpec.UNSPECIFIED模式，用AT_MOST和极大高度让GridView完整展开
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits, and a full Integer.MAX_VALUE would spill into them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
