/*
 * Shows or hides the load-more row at the top of the message list according to a flag set through
 * setLoadingStatus. The flag must be set before layoutViews runs to affect that bind.
 */
package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.uikit.modules.message.MessageInfo;

/**
 * 加载更多消息View
 */
public class MessageHeaderHolder extends MessageBaseHolder {
    private boolean mLoading;

    public MessageHeaderHolder(View itemView) {
        super(itemView);
    }

    public void setLoadingStatus(boolean loading) {
        mLoading = loading;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        if (mLoading) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            rootView.setVisibility(View.VISIBLE);
        } else {
            // Zero size together with GONE makes the idle row take no space in the list.
            layoutParams.height = 0;
            layoutParams.width = 0;
            rootView.setVisibility(View.GONE);
        }
        // The changed params are set back on the view so it picks up the new size.
        rootView.setLayoutParams(layoutParams);
    }
}
