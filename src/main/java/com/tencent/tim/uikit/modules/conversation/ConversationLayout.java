/*
 * Wraps the conversation list in a frame that it fills, pairs it with a ConversationListAdapter at
 * construction, and leaves loading to initDefault. initDefault asks ConversationManagerKit for all
 * conversations and gives the resulting provider to the adapter, or shows a toast on failure;
 * getConversationList lets a screen set item looks and listeners.
 */
package com.tencent.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.tim.uikit.base.IUIKitCallBack;
import com.tencent.tim.uikit.utils.ToastUtil;

/**
 * The conversation list page: a ConversationListLayout with its adapter, filled by initDefault.
 */
public class ConversationLayout extends FrameLayout {

    private final ConversationListLayout mConversationList;
    private final ConversationListAdapter mAdapter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mConversationList = new ConversationListLayout(context);
        addView(mConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAdapter = new ConversationListAdapter();
        // Goes through ConversationListLayout.setAdapter, which keeps this adapter so the layout's
        // setters reach it.
        mConversationList.setAdapter(mAdapter);
    }

    /**
     * Loads the conversations into the list.
     */
    public void initDefault() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The data arrives asynchronously after profile lookups, except for an empty list,
                // which comes back within the call.
                mAdapter.setDataProvider((ConversationProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        }, null);
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }
}
