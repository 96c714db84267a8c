/*
 * Shows AccompanyDialogBean names as dialog rows with a mark that is visible only for beans
 * flagged as selected. Selection state lives in the beans, not in the adapter.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.AccompanyDialogBean;

import java.util.List;

/**
 * 陪练中心
 */
public class AccompanyListAdaper extends BaseQuickAdapter<AccompanyDialogBean, BaseViewHolder> {

    public AccompanyListAdaper(Context context, @Nullable List<AccompanyDialogBean> data) {
        super(R.layout.item_dialog_accompany_list_layout, data);
        // mContext is the field inherited from BaseQuickAdapter, since this class declares none of
        // its own.
        mContext = context;


    }

    @Override
    protected void convert(final BaseViewHolder helper, final AccompanyDialogBean item) {
        helper.setText(R.id.dialog_item_title_tv,item.getName());
        ImageView imageView = helper.getView(R.id.dialog_item_select_iv);
        if (item.isSelect()){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }
}
