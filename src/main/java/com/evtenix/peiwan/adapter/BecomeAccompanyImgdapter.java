package com.evtenix.peiwan.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The media grid of the certification pages: the same grid as GridImageAdapter, with a listener
 * that only hears of the removed position.
 */
public class BecomeAccompanyImgdapter extends GridImageAdapter {

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeleteClick(int position);
    }

    public BecomeAccompanyImgdapter(Context context, final onAddPicClickListener listener) {
        super(context, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                listener.onAddPicClick();
            }

            @Override
            public void onDeleteClick(int position) {
                listener.onDeleteClick(position);
            }

            @Override
            public void onDeleteClick(int position, List<LocalMedia> list) {
            }
        });
    }

    /** A copy of the items shown. */
    public List<LocalMedia> getList() {
        return new ArrayList<>(list);
    }
}
