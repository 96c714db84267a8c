// Replacement (stubs/) of hongyang's TagFlowLayout: a FlowLayout filled from a TagAdapter; a tap toggles a tag's selected state.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Replaces the tags shown with the adapter's. */
    @SuppressWarnings("unchecked")
    public void setAdapter(final TagAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Any number of tags can be selected here, whereas the library caps this with its
            // max_select attribute and wraps each tag in a TagView container.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = !tagView.isSelected();
                    tagView.setSelected(selected);
                    if (selected) {
                        adapter.onSelected(position, tagView);
                    } else {
                        adapter.unSelected(position, tagView);
                    }
                }
            });
            addView(tagView);
        }
    }
}
