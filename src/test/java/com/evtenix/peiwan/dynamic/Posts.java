package com.evtenix.peiwan.dynamic;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.dynamic.fragment.DynamicFragment;
import com.evtenix.peiwan.ui.MainActivityNewActivity;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the posts and video tests: the main screen's tabs and pages, list rows. */
public final class Posts {

    private Posts() {
    }

    /** Taps the main screen's bottom tab. */
    public static void tab(MainActivityNewActivity main, int index) {
        ((ViewGroup) find((ViewGroup) main.getWindow().getDecorView(), com.evtenix.peiwan.widget.MainBottomTab.class))
                .getChildAt(index).performClick();
        StandIn.waitFor("tab " + index, () -> true);
    }

    public static View find(ViewGroup root, Class<?> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            View found = type.isInstance(v) ? v : v instanceof ViewGroup ? find((ViewGroup) v, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The posts page of the main screen, opened by its tab. */
    static DynamicFragment feed(MainActivityNewActivity main) {
        tab(main, 0);
        return fragment(main.getSupportFragmentManager(), DynamicFragment.class);
    }

    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of a list page, once its first page has come. */
    static RecyclerView rows(Fragment page, int count) {
        StandIn.waitFor(page.getClass().getSimpleName(), () -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.rv_content_list);
        StandIn.waitFor(count + " rows", () -> list.getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= count);
        return list;
    }

    /** A view of the row at an adapter position. */
    static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        StandIn.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The next screen that the app starts (not created). */
    static Intent started() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        StandIn.waitFor("a started screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
