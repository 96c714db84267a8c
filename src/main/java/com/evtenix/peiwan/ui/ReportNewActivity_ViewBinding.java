/*
 * Connects ReportNewActivity to its views: it finds the reason RecyclerView and the submit view
 * inside a root view and sends debounced clicks on the submit view to target.onClick. unbind
 * reverses this by clearing the field and the listener, and may run only once.
 */
package com.evtenix.peiwan.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class ReportNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReportNewActivity target;

    private View view7f09079f;

    @UiThread
    public ReportNewActivity_ViewBinding(ReportNewActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportNewActivity_ViewBinding(final ReportNewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails with the quoted description if the id is missing or the view is not a
        // RecyclerView.
        target.reportListRv = Utils.findRequiredViewAsType(source, R.id.reason_report_list_rv, "field 'reportListRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_report_info_tv, "method 'onClick'");
        // Kept so unbind can detach the listener later.
        view7f09079f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ReportNewActivity target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportListRv = null;

        view7f09079f.setOnClickListener(null);
        view7f09079f = null;

        super.unbind();
    }
}
