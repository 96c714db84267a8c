/*
 * Fills a DetailActivity with fixed text and an apply button. An ok answer to the certification
 * request replaces this screen with the result screen.
 */
package com.evtenix.peiwan.ui;

import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.ui.common.DetailActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Applies for the anchor certification, then shows its state.
 */
public class AnchorCertificationActivity extends DetailActivity {

    @Override
    protected String getTitleText() {
        return "主播认证";
    }

    @Override
    protected void showContent() {
        setTitleText("申请成为主播");
        setText("通过实名认证后即可申请主播认证，审核通过后可开启语音直播并获得收益。");
        // Each tap sends a new certification request.
        setAction("申请认证", v -> Api.applyAnchorCertification(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The server's message is toasted whether or not the request succeeded. finish()
                // follows goActivity, so going back skips this form.
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                showToastMsg(json.getMsg());
                if (json.isOk()) {
                    goActivity(AnchorCertificationResultActivity.class);
                    finish();
                }
            }
        }));
    }
}
