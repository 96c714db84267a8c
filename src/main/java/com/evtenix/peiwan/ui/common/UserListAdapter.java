package com.evtenix.peiwan.ui.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.List;

/**
 * Rows of users (avatar and nickname) for the screens that list users; a row can carry one action
 * button, whose clicks go to the child click listener.
 */
public class UserListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    private final String action;

    /**
     * action is the text of each row's button, null for none.
     */
    public UserListAdapter(@Nullable List<UserModel> data, String action) {
        super(R.layout.s_item_user, data);
        this.action = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.s_user_avatar));
        helper.setText(R.id.s_user_name, item.getUser_nickname());
        helper.getView(R.id.s_user_action).setVisibility(action != null ? View.VISIBLE : View.GONE);
        if (action != null) {
            helper.setText(R.id.s_user_action, action);
            helper.addOnClickListener(R.id.s_user_action);
        }
    }

    /**
     * The user's id, whichever of id and user_id the server filled.
     */
    public static String userId(UserModel user) {
        return TextUtils.isEmpty(user.getId()) ? user.getUser_id() : user.getId();
    }
}
