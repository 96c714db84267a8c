/*
 * Binds CertificationActivity's views and row clicks. The constructor looks up the top bar and the
 * four status labels, then attaches a debouncing listener to each of the four certification rows
 * that forwards the tap to target.onClick. unbind undoes this by clearing the activity's view
 * fields and detaching the row listeners, and it may be called only once.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class CertificationActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null in unbind; a null target there means the bindings were already released.
     */
    private CertificationActivity target;

    /**
     * The four view fields keep each clicked row so unbind can remove its listener; each one
     * matches one findRequiredView call below.
     */
    private View view2131297829;

    private View view2131296391;

    private View view2131296313;

    private View view2131297645;

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        // The base binding receives the same target and root before this class binds its own
        // fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when an id is missing from the
        // layout or has the wrong view type, so layout changes show up here at bind time.
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        target.realNameCerTv = Utils.findRequiredViewAsType(source, R.id.real_name_certification_tv, "field 'realNameCerTv'", TextView.class);
        target.anchorCerTv = Utils.findRequiredViewAsType(source, R.id.anchor_certification_tv, "field 'anchorCerTv'", TextView.class);
        target.accompanyCerTv = Utils.findRequiredViewAsType(source, R.id.accompany_certification_tv, "field 'accompanyCerTv'", TextView.class);
        target.officialCerTv = Utils.findRequiredViewAsType(source, R.id.official_certification_tv, "field 'officialCerTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.real_name_certification_rl, "method 'onClick'");
        view2131297829 = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled on the main thread, so a quick double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.anchor_certification_rl, "method 'onClick'");
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.accompany_certification_rl, "method 'onClick'");
        view2131296313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.official_certification_rl, "method 'onClick'");
        view2131297645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;
        target.realNameCerTv = null;
        target.anchorCerTv = null;
        target.accompanyCerTv = null;
        target.officialCerTv = null;


        // Removing the listeners stops the row views from holding the activity through these
        // anonymous listeners.
        view2131297829.setOnClickListener(null);
        view2131297829 = null;

        view2131296391.setOnClickListener(null);
        view2131296391 = null;

        view2131296313.setOnClickListener(null);
        view2131296313 = null;

        view2131297645.setOnClickListener(null);
        view2131297645 = null;

        super.unbind();

    }

}
