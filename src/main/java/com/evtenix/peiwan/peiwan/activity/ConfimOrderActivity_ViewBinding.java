/*
 * Binds ConfimOrderActivity's view fields and click handlers on a given root view using
 * ButterKnife helpers, and undoes both in unbind. Thirteen fields are looked up as required views
 * of fixed types. Six views get a DebouncingOnClickListener that forwards to target.onClick, and
 * each of these is kept in its own view7f… field so unbind can detach its listener. A second call
 * to unbind throws IllegalStateException.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class ConfimOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private ConfimOrderActivity target;

    /**
     * These six fields hold the clickable views so their listeners can be removed in unbind.
     */
    private View view7f0901aa;
    private View view7f0901a0;
    private View view7f0901a7;
    private View view7f0901a3;
    private View view7f0901a4;
    private View view7f090040;

    @UiThread
    public ConfimOrderActivity_ViewBinding(ConfimOrderActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfimOrderActivity_ViewBinding(final ConfimOrderActivity target, View source) {
        // The base class binds its own fields before this class binds the activity's.
        super(target, source);

        this.target = target;

        // A required lookup throws when the id is absent or the view has another type; the
        // description text names the field in that error.
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.confim_order_top_left_name_tv, "field 'nicknameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.confim_order_top_price_tv, "field 'priceTv'", TextView.class);
        target.avatarTv = Utils.findRequiredViewAsType(source, R.id.confim_order_top_left_icon_iv, "field 'avatarTv'", ImageView.class);
        View view;
        // gameNameTv is both a field and a click source, so the single lookup is cast for the
        // field and also receives a listener.
        target.gameNameTv = Utils.castView(view=Utils.findRequiredView(source, R.id.confim_order_bottom_skill_name_tv, "field 'gameNameTv' and method 'onClick'"), R.id.confim_order_bottom_skill_name_tv, "field 'gameNameTv'", TextView.class);
        view7f0901aa = view;
        // Suppresses rapid repeat clicks before forwarding to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.appointedTimeTv = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_appointed_time_tv, "field 'appointedTimeTv'", TextView.class);
        target.couponMoneyTv = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_coupon_money_tv, "field 'couponMoneyTv'", TextView.class);
        target.messageEt = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_message_title_et, "field 'messageEt'", EditText.class);
        target.buyNumEt = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_buy_num_et, "field 'buyNumEt'", EditText.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.confim_order_total_price_tv, "field 'totalPriceTv'", TextView.class);
        target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_coupon_price_tv, "field 'couponPriceTv'", TextView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.confim_order_num_tv, "field 'orderNumTv'", TextView.class);
        target.bottomTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_total_price_tv, "field 'bottomTotalPriceTv'", TextView.class);
        // These views are only click sources, so they are found but not stored on the activity.
        view = Utils.findRequiredView(source, R.id.confim_order_bottom_appointed_time_rl, "method 'onClick'");
        view7f0901a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confim_order_bottom_coupon_rl, "method 'onClick'");
        view7f0901a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confim_order_bottom_buy_num_left, "method 'onClick'");
        view7f0901a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confim_order_bottom_buy_num_right, "method 'onClick'");
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit icon, whose click starts the time check and opens the pay dialog.
        view = Utils.findRequiredView(source, R.id.accompany_home_top_attribute_iv, "method 'onClick'");
        view7f090040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfimOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the null check above.
        this.target = null;
        target.qmuiTopBar = null;
        target.nicknameTv = null;
        target.priceTv = null;
        target.avatarTv = null;
        target.gameNameTv = null;
        target.appointedTimeTv = null;
        target.couponMoneyTv = null;
        target.messageEt = null;
        target.buyNumEt = null;
        target.totalPriceTv = null;
        target.couponPriceTv = null;
        target.orderNumTv = null;
        target.bottomTotalPriceTv = null;
        // Removing the listeners stops these views from holding references to the activity.
        view7f0901aa.setOnClickListener(null);
        view7f0901aa = null;
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
        view7f090040.setOnClickListener(null);
        view7f090040 = null;
        // The base class clears its own bindings last.
        super.unbind();
    }
}
