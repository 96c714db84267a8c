/*
 * Phone-number entry screen for code login. It watches the number field and enables the submit
 * button only at exactly 11 characters. On submit, it checks the network and the number format,
 * then opens BogoVoiceLoginSendCodeActivity with the number in the "phone" extra. The close button
 * just finishes the activity.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.live.liveroom.common.utils.NetworkUtil;
import com.evtenix.peiwan.utils.Utils;

public class BogoVoiceCodeLoginActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.btn_submit)
    TextView btn_submit;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bogo_voice_code_login;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);//设置透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);//亮色
        // The activity is its own TextWatcher, and of its three callbacks only afterTextChanged
        // does any work.
        et_mobile.addTextChangedListener(this);
    }

    @Override
    @OnClick({R.id.close, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_submit:

                // The network is checked before the number format, so an offline user sees the
                // network toast even when the number is also invalid.
                if (!NetworkUtil.isNetworkConnected(this)) {
                    ToastUtils.showShort("网络异常，请稍后重试");
                    return;
                }
                if (!Utils.isMobile(this.et_mobile.getText().toString())) {
                    ToastUtils.showShort("手机号码不合法");
                    return;
                }

                // The untrimmed text is passed on as is, after Utils.isMobile has accepted that
                // same text.
                Intent intent = new Intent(this, BogoVoiceLoginSendCodeActivity.class);
                intent.putExtra("phone", et_mobile.getText().toString());
                startActivity(intent);

                break;

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Under 11 characters the button is disabled and greyed, and exactly 11 enables it. Longer
        // input matches neither branch and keeps the last state, so typing a 12th digit leaves the
        // button enabled.
        if (s.length() < 11) {
            btn_submit.setClickable(false);//不激活
            btn_submit.setBackgroundResource(R.drawable.self_perfect_info_unselect_bac);
            btn_submit.setTextColor(Color.parseColor("#FF999999"));


        } else if (s.length() == 11) {
            btn_submit.setClickable(true);//激活
            btn_submit.setBackgroundResource(R.drawable.self_perfect_info_select_bac);
            btn_submit.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
    }
}
