/*
 * Shows conversations as rows of title and avatar in the w_item_user row layout, which
 * AtFriendsAdapter also uses. Each bind sets the title and loads the first icon of the
 * conversation.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * Conversation rows (avatar and title) of the people who want to get to know the user.
 */
public class AccompanyMsgAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public AccompanyMsgAdapter(Context context, @Nullable List<ConversationInfo> data) {
        super(R.layout.w_item_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        helper.setText(R.id.w_tv_name, item.getTitle());
        // The first icon of the list is taken as the avatar. A null or empty list passes null to
        // loadUserIcon, so a recycled row is always given a new image request.
        List<Object> icons = item.getIconUrlList();
        BGViewUtil.loadUserIcon(icons != null && icons.size() > 0 ? icons.get(0) : null, (ImageView) helper.getView(R.id.w_iv_avatar));
    }
}
