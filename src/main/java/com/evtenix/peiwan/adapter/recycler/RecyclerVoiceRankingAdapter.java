package com.evtenix.peiwan.adapter.recycler;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.VocieRankModel;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.List;

/**
 * Voice room ranking rows from fourth place on: place, avatar, nickname and amount.
 */
public class RecyclerVoiceRankingAdapter extends BaseQuickAdapter<VocieRankModel, BaseViewHolder> {

    /** Place of the first row; the first three places are in the header. */
    private static final int FIRST_PLACE = 4;

    public RecyclerVoiceRankingAdapter(@Nullable List<VocieRankModel> data, Context context, boolean isMl, boolean isDay) {
        super(R.layout.w_item_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VocieRankModel item) {
        helper.setText(R.id.w_tv_place, String.valueOf(helper.getLayoutPosition() - getHeaderLayoutCount() + FIRST_PLACE));
        helper.setText(R.id.w_tv_name, item.getUser_nickname());
        helper.setText(R.id.w_tv_value, item.getTotal());
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.w_iv_avatar));
    }
}
