/*
 * Lets one GridView page show a slice of a shared gift list: position p on the page maps to list
 * index page * pageSize + p. The adapter keeps a reference to the list and reads its size on every
 * getCount, so changes to the list show once the grid is refreshed.
 */
package com.evtenix.peiwan.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.GiftModel;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.List;

/**
 * One page of the gift grid: the gifts page * pageSize to (page + 1) * pageSize - 1 of the list,
 * each with its picture, name and count.
 */
public class MyGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<GiftModel> gifts;
    private final int page;
    private final int pageSize;

    public MyGridViewAdapter(Context context, List<GiftModel> gifts, int page, int pageSize) {
        this.context = context;
        this.gifts = gifts;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // This is the number of items left after the earlier pages, capped at pageSize and never
        // below 0. E.g. with 19 gifts and pageSize 8, pages 0, 1 and 2 hold 8, 8 and 3 items, and
        // page 3 holds 0.
        return Math.max(0, Math.min(pageSize, gifts.size() - page * pageSize));
    }

    @Override
    public GiftModel getItem(int position) {
        return gifts.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the list index, so it differs across pages.
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, because every field is set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.w_item_gift, parent, false);
        GiftModel gift = getItem(position);
        BGViewUtil.loadImg(gift.getImg(), (ImageView) view.findViewById(R.id.w_iv_gift));
        ((TextView) view.findViewById(R.id.w_tv_name)).setText(gift.getName());
        ((TextView) view.findViewById(R.id.w_tv_coin)).setText("x" + gift.getNum());
        return view;
    }
}
