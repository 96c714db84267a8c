/*
 * Wires AccompanyFragment's annotated fields to views in its inflated layout and sends clicks on
 * five views to its onClick. The constructor finds each required view by id and assigns ten
 * fields. It also keeps the five clickable views in fields so that unbind can detach their
 * listeners. unbind clears the target's view fields and those listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.evtenix.peiwan.peiwan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.widget.RecommendView;

public class AccompanyFragment_ViewBinding implements Unbinder {
    private AccompanyFragment target;

    /**
     * The view7f fields hold the clickable views only so that unbind can remove their listeners
     * later.
     */
    private View view7f090248;

    private View view7f09029c;

    private View view7f0903fc;

    private View view7f0902a1;

    private View view7f09029e;

    @UiThread
    public AccompanyFragment_ViewBinding(final AccompanyFragment target, View source) {
        this.target = target;

        View view;
        target.xBanner = Utils.findRequiredViewAsType(source, R.id.mRollPagerView, "field 'xBanner'", XBanner.class);
        // The search box is both a field and a click source, so it is found once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.et_key_word, "field 'searchEt' and method 'onClick'");
        target.searchEt = Utils.castView(view, R.id.et_key_word, "field 'searchEt'", EditText.class);
        view7f090248 = view;
        // The debouncing listener drops clicks that come in quick succession before they reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        target.accompanyListRv = Utils.findRequiredViewAsType(source, R.id.accompany_list_rv, "field 'accompanyListRv'", RecyclerView.class);
        target.sexInfoTv = Utils.findRequiredViewAsType(source, R.id.game_accompany_sex_tv, "field 'sexInfoTv'", TextView.class);
        target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.game_accompany_only_tv, "field 'gameNameTv'", TextView.class);
        target.recommendView = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'recommendView'", RecommendView.class);
        target.arrowSexIv = Utils.findRequiredViewAsType(source, R.id.game_accompany_sex_arrow_iv, "field 'arrowSexIv'", ImageView.class);
        target.arrowFilterIv = Utils.findRequiredViewAsType(source, R.id.game_accompany_filter_arrow_iv, "field 'arrowFilterIv'", ImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.accompany_appbar, "field 'appBarLayout'", AppBarLayout.class);
        // This view is used only for its click, so no fragment field is set.
        view = Utils.findRequiredView(source, R.id.iv_become_god_iv, "method 'onClick'");
        view7f0903fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_accompany_sex_ll, "method 'onClick'");
        view7f0902a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_accompany_only_ll, "method 'onClick'");
        view7f09029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_accompany_filter_ll, "method 'onClick'");
        view7f09029c = view;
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
        AccompanyFragment target = this.target;
        // Guards against unbinding twice; target is cleared first so a repeat call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released once the fragment's view is gone.
        target.xBanner = null;
        target.searchEt = null;
        target.mSwRefresh = null;
        target.accompanyListRv = null;
        target.sexInfoTv = null;
        target.gameNameTv = null;
        target.recommendView = null;
        target.arrowSexIv = null;
        target.arrowFilterIv = null;
        target.appBarLayout = null;

        // Listeners are detached before the references are dropped, so no click can reach the old
        // fragment.
        view7f090248.setOnClickListener(null);
        view7f090248 = null;
        view7f0903fc.setOnClickListener(null);
        view7f0903fc = null;
        view7f0902a1.setOnClickListener(null);
        view7f0902a1 = null;
        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
        view7f09029c.setOnClickListener(null);
        view7f09029c = null;
    }
}
