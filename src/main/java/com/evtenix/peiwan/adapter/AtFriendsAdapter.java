/*
 * Binds each mentionable friend's nickname and avatar into a w_item_user row, the same row layout
 * that AccompanyMsgAdapter uses.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.AtFriendBean;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.List;

/**
 * Friends that can be mentioned: avatar and nickname.
 */
public class AtFriendsAdapter extends BaseQuickAdapter<AtFriendBean, BaseViewHolder> {

    public AtFriendsAdapter(Context context, @Nullable List<AtFriendBean> data) {
        super(R.layout.w_item_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AtFriendBean item) {
        // Both values come straight from the bean with no fallback, so a missing nickname or
        // avatar is passed on as it is.
        helper.setText(R.id.w_tv_name, item.getUser_nickname());
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.w_iv_avatar));
    }
}
