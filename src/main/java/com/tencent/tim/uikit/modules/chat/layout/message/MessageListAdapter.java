/*
 * Feeds one chat's messages to a RecyclerView with a loading header in front. The item view type
 * is the message's own type, and onCreateViewHolder maps it to a holder: the header and room
 * messages get their own layouts, and the other types share one item layout whose content each
 * holder fills. On every bind the holder is given this adapter, so it can look up the message
 * before it, and the listener the MessageLayout holds at that moment.
 */
package com.tencent.tim.uikit.modules.chat.layout.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageAudioHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageGiftHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageHeaderHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageImageHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageRoomMsgHolder;
import com.tencent.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of one chat. Position 0 is the "loading more" header, so message i sits at
 * position i + 1.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageBaseHolder> {

    /**
     * Must differ from every MessageInfo message type, since the view type alone picks the holder.
     */
    private static final int TYPE_HEADER = -99;

    private final MessageLayout mMessageLayout;
    /**
     * Starts empty, so before setDataSource the list shows only the header (count 1).
     */
    private List<MessageInfo> mData = new ArrayList<>();
    private boolean mLoading;

    public MessageListAdapter(MessageLayout messageLayout) {
        mMessageLayout = messageLayout;
    }

    /**
     * The adapter shows this list itself, so later changes to it need only a notify call.
     */
    public void setDataSource(List<MessageInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void showLoading(boolean loading) {
        mLoading = loading;
        // Position 0 is the header, so only that row is bound again, and it picks up the new
        // mLoading.
        notifyItemChanged(0);
    }

    /**
     * The message at the adapter position, or null for the header and outside the list.
     */
    public MessageInfo getItem(int position) {
        // Shifts past the header: position 3 reads mData[2], and position 0 gives index -1 and so
        // null.
        int index = position - 1;
        if (index < 0 || index >= mData.size()) {
            return null;
        }
        return mData.get(index);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows it.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Any position above 0 and below getItemCount maps to an existing message, so getItem is
        // non-null here.
        return getItem(position).getMsgType();
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new MessageHeaderHolder(inflater.inflate(R.layout.tuikit_message_header, parent, false));
        }
        if (viewType == MessageInfo.MSG_TYPE_ROOM) {
            return new MessageRoomMsgHolder(inflater.inflate(R.layout.tuikit_message_room, parent, false));
        }
        View item = inflater.inflate(R.layout.tuikit_message_item, parent, false);
        switch (viewType) {
            case MessageInfo.MSG_TYPE_IMAGE:
                return new MessageImageHolder(item);
            case MessageInfo.MSG_TYPE_AUDIO:
                return new MessageAudioHolder(item);
            case MessageInfo.MSG_TYPE_CUSTOM:
                return new MessageCustomHolder(item);
            case MessageInfo.MSG_TYPE_GIFT:
                return new MessageGiftHolder(item);
            // Any type not listed above falls back to the text holder.
            default:
                return new MessageTextHolder(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.setAdapter(this);
        // The listener is read on each bind, so one set on the layout later reaches rows only as
        // they are bound again.
        holder.setOnOtherItemClickListener(mMessageLayout.getOnOtherItemClickListener());
        if (holder instanceof MessageHeaderHolder) {
            ((MessageHeaderHolder) holder).setLoadingStatus(mLoading);
        }
        // For the header getItem(0) is null, so MessageHeaderHolder's layoutViews gets a null
        // message.
        holder.layoutViews(getItem(position), position);
    }
}
