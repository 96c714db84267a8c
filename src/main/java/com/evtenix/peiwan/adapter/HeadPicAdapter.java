/*
 * Shows each gift sender's avatar in a round CircleImageView, loaded through Utils.loadHeadHttpImg
 * with the context given at construction.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.RewardDynamic;
import com.evtenix.peiwan.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HeadPicAdapter extends BaseQuickAdapter<RewardDynamic.GiftUserListBean, BaseViewHolder> {
    private Context mContext;

    public HeadPicAdapter(Context mContext, @Nullable List<RewardDynamic.GiftUserListBean> data) {
        super(R.layout.item_head_pic_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardDynamic.GiftUserListBean item) {
        // getView is generic, so no explicit cast is written; the item layout must put a
        // CircleImageView at head_pic_civ or this fails at runtime.
        CircleImageView view = helper.getView(R.id.head_pic_civ);
        Utils.loadHeadHttpImg(mContext,item.getAvatar(),view);
    }
}
