/*
 * Shows the user's four certification states (real name, anchor, accompany, official platform) and
 * sends each row tap to a form, a result page, or a prompt to finish real-name certification
 * first. onResume fetches the states through Api.getCertificationState. A reply with code 1 fills
 * the data field and paints each status label through setTextState. onClick reads that same field,
 * so row taps do nothing until the first successful fetch. The string "4" means not yet certified
 * throughout; a "4" real-name status blocks the anchor, accompany and official rows behind
 * showCerDialog.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.json.JsonRequestCetState;
import com.evtenix.peiwan.official.OfficialCertificationActivity;
import com.evtenix.peiwan.official.OfficialCertificationResultActivity;
import com.evtenix.peiwan.peiwan.activity.MoreGamesActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 认证集中页面
 */

public class CertificationActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.real_name_certification_tv)
    TextView realNameCerTv;
    @BindView(R.id.anchor_certification_tv)
    TextView anchorCerTv;
    @BindView(R.id.accompany_certification_tv)
    TextView accompanyCerTv;
    @BindView(R.id.official_certification_tv)
    TextView officialCerTv;

    /**
     * Reused by every navigation in onClick; it only ever holds the last Intent started.
     */
    private Intent intent;
    /**
     * Null until getCertificationData gets a reply with code 1; onClick treats null as not loaded
     * yet.
     */
    private JsonRequestCetState.CertificationBean data;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_certification_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The back arrow gets this activity as its listener here rather than through the @OnClick
        // list, which is why onClick still has a case for all_backbtn.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("认证");
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.real_name_certification_rl, R.id.anchor_certification_rl, R.id.accompany_certification_rl, R.id.official_certification_rl})
    public void onClick(View v) {
        super.onClick(v);
        // Row taps are dropped while data is null, because every row branch reads it; the back
        // button is exempt so the page can be left before loading finishes.
        if (data == null && v.getId() != R.id.all_backbtn) {
            return;
        }
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.real_name_certification_rl://实名认证
                // Status "4" (not certified) opens the submission form; any other value, such as
                // "0" under review or "2" rejected, opens the result page instead.
                if ("4".equals(data.getAuth_status())) {
                    intent = new Intent(this, RealNameCertificationActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, RealNameCertificationResultActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.anchor_certification_rl://主播认证
                // Anchor certification needs real-name certification first: a "4" real-name status
                // shows the prompt, then a "4" anchor status opens the form, and anything else
                // opens the result page.
                if ("4".equals(data.getAuth_status())) {
                    showCerDialog();
                } else if ("4".equals(data.getAuth_skills())) {
                    intent = new Intent(this, AnchorCertificationActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, AnchorCertificationResultActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.accompany_certification_rl://陪玩认证
                // Only the real-name status is checked here and auth_player is never consulted, so
                // any real-name status other than "4" leads to game selection, with model 1 passed
                // along with the title.
                if ("4".equals(data.getAuth_status())) {
                    showCerDialog();
                } else {
                    intent = new Intent(this, MoreGamesActivity.class);
                    intent.putExtra("title", "选择游戏");
                    intent.putExtra("model", 1);
                    startActivity(intent);
                }
                break;
            case R.id.official_certification_rl://官方平台认证
                if ("4".equals(data.getAuth_status())) {
                    showCerDialog();
                } else if ("4".equals(data.getAuth_platform())) {
                    intent = new Intent(this, OfficialCertificationActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, OfficialCertificationResultActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Confirming opens the real-name form; cancelling only closes the dialog, since the cancel
     * callback is empty.
     */
    public void showCerDialog() {
        EvteNixStyleTextDialog dialog = new EvteNixStyleTextDialog(this);
        dialog.setContent("你还未实名认证，请先实名认证!", "取消", "去认证");
        dialog.show();
        dialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                Intent intent = new Intent(CertificationActivity.this, RealNameCertificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not once in initData, refreshes the labels after the user
        // returns from a certification form or result page.
        getCertificationData();
    }

    /**
     * 获取认证状态
     */
    private void getCertificationData() {
        Api.getCertificationState(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCetState dataT = JSON.parseObject(s, JsonRequestCetState.class);
                // Code 1 means success; any other code keeps the previous data and only toasts the
                // server message.
                if (dataT.getCode() == 1) {
                    data = dataT.getData();
                    setTextState(realNameCerTv, data.getAuth_status());
                    setTextState(anchorCerTv, data.getAuth_skills());
                    setTextState(accompanyCerTv, data.getAuth_player());
                    setTextState(officialCerTv, data.getAuth_platform());
                } else {
                    ToastUtils.showShort(dataT.getMsg());
                }

            }
        });
    }

    /**
     * Maps a status string to label text and colour: "0" under review, "1" certified, "2"
     * rejected, "4" not certified. Any other value leaves the label's text and colour as they
     * were.
     */
    public void setTextState(TextView textView, String state) {
        switch (state) {
            case "0":
                textView.setText("审核中");
                textView.setTextColor(Color.parseColor("#FE6262"));
                break;
            case "1":
                textView.setText("已认证");
                textView.setTextColor(Color.parseColor("#00DB98"));
                break;
            case "2":
                textView.setText("未通过");
                textView.setTextColor(Color.parseColor("#FE6262"));
                break;
            case "4":
                textView.setText("未认证");
                textView.setTextColor(Color.parseColor("#909090"));
                break;
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String tUid) {

    }

}
