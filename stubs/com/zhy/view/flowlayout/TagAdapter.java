// Replacement (stubs/) of hongyang's TagAdapter: the tags of a TagFlowLayout, one view per item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The view of one tag; the layout adds it. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** A tap selected the tag. */
    public void onSelected(int position, View view) {
    }

    /** A tap unselected the tag. */
    public void unSelected(int position, View view) {
    }
}
