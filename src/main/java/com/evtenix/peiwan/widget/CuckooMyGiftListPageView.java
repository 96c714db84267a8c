/*
 * Shows a page of GiftModel items as a four-column grid with name, quantity and image, framing the
 * row whose id equals selectId. A tap never moves the frame; it only posts a
 * CuckooSelectMyGiftEvent built from the gift's fields. The frame changes only when refreshList is
 * called with an id.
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
import com.evtenix.peiwan.adapter.CuckooGiftListPageAdapter;
import com.evtenix.peiwan.modle.GiftModel;
import com.evtenix.peiwan.ui.CuckooSelectMyGiftEvent;
import com.evtenix.peiwan.utils.BGViewUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of bag gifts in a 4-column grid, each with the owned quantity. A tap posts
 * CuckooSelectMyGiftEvent; refreshList marks the gift with that id.
 */
public class CuckooMyGiftListPageView extends RecyclerView {

    private final List<GiftModel> gifts = new ArrayList<>();
    private final BaseQuickAdapter<GiftModel, BaseViewHolder> adapter;
    /**
     * -1 means no gift is framed until refreshList is called; a gift whose id is -1 would match it
     * too.
     */
    private int selectId = -1;

    public CuckooMyGiftListPageView(final Context context) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new BaseQuickAdapter<GiftModel, BaseViewHolder>(R.layout.w_item_gift, gifts) {
            @Override
            protected void convert(BaseViewHolder helper, GiftModel item) {
                helper.setText(R.id.w_tv_name, item.getName());
                helper.setText(R.id.w_tv_coin, "x" + item.getNum());
                BGViewUtil.loadImg(item.getImg(), (ImageView) helper.getView(R.id.w_iv_gift));
                // Rows are recycled, so the non-selected rows must be set to null; otherwise a
                // reused view would keep the frame of an earlier selection.
                helper.getConvertView().setBackground(item.getId() == selectId ? CuckooGiftListPageAdapter.selectedFrame(context) : null);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // position indexes gifts, the same list the adapter shows, so the two stay in step
                // as long as the list changes only through setList.
                GiftModel gift = gifts.get(position);
                CuckooSelectMyGiftEvent event = new CuckooSelectMyGiftEvent();
                event.setGiftId(gift.getId());
                event.setGiftname(gift.getName());
                event.setGiftImg(gift.getImg());
                event.setGifSvgaUrl(gift.getSvga());
                event.setRoom_divide_info(gift.getRoom_divide_info());
                // num is the same quantity the row shows as xN.
                event.setNum(gift.getNum());
                EventBus.getDefault().post(event);
            }
        });
        setAdapter(adapter);
    }

    /** Copies the page's gifts, so the caller may reuse its list. */
    public void setList(ArrayList<GiftModel> list) {
        gifts.clear();
        gifts.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void refreshList(int id) {
        // Redraws every row so the old frame goes and the new one is drawn; an id that no gift has
        // clears the frame.
        selectId = id;
        adapter.notifyDataSetChanged();
    }
}
