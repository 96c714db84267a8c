/*
 * The position is kept as two numbers: a selected index and a pixel offset left over from
 * dragging. Row height is a fifth of the view height. Moves add to the offset and turn each half
 * row of drift into an index step. onDraw places every row relative to the selected one plus the
 * offset. setData replaces the rows, while setSelectedItem only moves the index.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text rows: dragging scrolls it, letting go settles on the nearest row, which is
 * reported to the listener. The selected row is drawn larger and darker in the middle.
 */
public class PickerView extends View {

    /**
     * Sets the row height as a fifth of the view height, and also sets the distance beyond which
     * rows are not drawn.
     */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index drawn at the center when offset is zero. During a drag, offset stays within half a row
     * of zero, except at the first or last row, where it can keep growing.
     */
    private int selected;
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only its own delta.
     */
    private float lastY;
    private onSelectListener selectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the rows with the first selected. The footer flag of the time picker does not change
     * the rows.
     */
    public void setData(List<String> list, boolean hasFooter) {
        data.clear();
        data.addAll(list);
        selected = 0;
        // Clearing offset too keeps a leftover drag from shifting the new rows.
        offset = 0;
        invalidate();
    }

    /** Puts the row with this text in the middle, if there is one. */
    public void setSelectedItem(String text) {
        // indexOf matches by equals and takes the first of any duplicates. No match leaves the
        // current selection as it is.
        int index = data.indexOf(text);
        if (index >= 0) {
            selected = index;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private float rowHeight() {
        // For example, a 500 px tall view gives 100 px rows.
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Example: height 500, row 100, centerY 250, selected 2, offset 30. Row 3 is then
            // drawn at 250 + 100 + 30 = 380.
            float y = centerY + (i - selected) * row + offset;
            float distance = Math.abs(y - centerY) / row;
            // 5 / 2f + 1 is 3.5, so rows more than three and a half rows from the center are
            // skipped.
            if (distance > VISIBLE_ROWS / 2f + 1) {
                continue;
            }
            // Only the row within half a row of the center gets text 0.5 of the row height; all
            // others get 0.4.
            boolean center = distance < 0.5f;
            paint.setTextSize(row * (center ? 0.5f : 0.4f));
            paint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Shifting the baseline by half of descent plus ascent centers the text vertically on
            // y.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Asking the parent not to intercept keeps a scrolling container from taking over
                // the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Example with row 100: an offset of 160 steps selected back once and leaves
                // offset 60. Dragging down moves toward earlier rows and stops at row 0.
                while (offset > row / 2 && selected > 0) {
                    selected--;
                    offset -= row;
                }
                while (offset < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += row;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing offset puts the selected row exactly at the center. The listener fires
                // on every release, even after a tap with no movement.
                offset = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(data.get(selected));
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }
}
