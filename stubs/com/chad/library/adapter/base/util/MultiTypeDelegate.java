// Replacement (stubs/) of BaseRecyclerViewAdapterHelper 2.x's MultiTypeDelegate: item type per item and a layout per type.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    /** The view type of one item. */
    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** The layout registered for a view type; 0 if none was. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }
}
