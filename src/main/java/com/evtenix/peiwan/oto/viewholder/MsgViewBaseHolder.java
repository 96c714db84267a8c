/*
 * Base for chat row holders. Subclasses fill views in layoutViews, and the adapter injects itself
 * and a click callback through the setters.
 */
package com.evtenix.peiwan.oto.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.oto.adapter.LiveMsgRecyclerAdapter;
import com.evtenix.peiwan.oto.inter.RoomMsgCallBack;

public abstract class MsgViewBaseHolder extends RecyclerView.ViewHolder {


    private LiveMsgRecyclerAdapter mAdapter;
    protected View rootView;
    /**
     * This may be null; subclasses check it before forwarding a tap.
     */
    protected RoomMsgCallBack mOnItemClickListener;

    public MsgViewBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * 根据消息实体，设置该消息Holder的显示
     */
    public abstract void layoutViews(final CustomMsg msg, final int position);

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The adapter passed in must be a LiveMsgRecyclerAdapter, or this cast throws
        // ClassCastException.
        mAdapter = (LiveMsgRecyclerAdapter) adapter;
    }

    public void setOnItemClickListener(RoomMsgCallBack onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
