package com.tencent.tim.uikit.modules.conversation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.tencent.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the conversation rows. The row views come from tuikit_conversation_item, which is put
 * into the inflated row container when that has not got them already.
 */
public abstract class ConversationBaseHolder extends RecyclerView.ViewHolder {

    protected View rootView;
    protected ConversationListAdapter mAdapter;

    public ConversationBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        if (itemView.findViewById(R.id.tuikit_conversation_title) == null && itemView instanceof ViewGroup) {
            LayoutInflater.from(itemView.getContext()).inflate(R.layout.tuikit_conversation_item, (ViewGroup) itemView, true);
        }
    }

    public void setAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
    }

    public abstract void layoutViews(ConversationInfo conversation, int position);

    /**
     * Today's times show the hour, older ones the date; nothing for a conversation with no message.
     */
    protected static String formatTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        Date date = new Date(seconds * 1000);
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        boolean today = day.format(date).equals(day.format(new Date()));
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.getDefault()).format(date);
    }
}
