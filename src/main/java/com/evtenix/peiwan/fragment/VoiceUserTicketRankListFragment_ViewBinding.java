/*
 * Connects the fragment's bottom bar field and its clear button to views in the inflated layout.
 * The button's clicks are forwarded to the fragment's onClick, and unbind undoes both links.
 */
package com.evtenix.peiwan.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class VoiceUserTicketRankListFragment_ViewBinding implements Unbinder {
    private VoiceUserTicketRankListFragment target;

    /**
     * Kept so that unbind can remove the click listener from the button.
     */
    private View view7f0900ec;

    @UiThread
    public VoiceUserTicketRankListFragment_ViewBinding(final VoiceUserTicketRankListFragment target,
            View source) {
        this.target = target;

        View view;
        // The required lookup throws when the view is missing or has the wrong type, rather than
        // leaving the field null.
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_clear_this_ticket, "method 'onClick'");
        view7f0900ec = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, which stops double taps from opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceUserTicketRankListFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottom = null;

        // Removing the listener drops the button's reference back to the fragment.
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
    }
}
