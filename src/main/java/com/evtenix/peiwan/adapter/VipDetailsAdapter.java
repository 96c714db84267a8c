/*
 * Binds VIP privilege rows: an image loaded into item_iv_img and the item's center text.
 */
package com.evtenix.peiwan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.VipDetailsModel;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

/**
 * vip特权
 */
public class VipDetailsAdapter extends BaseQuickAdapter<VipDetailsModel, BaseViewHolder> {

    public VipDetailsAdapter(@Nullable List<VipDetailsModel> data) {
        super(R.layout.item_vip_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipDetailsModel item) {
        // The image value goes to loadHttpImg as given, with no isTrueUrl check and no
        // getCompleteImgUrl step.
        Utils.loadHttpImg( item.getImg(),(ImageView) helper.getView(R.id.item_iv_img));
        helper.setText(R.id.item_tv_center, item.getCenter());
    }

}
