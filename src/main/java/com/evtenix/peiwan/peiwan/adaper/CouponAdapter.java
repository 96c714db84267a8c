/*
 * Shows each coupon as one line: its title followed by the currency name from the app's init
 * config.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.peiwan.json.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private Context context;

    public CouponAdapter(Context context, List<CouponBean> data) {
        super(R.layout.item_coupon_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean item) {
        // Example: a title of 10 and a currency name X read "10X"; no separator is inserted.
        helper.setText(R.id.item_coupon_title_tv,item.getTitle()+ConfigModel.getInitData().getCurrency_name());
    }

}
