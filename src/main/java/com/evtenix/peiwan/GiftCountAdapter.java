package com.evtenix.peiwan;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.modle.GifCountBean;

import java.util.List;

/**
 * Rows of the gift count popup: the count followed by its name, with a divider under every row but
 * the last.
 */
public class GiftCountAdapter extends BaseQuickAdapter<GifCountBean.DataBean, BaseViewHolder> {

    public GiftCountAdapter(Context context, List<GifCountBean.DataBean> data) {
        super(R.layout.gift_count_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GifCountBean.DataBean item) {
        helper.setText(R.id.gift_count_pop_item_tv, item.getSum() + "    " + item.getName());
        helper.setVisible(R.id.gift_count_pop_item_view, helper.getAdapterPosition() < getData().size() - 1);
    }
}
