/*
 * Shows a room's chat messages in a RecyclerView, picking a row layout and holder class from each
 * message's numeric type. getItemViewType reads the type from the CustomMsg at a position.
 * onCreateViewHolder maps that code to a holder over an inflated layout, and onBindViewHolder
 * passes the message, its position and the shared RoomMsgCallBack to that holder. The message list
 * belongs to the caller: the constructor and setDataSource keep the reference they are given, and
 * setDataSource rebinds every row.
 */
package com.evtenix.peiwan.oto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.oto.inter.RoomMsgCallBack;
import com.evtenix.peiwan.oto.viewholder.LiveMsgGiftViewHolder;
import com.evtenix.peiwan.oto.viewholder.LiveMsgSysTextViewHolder;
import com.evtenix.peiwan.oto.viewholder.LiveMsgTextViewHolder;
import com.evtenix.peiwan.oto.viewholder.MsgImageViewHolder;
import com.evtenix.peiwan.oto.viewholder.MsgViewBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveMsgRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument, so the empty list here applies only until construction
     * finishes.
     */
    private List<CustomMsg> mDatas = new ArrayList<>();

    /**
     * Passed to each holder when it is bound, so a callback set later reaches only rows bound
     * after that.
     */
    private RoomMsgCallBack callback;

    public void setOnItemClickListener(RoomMsgCallBack callback){
        this.callback = callback;
    }

    public RoomMsgCallBack getOnItemClickListener(){
        return callback;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        MsgViewBaseHolder baseHolder = null;
        // i is the value getItemViewType returned, which is CustomMsg.getType(). Only the codes 0,
        // 1, 41 and 101 get a holder here.
        switch (i) {
            case 0://文字
                baseHolder = new LiveMsgTextViewHolder(inflate(R.layout.item_live_text_msg, viewGroup));
                break;
            case 1://礼物
                baseHolder = new LiveMsgGiftViewHolder(inflate(R.layout.item_live_gift_msg, viewGroup));
                break;
            case 41://系统公告
                baseHolder = new LiveMsgSysTextViewHolder(inflate(R.layout.item_live_sys_msg, viewGroup));
                break;
            case 101: //图片
                baseHolder = new MsgImageViewHolder(inflate(R.layout.item_live_image_msg, viewGroup));
                break;
            default:
                break;
        }
        return baseHolder;
    }

    public View inflate(int layoutId, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself. The inflater comes
        // from the application instance, not from the parent's context.
        return LayoutInflater.from(CuckooApplication.getInstances()).inflate(layoutId, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CustomMsg model = getItem(i);
        // The cast relies on every holder made by onCreateViewHolder being a MsgViewBaseHolder
        // subclass.
        MsgViewBaseHolder baseViewHolder = (MsgViewBaseHolder) viewHolder;
        // The callback is set before layoutViews, so the holder already has it while it lays out
        // the message.
        baseViewHolder.setOnItemClickListener(callback);
        baseViewHolder.layoutViews(model, i);
    }

    public LiveMsgRecyclerAdapter(Context mContext, List<CustomMsg> data) {
        // Keeps the caller's list itself, so later changes to that list show up once the adapter
        // is notified.
        this.mDatas = data;
    }

    public void setDataSource(List<CustomMsg> emblemListBeens){
        this.mDatas = emblemListBeens;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public CustomMsg getItem(int position) {
        // A position at or past the end returns null instead of throwing; for example, size 3 and
        // position 3 give null.
        if (position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }
}
