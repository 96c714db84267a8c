/*
 * Shows each certification category as one text item in w_item_text and marks chosen entries
 * through the TextView's selected state. convert runs only when an item is bound, so a changed
 * select flag shows only after that item is rebound, e.g. through notifyDataSetChanged.
 */
package com.evtenix.peiwan.official.adaper;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.official.bean.OfficialCertificationTypeBean;

import java.util.List;

/**
 * Certification categories; the selected ones are marked.
 */
public class OfficialCerTypeAdapter extends BaseQuickAdapter<OfficialCertificationTypeBean.DataBean, BaseViewHolder> {

    public OfficialCerTypeAdapter(Context context, @Nullable List<OfficialCertificationTypeBean.DataBean> data) {
        super(R.layout.w_item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialCertificationTypeBean.DataBean item) {
        TextView text = helper.getView(R.id.w_tv_text);
        text.setText(item.getType_name());
        // Reset on every bind, so a recycled view never keeps the previous item's selected state.
        text.setSelected(item.isSelect());
    }
}
