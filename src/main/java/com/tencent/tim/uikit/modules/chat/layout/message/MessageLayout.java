package com.tencent.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The message list of a chat page, oldest message at the top.
 */
public class MessageLayout extends RecyclerView {

    private OnOtherItemClickListener mOnOtherItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
    }

    public OnOtherItemClickListener getOnOtherItemClickListener() {
        return mOnOtherItemClickListener;
    }

    /**
     * Receives taps on order cards and on call request items.
     */
    public void setOnOtherItemClickListener(OnOtherItemClickListener listener) {
        mOnOtherItemClickListener = listener;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    public interface OnOtherItemClickListener {
        /**
         * @param type 2 when the signed-in user is the order's player, 1 when the buyer
         */
        void onOrderMsgClick(String orderId, int type);

        /**
         * @param type the call message type: 93/94 voice, 95/96 video
         */
        void onVideoLineClick(int type);
    }

    /**
     * Look of the message items shared by all chat pages. A font size of 0 keeps each layout's
     * own size, and a null bubble keeps the default bubble.
     */
    public static class Properties {

        private static final Properties sInstance = new Properties();

        private int chatContextFontSize;
        private Drawable leftBubble;
        private Drawable rightBubble;

        public static Properties getInstance() {
            return sInstance;
        }

        public int getChatContextFontSize() {
            return chatContextFontSize;
        }

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }
    }
}
