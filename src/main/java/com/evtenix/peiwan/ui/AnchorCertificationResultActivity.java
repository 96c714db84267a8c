/*
 * Asks the server for the certification state when the content is shown, then picks one of three
 * displays from data.auth_skills.
 */
package com.evtenix.peiwan.ui;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.JsonRequestCetState;
import com.evtenix.peiwan.ui.common.DetailActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The state of the user's anchor certification ("0" pending, "1" certified, "2" refused); a
 * refused one can be applied for again.
 */
public class AnchorCertificationResultActivity extends DetailActivity {

    @Override
    protected String getTitleText() {
        return "主播认证";
    }

    @Override
    protected void showContent() {
        Api.getCertificationState(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCetState json = JSON.parseObject(s, JsonRequestCetState.class);
                // The code must be exactly 1 and data must be present. Otherwise only the message
                // is toasted and the screen stays empty.
                if (json.getCode() != 1 || json.getData() == null) {
                    showToastMsg(json.getMsg());
                    return;
                }
                String state = json.getData().getAuth_skills();
                if ("1".equals(state)) {
                    setTitleText("已认证");
                    setText("你已通过主播认证");
                } else if ("2".equals(state)) {
                    setTitleText("未通过");
                    setText("主播认证未通过审核，可重新申请");
                    // Only the refused state gets an action. It reopens the apply form and
                    // finishes this screen, so the stale result is not left under it.
                    setAction("重新申请", v -> {
                        goActivity(AnchorCertificationActivity.class);
                        finish();
                    });
                } else {
                    setTitleText("审核中");
                    setText("主播认证正在审核中，请耐心等待");
                }
            }
        });
    }
}
