/*
 * Binds a list of StringsBean items into rows with a title and a checkmark image. The mark shows
 * only for items whose select flag is set, so the owner moves the mark by changing flags in the
 * data and refreshing the adapter.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.StringsBean;

import java.util.List;

/**
 * 陪练中心
 */
public class AccompanyClassAdaper extends BaseQuickAdapter<StringsBean, BaseViewHolder> {

    private  Context mContext;

    public AccompanyClassAdaper(Context context, @Nullable List<StringsBean> data) {
        super(R.layout.item_accompany_class_layout, data);
        mContext = context;


    }

    @Override
    protected void convert(final BaseViewHolder helper, final StringsBean item) {
        helper.setText(R.id.dialog_item_title_tv,item.getTitle());
        ImageView imageView = helper.getView(R.id.dialog_item_select_iv);
        if (item.isSelect()){
            imageView.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE lets the row collapse the image's space for unselected
            // items.
            imageView.setVisibility(View.GONE);
        }
    }

}
