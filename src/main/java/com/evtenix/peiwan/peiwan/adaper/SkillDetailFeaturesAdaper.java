/*
 * Binds each OtherSkillInfoBean to one row of item_skill_detail_features_layout, writing the
 * bean's name into the title view and its value into the contents view, while BaseQuickAdapter
 * holds the list and creates the rows.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.OtherSkillInfoBean;

import java.util.List;

public class SkillDetailFeaturesAdaper extends BaseQuickAdapter<OtherSkillInfoBean, BaseViewHolder> {

    private Context mContext;
    public SkillDetailFeaturesAdaper(Context mContext,@Nullable List<OtherSkillInfoBean> data) {
        super(R.layout.item_skill_detail_features_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherSkillInfoBean item) {
        helper.setText(R.id.item_skill_detail_features_title_tv,item.getName());
        helper.setText(R.id.item_skill_detail_features_contents_tv,item.getVal());
    }


}
