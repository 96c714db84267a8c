/*
 * Shows a gift box icon for each sign-in entry, using the open or closed image according to
 * isOpen. The icon is hidden when box_id is 0, which leaves that slot without a visible box.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.SignInfoBean;

import java.util.List;

public class SignInGiftAdapter extends BaseQuickAdapter<SignInfoBean.dataBean.SignListBean, BaseViewHolder> {
    public SignInGiftAdapter(Context mContext, @Nullable List<SignInfoBean.dataBean.SignListBean> data) {
        super(R.layout.item_sign_in_gift_layout, data);
        // mContext is the base adapter's field; this class declares no context of its own.
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, SignInfoBean.dataBean.SignListBean item) {
        ImageView iv = helper.getView(R.id.sign_in_gift_icon);
        iv.setImageResource(item.isOpen() ? R.mipmap.gift_open : R.mipmap.gift_close);
        iv.setVisibility(item.getBox_id() == 0 ? View.GONE : View.VISIBLE);
    }
}
