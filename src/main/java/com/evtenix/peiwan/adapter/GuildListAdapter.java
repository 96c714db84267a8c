/*
 * Binds guild rows: name, member count with the 人 suffix (e.g. 15 gives 15人), and a logo image.
 */
package com.evtenix.peiwan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.GuildModel;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

public class GuildListAdapter extends BaseQuickAdapter<GuildModel, BaseViewHolder> {
    public GuildListAdapter(@Nullable List<GuildModel> data) {
        super(R.layout.item_guild_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuildModel item) {
        helper.setText(R.id.item_tv_name,item.getName());
        helper.setText(R.id.item_tv_num,item.getNum() + "人");
        // Uses the loadHttpImg overload without a Context and passes the logo value as it is, with
        // no getCompleteImgUrl step.
        Utils.loadHttpImg(item.getLogo(),(ImageView) helper.getView(R.id.iv_logo));
    }
}
