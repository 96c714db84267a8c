/*
 * Gathers the view helpers that the screen tests share. Robolectric measures nothing until asked,
 * so layout forces the whole window to 1080x1920. row settles pending work and lays out the window
 * before it looks up a view holder, and rowWith and tapRow build on row. find walks a view tree
 * depth-first for the first view of a given type. dialog and popup return the most recent dialog
 * or popup window through Robolectric's shadows.
 */
package com.evtenix.peiwan.peiwan;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.widget.MainBottomTab;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The looks of the companion tests: screens laid out at 1080x1920, rows, pop-ups. */
final class Ui {

    /**
     * A holder of static helpers only, never instantiated.
     */
    private Ui() {
    }

    /** The main screen signed in as the data's user with this phone, on the bottom tab with this index. */
    static MainActivityNewActivity main(String mobile, int tab) {
        MainActivityNewActivity main = StandIn.signedInMain(mobile);
        // Taps the child of the first MainBottomTab found in the window; for example, index 4 is
        // the fifth tab.
        StandIn.tap(((ViewGroup) find(main.getWindow().getDecorView(), MainBottomTab.class)).getChildAt(tab));
        return main;
    }

    /**
     * Looks only at the activity's own fragments, not at child fragments, and fails the test when
     * none has the type.
     */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of a list's row, after the window it shows in is laid out. */
    static View row(RecyclerView list, int position) {
        // Without the settle and the layout, a row whose data has just arrived would have no view
        // holder yet, and the assertion below would fail.
        StandIn.settle();
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The shown row of a list that has this text. */
    static View rowWith(RecyclerView list, String text) {
        // Called only for its settle and layout; the loop then checks the attached children, so a
        // matching row that is scrolled off screen is not found.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void tapRow(RecyclerView list, int position) {
        StandIn.tap(row(list, position));
    }

    /** Drags a picker wheel up by some rows and lets go, as a finger would. */
    static void drag(View wheel, int rows) {
        long t = SystemClock.uptimeMillis();
        // Starts at the wheel's vertical middle and moves up by a fifth of its height per row; for
        // example, a height of 500 with 2 rows goes from y 250 to 50.
        float y = wheel.getHeight() / 2f;
        float to = y - rows * wheel.getHeight() / 5f;
        // The down, move and up events all carry the same time t and the same x of 10.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
    }

    static Dialog dialog() {
        StandIn.settle();
        // Returns whichever dialog was shown last in the test, which may not belong to the current
        // screen.
        return ShadowDialog.getLatestDialog();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checks the view itself first and then its children in order, returning null when nothing in
     * the tree has the type.
     */
    static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
