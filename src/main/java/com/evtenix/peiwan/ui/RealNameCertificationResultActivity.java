/*
 * Shows the stored real-name certification. initData asks the server for it; on code 1 it fills in
 * the name, phone and ID number and turns the status string into a headline through setTextState.
 * Any other code shows the server's message as a toast, and a failed request shows a fixed error
 * toast. The back arrow in the top bar closes the screen through onClick.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestRealNameCerInfo;

import okhttp3.Call;
import okhttp3.Response;

public class RealNameCertificationResultActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.real_name_cer_state_title_tv)
    TextView realNameTitleTv;
    @BindView(R.id.real_name_tv)
    TextView realNameTv;
    @BindView(R.id.real_phone_tv)
    TextView realPhoneTv;
    @BindView(R.id.real_id_num_tv)
    TextView realIdNumTv;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_real_name_certification_result_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Gives the arrow the id all_backbtn so onClick can recognise it.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        qmuiTopBar.setTitle("实名认证");
    }

    @Override
    protected void initData() {
        Api.getRealNameCerInfo(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestRealNameCerInfo requestRealNameCerInfo = JSON.parseObject(body, JsonRequestRealNameCerInfo.class);
                if (requestRealNameCerInfo.getCode() == 1) {
                    JsonRequestRealNameCerInfo.CertificationBean certificationBean = requestRealNameCerInfo.getData();
                    // The name shown is taken from the user_nickname field of the response.
                    realNameTv.setText(certificationBean.getUser_nickname());
                    // Concatenating with "" hands setText a String whatever type the getter
                    // returns, and a null value appears as the text null.
                    realPhoneTv.setText(certificationBean.getPhone() + "");
                    realIdNumTv.setText(certificationBean.getId_number() + "");
                    setTextState(realNameTitleTv, certificationBean.getStatus());
                } else {
                    ToastUtils.showShort(requestRealNameCerInfo.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort("获取认证信息失败");
            }
        });
    }

    /**
     * 设置状态文本
     *
     * @param textView
     */
    public void setTextState(TextView textView, String state) {
        // Maps the status code to a headline: "0" under review, "1" success, "2" rejected, "4" not
        // certified. Any other value leaves the view's existing text unchanged.
        switch (state) {
            case "0":
                textView.setText("认证审核中");
                break;
            case "1":
                textView.setText("恭喜您，认证成功");
                break;
            case "2":
                textView.setText("认证未通过");
                break;
            case "4":
                textView.setText("未认证");
                break;
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String chatRoomId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the back arrow is handled here, after the base class has already seen the view.
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    @Override
    protected void initSet() {

    }
}
