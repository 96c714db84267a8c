package com.evtenix.peiwan.adapter.recycler;

import android.content.Context;

import java.util.List;

/**
 * The gift count row of the chat gift panel: the count list of GiftCountNetAdaper, whose taps
 * nothing here listens to.
 */
public class RecyclerGiftCount extends GiftCountNetAdaper {

    public RecyclerGiftCount(Context context, List<String> giftCountList) {
        super(context, giftCountList);
        setClickItemListener(new ClickItemListener() {
            @Override
            public void onItemClickListener(int pos) {
            }
        });
    }
}
