/*
 * Binds invited users: the avatar loaded from a completed URL with the stored context, the
 * nickname, and the total reward prefixed with 总奖励:.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.InviteUserListModel;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

public class InviteUserListAdapter extends BaseQuickAdapter<InviteUserListModel, BaseViewHolder> {

    private Context context;

    public InviteUserListAdapter(Context context, @Nullable List<InviteUserListModel> data) {
        super(R.layout.item_invite_user_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteUserListModel item) {
        // The avatar path goes through getCompleteImgUrl before loading, as in
        // EvaluateListAdapter.
        Utils.loadHttpImg(context,Utils.getCompleteImgUrl(item.getAvatar()),(ImageView) helper.getView(R.id.item_iv_avatar));
        helper.setText(R.id.item_tv_name,item.getUser_nickname());
        helper.setText(R.id.item_tv_income,"总奖励:" +item.getIncome_total());
    }
}
