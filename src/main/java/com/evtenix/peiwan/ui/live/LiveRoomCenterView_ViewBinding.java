/*
 * Connects LiveRoomCenterView's annotated fields to views in its layout by id and sends clicks on
 * the three clickable views to its click method. Every lookup is required and throws an exception
 * naming the field if the id is absent, so binding must happen after the layout is inflated.
 * unbind reverses this: it nulls the fields, removes the listeners through the saved view
 * references, and may run only once.
 */
package com.evtenix.peiwan.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveRoomCenterView_ViewBinding implements Unbinder {
    private LiveRoomCenterView target;

    private View viewLlRank;

    private View viewBtnHostIncome;

    private View viewBtnGonggao;

    @UiThread
    public LiveRoomCenterView_ViewBinding(LiveRoomCenterView target) {
        this(target, target);
    }

    @UiThread
    public LiveRoomCenterView_ViewBinding(final LiveRoomCenterView target, View source) {
        this.target = target;

        View view;
        target.rl_host_leave = Utils.findRequiredViewAsType(source, R.id.rl_host_leave, "field 'rl_host_leave'", RelativeLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.vlive_centerlist, "field 'list'", RecyclerView.class);
        target.imUserRank1 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_1, "field 'imUserRank1'", CircleImageView.class);
        target.rlRank1 = Utils.findRequiredViewAsType(source, R.id.rl_rank_1, "field 'rlRank1'", RelativeLayout.class);
        target.imUserRank2 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_2, "field 'imUserRank2'", CircleImageView.class);
        target.rlRank2 = Utils.findRequiredViewAsType(source, R.id.rl_rank_2, "field 'rlRank2'", RelativeLayout.class);
        target.imUserRank3 = Utils.findRequiredViewAsType(source, R.id.im_user_rank_3, "field 'imUserRank3'", CircleImageView.class);
        target.rlRank3 = Utils.findRequiredViewAsType(source, R.id.rl_rank_3, "field 'rlRank3'", RelativeLayout.class);
        // A plain lookup followed by a cast keeps the raw view, which is saved for listener
        // removal and also gets the click listener.
        view = Utils.findRequiredView(source, R.id.ll_rank, "field 'llRank' and method 'click'");
        target.llRank = Utils.castView(view, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
        viewLlRank = view;
        // The debouncing listener ignores clicks that arrive in quick succession, then forwards to
        // click(v), which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_host_income, "field 'btnHostIncome' and method 'click'");
        target.btnHostIncome = Utils.castView(view, R.id.btn_host_income, "field 'btnHostIncome'", TextView.class);
        viewBtnHostIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gonggao, "field 'btnGonggao' and method 'click'");
        target.btnGonggao = Utils.castView(view, R.id.btn_gonggao, "field 'btnGonggao'", LinearLayout.class);
        viewBtnGonggao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomCenterView target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_host_leave = null;
        target.list = null;
        target.imUserRank1 = null;
        target.rlRank1 = null;
        target.imUserRank2 = null;
        target.rlRank2 = null;
        target.imUserRank3 = null;
        target.rlRank3 = null;
        target.llRank = null;
        target.btnHostIncome = null;
        target.btnGonggao = null;

        // Listeners are removed through the saved views because the target's fields were just
        // nulled.
        viewLlRank.setOnClickListener(null);
        viewLlRank = null;
        viewBtnHostIncome.setOnClickListener(null);
        viewBtnHostIncome = null;
        viewBtnGonggao.setOnClickListener(null);
        viewBtnGonggao = null;
    }
}
