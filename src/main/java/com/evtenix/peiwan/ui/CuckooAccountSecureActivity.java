/*
 * Shows the stored user's avatar, nickname and account id. The one action signs out through
 * LoginUtils.
 */
package com.evtenix.peiwan.ui;

import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.ui.common.DetailActivity;
import com.evtenix.peiwan.ui.common.LoginUtils;

/**
 * The signed-in account: its id and nickname, and signing out of it.
 */
public class CuckooAccountSecureActivity extends DetailActivity {

    @Override
    protected String getTitleText() {
        return "账号与安全";
    }

    @Override
    protected void showContent() {
        // Requires a stored user: the result is used without a null check.
        UserModel user = SaveData.getInstance().getUserInfo();
        setImage(user.getAvatar());
        setTitleText(user.getUser_nickname());
        setText("账号ID：" + SaveData.getInstance().getId());
        setAction("退出登录", v -> LoginUtils.doLoginOut(this));
    }
}
