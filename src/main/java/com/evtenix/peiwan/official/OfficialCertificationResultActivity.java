/*
 * Shows where an official certification request stands. On creation it highlights step three in
 * the header and asks the server for the review status. Status 0, 1 or 2 becomes the pending,
 * approved or rejected text in officialTipTv, and a rejection also toasts the refusal reason. The
 * single action button restarts the main screen in a fresh task with currentItem set to 2.
 */
package com.evtenix.peiwan.official;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.peiwan.json.OfficialAuthStateBean;
import com.evtenix.peiwan.ui.MainActivityNewActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 等待审核   审核通过     审核拒绝
 */
public class OfficialCertificationResultActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.certification_third_top_num_tv)
    TextView thirdNumTv;
    @BindView(R.id.certification_third_top_title_tv)
    TextView thirdTitleTv;
    @BindView(R.id.official_certification_success_tv)
    TextView officialTipTv;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_official_certification_result_layout;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id
                .all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("官方认证");
        selectTopNum(thirdNumTv, thirdTitleTv);
        // The status is requested from initView, and initData here does nothing.
        getCertificationState();
    }

    /**
     * 获取认证的状态
     *
     */
    private void getCertificationState() {
        Api.getOfficialCertificationState(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OfficialAuthStateBean officialAuthStateBean =
                        new Gson().fromJson(s, OfficialAuthStateBean.class);
                // Code 1 with a null data object changes nothing on screen. Any other code toasts
                // the server's msg.
                if (officialAuthStateBean.getCode() == 1) {
                    OfficialAuthStateBean.DataBean dataBean = officialAuthStateBean.getData();
                    if (dataBean != null) {
                        // Status values other than 0, 1 and 2 match no case and leave the tip text
                        // as laid out.
                        switch (dataBean.getStatus()) {
                            case 0:
                                officialTipTv.setText("审核中");
                                break;
                            case 1:
                                officialTipTv.setText("审核已通过");
                                break;
                            case 2:
                                officialTipTv.setText("审核已拒绝");
                                // Only the rejected case shows refuse_info, as a short toast next
                                // to the rejected text.
                                ToastUtils.showShort(dataBean.getRefuse_info());
                                break;
                        }
                    }
                } else {
                    ToastUtils.showShort(officialAuthStateBean.getMsg());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request leaves the tip text unchanged and shows only this fixed toast.
                ToastUtils.showShort("获取认证状态失败");
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**************************
     * event
     **************************/
    @Override
    @OnClick({R.id.official_certification_work_tv})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.official_certification_work_tv) {
            // Passes 2 as the currentItem extra for the main screen.
            toMainActiviry(2);
        }

    }

    private void selectTopNum(TextView numTv, TextView titleTv) {
        numTv.setBackgroundResource(R.drawable.yellow_circle_bac);
        numTv.setTextColor(Color.parseColor("#ffffff"));
        titleTv.setTextColor(Color.parseColor("#323232"));
    }


    private void toMainActiviry(int p) {
        Intent intent = new Intent(this, MainActivityNewActivity.class);
        intent.putExtra("currentItem", p);
        // NEW_TASK together with CLEAR_TASK clears the current task before the main activity
        // starts. This screen and the form before it are removed, so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onUserLeaveChatRoom(String s) {

    }
}
