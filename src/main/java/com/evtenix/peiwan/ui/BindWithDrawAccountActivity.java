/*
 * Lets the user enter a withdrawal account number and holder name and submit them to the server.
 * initView sets up the status bar and top bar and prefills both fields from the "pay" and "name"
 * intent extras. onClick handles the back arrow and the submit button, checks the input, then
 * calls Api.bindAlipayAccountData. If the bind succeeds, it returns RESULT_OK to the caller and
 * closes.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestRecharge;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 绑定提现账户信息
 */
public class BindWithDrawAccountActivity extends BaseActivity {

    /**
     * Looked up by hand in initView. The back button it holds is created there at run time with id
     * all_backbtn and handled in onClick.
     */
    private QMUITopBar qmuiTopBar;

    @BindView(R.id.bind_alipay_et)
    EditText aliPayEt;
    @BindView(R.id.bind_alipay_name_et)
    EditText aliPayNameEt;

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bind_account_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        qmuiTopBar = (QMUITopBar) findViewById(R.id.qmui_top_bar);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);//在 TopBar 的左端添加一个返回箭头
        qmuiTopBar.setTitle("添加提现账户");

        String payName = getIntent().getStringExtra("name");
        String payCount = getIntent().getStringExtra("pay");

        // Both extras must be non-empty to prefill. If either one is missing, both fields keep
        // their layout defaults, so only one of the two values is never shown.
        if (!TextUtils.isEmpty(payName) && !TextUtils.isEmpty(payCount)){
            aliPayEt.setText(payCount);
            aliPayNameEt.setText(payName);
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

    /**
     * Also receives clicks from the top bar's back button, which initView registers with
     * setOnClickListener(this), so both ids share this switch.
     */
    @Override
    @OnClick({R.id.bind_alipay_submit_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.bind_alipay_submit_tv:
                // Both values are trimmed before the empty check. An input of only spaces counts
                // as empty and is rejected with a toast, and no request is sent.
                String aliPayAccountStr = aliPayEt.getText().toString().trim();

                String aliPayName = aliPayNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(aliPayAccountStr) || TextUtils.isEmpty(aliPayName)){
                    ToastUtils.showShort("绑定账号和用户名均不可为空");
                    return;
                }

                Api.bindAlipayAccountData(aliPayAccountStr, aliPayName, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response is parsed into JsonRequestRecharge, and only code 1 is
                        // treated as a successful bind.
                        JsonRequestRecharge requestObj = (JsonRequestRecharge) JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                        if (requestObj.getCode() == 1){
                            Intent intent = new Intent();
                            // RESULT_OK with an empty Intent tells the starting screen the account
                            // was saved. The server message is shown as a toast below in both the
                            // success and the failure case.
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                        ToastUtils.showShort(requestObj.getMsg());
                    }
                });
                break;
            default:
                break;
        }
    }

}
