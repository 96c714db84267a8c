/*
 * A long press stores the row's position and dims it; from then on the list intercepts every touch
 * event, so child views and scrolling get none until the finger lifts. On release, the row moves
 * to the position under the finger.
 */
package com.evtenix.peiwan.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A list sorted by dragging: long-press a row, move it and let go over the place it should take.
 * The adapter's list is reordered in place.
 */
public class MusicDragListView extends ListView {

    /**
     * Position of the row being dragged; INVALID_POSITION means no drag is in progress.
     */
    private int dragPosition = INVALID_POSITION;

    public MusicDragListView(Context context) {
        this(context, null);
    }

    public MusicDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dragPosition = position;
                view.setAlpha(0.5f);
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragPosition != INVALID_POSITION || super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // pointToPosition gives INVALID_POSITION when the finger is not over a row, and that
            // cancels the move.
            int target = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (action == MotionEvent.ACTION_UP && target != INVALID_POSITION && target != dragPosition
                    && getAdapter() instanceof ArrayAdapter) {
                ArrayAdapter<Object> adapter = (ArrayAdapter<Object>) getAdapter();
                Object item = adapter.getItem(dragPosition);
                // Removing and then inserting puts the item at the target index of the shortened
                // list: dragging 0 onto 2 in [a, b, c, d] gives [b, c, d] and then [b, c, a, d].
                adapter.remove(item);
                adapter.insert(item, target);
            }
            // Resetting every visible row clears the dimming without tracking which view was
            // pressed.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(1f);
            }
            dragPosition = INVALID_POSITION;
        }
        // Move events are consumed without effect, so the row does not follow the finger.
        return true;
    }
}
