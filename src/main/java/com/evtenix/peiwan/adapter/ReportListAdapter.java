/*
 * Lists report reasons by title, each with a check box image that mirrors the model's isSelect
 * flag.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.ReportModel;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ReportModel, BaseViewHolder> {

    public ReportListAdapter(Context context, @Nullable List<ReportModel> data) {
        super(R.layout.item_report_list_layout, data);
        // Sets the mContext inherited from BaseQuickAdapter from the constructor argument.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReportModel reportModel) {
        viewHolder.setText(R.id.item_anchor_title_tv, reportModel.getTitle());
        ImageView imageView = viewHolder.getView(R.id.item_anchor_title_select_iv);
        // The selection state lives on the ReportModel. To change the mark, a caller must change
        // the model's selection and then have the row rebound.
        imageView.setBackgroundResource(reportModel.isSelect() ? R.drawable.check_box_selected : R.drawable.check_box_unselected);
    }
}
