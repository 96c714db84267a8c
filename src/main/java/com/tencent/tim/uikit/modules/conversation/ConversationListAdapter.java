/*
 * Adapts a list of ConversationInfo objects to a RecyclerView, taking its rows from an
 * IConversationProvider rather than owning them. setDataProvider adopts the provider's list, lets
 * a ConversationProvider hold this adapter so it can push changes, and redraws everything. Each
 * row's view type is the item's getType(): type 2 gets a custom holder and layout, and every other
 * type gets the common one. Click and long-press listeners are attached during binding, so they
 * must be set before rows are bound. Display settings sit in public fields that holders can reach
 * through the adapter reference each holder receives.
 */
package com.tencent.tim.uikit.modules.conversation;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tim.uikit.TUIKit;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.tim.uikit.modules.conversation.holder.ConversationBaseHolder;
import com.tencent.tim.uikit.modules.conversation.holder.ConversationCommonHolder;
import com.tencent.tim.uikit.modules.conversation.holder.ConversationCustomHolder;
import com.tencent.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.evtenix.peiwan.R;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends IConversationAdapter {

    /**
     * Display settings, each changed only through the setters at the end of the class; holders get
     * this adapter through setAdapter and can read them from there.
     */
    public int mBottomTextSize;
    public int mDateTextSize;
    public int mTopTextSize;
    public boolean mIsShowUnreadDot = true;
    public boolean mIsShowItemRoundIcon = false;

    private ConversationListLayout.OnItemClickListener mOnItemClickListener;
    private ConversationListLayout.OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Starts empty so getItemCount returns 0 before any provider is set; setDataProvider replaces
     * it with whatever list the provider returns, and addItem and removeItem then change that
     * list.
     */
    private List<ConversationInfo> mDataSource = new ArrayList<>();


    /**
     * item点击
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener onItemClickListener) {
        // Only rows bound after this call get the listener, because onBindViewHolder is where it
        // is attached to each item view.
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * item长按
     *
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(ConversationListLayout.OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }


    /**
     * 设置
     *
     * @param conversationProvider
     */
    @Override
    public void setDataProvider(IConversationProvider conversationProvider) {
        mDataSource = conversationProvider.getDataSource();
        // Only a ConversationProvider receives a back-reference to this adapter; any other
        // provider supplies the list but is never attached.
        if (conversationProvider instanceof ConversationProvider) {
            conversationProvider.attachAdapter(this);
        }
        notifyDataSetChanged();
    }

    /**
     * view
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConversationBaseHolder holder = null;
        // Inflates with the application context from TUIKit, not the parent's context.
        LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
        // viewType is the item's getType() from getItemViewType: an item of type 2 gets the custom
        // layout, while types 1, 3 or any other value get the common layout.
        if (viewType == 2) {
            holder = new ConversationCustomHolder(inflater.inflate(R.layout.conversation_custom_adapter, parent, false));
        } else {
            holder = new ConversationCommonHolder(inflater.inflate(R.layout.conversation_adapter, parent, false));
        }
        // Gives the holder a reference back to this adapter.
        holder.setAdapter(this);
        return holder;
    }

    /***
     * 绑定viewHolder
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ConversationBaseHolder baseHolder = (ConversationBaseHolder) holder;
        final ConversationInfo conversationInfo = getItem(position);
        int type = getItemViewType(position);
        // Rows of type 2 get no click or long-press listener here.
        if (type != 2) {
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("ConversationFragment", "相应");
                        // position and conversationInfo are the values captured when this row was
                        // last bound.
                        mOnItemClickListener.onItemClick(v, position, conversationInfo);
                    }
                });
            }
            if (mOnItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemLongClickListener.OnItemLongClick(v, position, conversationInfo);
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        return true;
                    }
                });
            }
        }

        baseHolder.layoutViews(conversationInfo, position);


    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only common holders clear the icon background, so a reused view does not show the
        // previous row's background.
        if (holder instanceof ConversationCommonHolder) {
            //清除背景
            ((ConversationCommonHolder) holder).conversationIconView.setBackground(null);
        }
    }

    @Override
    public ConversationInfo getItem(int position) {
        // Returns null only when the list is empty; a position outside a non-empty list still
        // throws.
        if (mDataSource.size() != 0) {
            return mDataSource.get(position);
        }
        return null;
    }

    /**
     * 获取item数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return mDataSource.size();
    }


    /**
     * item  type
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataSource != null) {
            // Each row's view type is its item's getType(), which selects the holder in
            // onCreateViewHolder.
            return mDataSource.get(position).getType();
        }
        return 1;
    }

    public void addItem(int position, ConversationInfo conversationInfo) {
        mDataSource.add(position, conversationInfo);
        // Notifies both the single insertion and a full data change, so every row is rebound.
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mDataSource.remove(position);
        // Removes by index; the list must hold that position or remove throws.
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setItemTopTextSize(int size) {
        this.mTopTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        this.mBottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        this.mDateTextSize = size;
    }


    public void enableItemRoundIcon(boolean enable) {
        this.mIsShowItemRoundIcon = enable;
    }

    public void disableItemUnreadDot(boolean enable) {
        // Inverted flag: passing true hides the unread dot, for example disableItemUnreadDot(true)
        // sets mIsShowUnreadDot to false.
        this.mIsShowUnreadDot = !enable;
    }

}
