/*
 * Lists coupons and returns a discount to the caller. initView fills a RecyclerView with three
 * CouponBean entries titled "0", "1" and "2", with only the second marked usable. Any item click
 * sends couponNum 5 back with result code 1 and closes the screen. ConfimOrderActivity matches
 * that code against CouponActivity.resultCode.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.peiwan.adaper.CouponAdapter;
import com.evtenix.peiwan.peiwan.json.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Result code ConfimOrderActivity checks for; onItemClick passes the literal 1, which equals
     * it.
     */
    public static final int resultCode = 1;
    @BindView(R.id.accompany_coupon_rv)
    protected RecyclerView couponRv;
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The back button is handled by the all_backbtn case in onClick.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("优惠卷");
        couponRv.setLayoutManager(new LinearLayoutManager(getNowContext()));
        List<CouponBean> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CouponBean couponBean = new CouponBean();
            couponBean.setTitle(i + "");
            // Only index 1 gets canUse true.
            if (i == 1) {
                couponBean.setCanUse(true);
            } else {
                couponBean.setCanUse(false);
            }
            list.add(couponBean);
        }
        CouponAdapter couponAdapter = new CouponAdapter(this, list);
        couponRv.setAdapter(couponAdapter);
        // This activity receives row taps through onItemClick.
        couponAdapter.setOnItemClickListener(this);
    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coupon;
    }


    @Override
    protected void onUserLeaveChatRoom(String msg) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns couponNum 5 for whichever row is tapped, then closes so the caller's
        // onActivityResult runs.
        Intent intent = new Intent();
        intent.putExtra("couponNum", 5);
        setResult(1, intent);
        finish();
    }
}
