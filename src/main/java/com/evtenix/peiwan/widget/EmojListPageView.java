/*
 * Shows a page of room emoji in a four-column grid, reusing the gift row layout with its quantity
 * text hidden. A tap passes the emoji's type and image to the RoomCallBack given at construction.
 * setList copies the items in, so the grid shows whatever list was passed last.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.modle.EmojBean;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.ArrayList;

/**
 * One page of room emoji in a 4-column grid; a tap sends the emoji to the room.
 */
public class EmojListPageView extends RecyclerView {

    private final ArrayList<EmojBean.ListBean> emojis = new ArrayList<>();
    private final BaseQuickAdapter<EmojBean.ListBean, BaseViewHolder> adapter;

    public EmojListPageView(Context context, final RoomCallBack callback) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new BaseQuickAdapter<EmojBean.ListBean, BaseViewHolder>(R.layout.w_item_gift, emojis) {
            @Override
            protected void convert(BaseViewHolder helper, EmojBean.ListBean item) {
                helper.setText(R.id.w_tv_name, item.getName());
                // The shared gift layout has a quantity field that emoji do not use.
                helper.setVisible(R.id.w_tv_coin, false);
                BGViewUtil.loadImg(item.getImg(), (ImageView) helper.getView(R.id.w_iv_gift));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // A null callback is allowed; taps then do nothing.
                if (callback != null) {
                    // position indexes emojis, the same list the adapter shows, so it picks the
                    // tapped emoji.
                    EmojBean.ListBean emoji = emojis.get(position);
                    callback.onRoomCallbackSendEmoj(emoji.getType(), emoji.getImg());
                }
            }
        });
        setAdapter(adapter);
    }

    public void setList(ArrayList<EmojBean.ListBean> list) {
        emojis.clear();
        emojis.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
