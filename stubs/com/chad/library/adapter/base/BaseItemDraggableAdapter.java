// Replacement (stubs/) of BaseRecyclerViewAdapterHelper 2.x's BaseItemDraggableAdapter: this app uses it as a plain BaseQuickAdapter (no drag calls).
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
