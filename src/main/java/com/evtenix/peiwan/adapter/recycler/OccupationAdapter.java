/*
 * Shows a list of occupations, each with a check box image taken from the item's isSelect flag.
 * Selection lives in the data items: to change a row, change the bean and refresh the adapter.
 */
package com.evtenix.peiwan.adapter.recycler;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.OccupationBean;

import java.util.List;

public class OccupationAdapter extends BaseQuickAdapter<OccupationBean.DataBean, BaseViewHolder> {
    public OccupationAdapter(@Nullable List<OccupationBean.DataBean> data) {
        super(R.layout.occupation_adapter,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OccupationBean.DataBean item) {
        helper.setText(R.id.position,item.getOccupation_name());
        ImageView imageView = helper.getView(R.id.cb_monster_item);
        // The drawable is chosen afresh on every bind, so a recycled row never keeps an earlier
        // check state.
        imageView.setImageResource(item.isSelect()?R.drawable.check_box_selected:R.drawable.check_box_unselected);
    }
}
