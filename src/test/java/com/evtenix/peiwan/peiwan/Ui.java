package com.evtenix.peiwan.peiwan;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.widget.MainBottomTab;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The taps and looks of the companion tests: screens laid out at 1080x1920, rows, pop-ups, requests seen. */
final class Ui {

    private Ui() {
    }

    /** The main screen signed in as the data's user with this phone, on the bottom tab with this index. */
    static MainActivityNewActivity main(String mobile, int tab) {
        MainActivityNewActivity main = StandIn.signedInMain(mobile);
        tap(((ViewGroup) find(main.getWindow().getDecorView(), MainBottomTab.class)).getChildAt(tab));
        return main;
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets the requests under way be answered and their answers shown. */
    static void settle() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            StandIn.waitFor("the server's answers", () -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The view of a list's row, after the window it shows in is laid out. */
    static View row(RecyclerView list, int position) {
        settle();
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The shown row of a list that has this text. */
    static View rowWith(RecyclerView list, String text) {
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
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
        tap(row(list, position));
    }

    /** Drags a picker wheel up by some rows and lets go, as a finger would. */
    static void drag(View wheel, int rows) {
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        float to = y - rows * wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
    }

    static Dialog dialog() {
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the last toast shown (a toast with a view of its own shows it there). */
    static String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return String.join("", texts(toast.getView()));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** How many requests the server has seen so far. */
    static int mark() {
        return StandIn.server().size();
    }

    /** The last request since the mark to a path ending so ("path {params}"), once answered. */
    static String request(int mark, String pathEnd) {
        settle();
        List<String> seen = new ArrayList<>(StandIn.server());
        for (int i = seen.size() - 1; i >= mark; i--) {
            if (seen.get(i).split(" ")[0].endsWith(pathEnd)) {
                return seen.get(i);
            }
        }
        throw new AssertionError("no request to " + pathEnd);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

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
