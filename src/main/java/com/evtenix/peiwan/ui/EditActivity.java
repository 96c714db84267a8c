/*
 * Prefills two fields from the user cached by SaveData, and on submit sends the trimmed values
 * through Api.saveUserInfo. Only when the server answers ok does it write the same values into the
 * cached user. It then persists that user with SaveData.refreshUserConfig, posts
 * RefreshHomePageInfoEvent so subscribers reload the profile, and closes.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.event.RefreshHomePageInfoEvent;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.UserModel;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Edits the signed-in user's nickname and signature.
 */
public class EditActivity extends BaseActivity {

    private EditText nicknameEt;
    private EditText signatureEt;

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_edit;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        topBar.setTitle("编辑资料");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        nicknameEt = findViewById(R.id.s_edit_nickname);
        signatureEt = findViewById(R.id.s_edit_signature);
        UserModel user = SaveData.getInstance().getUserInfo();
        nicknameEt.setText(user.getUser_nickname());
        signatureEt.setText(user.getSignature());
        // Only the submit button is registered, so onClick does not check the view id.
        setOnclickListener(R.id.s_edit_submit);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        final String nickname = nicknameEt.getText().toString().trim();
        final String signature = signatureEt.getText().toString().trim();
        // Because the text is trimmed first, a nickname of only spaces is rejected here; the
        // signature may be empty.
        if (nickname.isEmpty()) {
            showToastMsg("请输入昵称");
            return;
        }
        Api.saveUserInfo(nickname, signature, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // The server's message is shown whether the save succeeded or not.
                showToastMsg(json.getMsg());
                if (json.isOk()) {
                    // The cache changes only after success, so a failed save leaves the stored
                    // profile as it was.
                    UserModel user = SaveData.getInstance().getUserInfo();
                    user.setUser_nickname(nickname);
                    user.setSignature(signature);
                    SaveData.refreshUserConfig(user);
                    EventBus.getDefault().post(new RefreshHomePageInfoEvent());
                    finish();
                }
            }
        });
    }
}
