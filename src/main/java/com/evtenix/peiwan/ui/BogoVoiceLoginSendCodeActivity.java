/*
 * initData sends a code as soon as the screen opens. The send button is disabled while a request
 * is pending and through a 60-second countdown after a sent code. Submit calls userLogin, and the
 * answer is parsed into JsonLogin. A successful sign-in stores the user, starts the IM login and
 * opens the main screen in a cleared task.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.ui.common.LoginUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Second step of the sign-in: asks the server to send a code to the "phone" extra, takes the code
 * typed and signs in with it. A signed-in user is stored, logged in to IM and taken to the main
 * screen; a refused code shows the server's message.
 */
public class BogoVoiceLoginSendCodeActivity extends BaseActivity {

    /**
     * 60000 ms = 60 s. With ticks of 1000 ms, the label counts down whole seconds.
     */
    private static final long RESEND_MILLIS = 60000;

    /**
     * From the "phone" extra; it is sent in both the code request and the sign-in.
     */
    private String phone;
    private EditText codeEt;
    private TextView sendTv;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_login_code;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        topBar.setTitle(R.string.s_login);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        phone = getIntent().getStringExtra("phone");
        codeEt = findViewById(R.id.s_login_code_et);
        sendTv = findViewById(R.id.s_login_send_tv);
        ((TextView) findViewById(R.id.s_login_phone_tv)).setText(getString(R.string.s_login_code_sent, phone));
        setOnclickListener(R.id.s_login_send_tv, R.id.s_login_submit_tv);
    }

    @Override
    protected void initData() {
        sendCode();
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
        if (v.getId() == R.id.s_login_send_tv) {
            sendCode();
        } else if (v.getId() == R.id.s_login_submit_tv) {
            login();
        }
    }

    private void sendCode() {
        // Disabled before the request so repeated taps cannot send twice. It is enabled again on a
        // refusal, on an error or when the countdown ends.
        sendTv.setEnabled(false);
        Api.sendLoginCode(phone, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // The message is toasted only when the server gave one.
                if (!TextUtils.isEmpty(json.getMsg())) {
                    ToastUtils.showShort(json.getMsg());
                }
                if (json.isOk()) {
                    startTimer();
                } else {
                    sendTv.setEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                sendTv.setEnabled(true);
                ToastUtils.showShort(R.string.request_service_error);
            }
        });
    }

    /**
     * The code can be asked for again once a minute has passed.
     */
    private void startTimer() {
        // The button stays disabled until onFinish, so a new timer is only made after the previous
        // one ended. Example: 45000 ms left shows "45s".
        timer = new CountDownTimer(RESEND_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendTv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                sendTv.setEnabled(true);
                sendTv.setText(R.string.s_login_send_code);
            }
        };
        timer.start();
    }

    private void login() {
        // Only trimmed; an empty code is still sent, and the server's answer decides.
        String code = codeEt.getText().toString().trim();
        showLoadingDialog(getString(R.string.s_login));
        Api.userLogin(phone, code, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Hidden first, so neither outcome leaves the dialog showing.
                hideLoadingDialog();
                JsonLogin json = JsonRequestBase.getJsonObj(s, JsonLogin.class);
                // A sign-in needs both an ok code and a user in data; anything else only toasts.
                if (!json.isOk() || json.getData() == null) {
                    ToastUtils.showShort(json.getMsg());
                    return;
                }
                // The user is stored, then the IM login is started.
                SaveData.getInstance().saveData(json.getData());
                LoginUtils.doTCloudLogin();
                Intent intent = new Intent(BogoVoiceLoginSendCodeActivity.this, MainActivityNewActivity.class);
                // Clearing the task means back from the main screen does not return to sign-in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                ToastUtils.showShort(R.string.request_service_error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that onTick and onFinish do not touch the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Answer of the sign-in: the user signed in.
     */
    public static class JsonLogin extends JsonRequestBase {
        /**
         * The signed-in user; null when the server refuses the code.
         */
        private UserModel data;

        public UserModel getData() {
            return data;
        }

        public void setData(UserModel data) {
            this.data = data;
        }
    }
}
