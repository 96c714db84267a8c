/*
 * Supplies item_want_know_layout rows for a list of AnchorSignBean entries, handing the data to
 * the base adapter.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.JsonRequestAnchorSign;

import java.util.List;

public class WantKnowAdapter extends BaseQuickAdapter<JsonRequestAnchorSign.AnchorSignBean, BaseViewHolder> {

    public WantKnowAdapter(Context mContext, @Nullable List<JsonRequestAnchorSign.AnchorSignBean> data) {
        super(R.layout.item_want_know_layout, data);
        // mContext is the base adapter's field, set here from the constructor argument.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonRequestAnchorSign.AnchorSignBean item) {

    }

}
