/*
 * Shows a text form with a hint, and on submit sends the trimmed text through Api.submitFeedback.
 * The server's message is shown as a toast either way. The page closes only when the answer is ok,
 * so a failed send keeps the typed text for another try.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestBase;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sends the user's feedback to the server.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText contentEt;

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_form;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.s_form_hint)).setText("请描述你遇到的问题或建议");
        contentEt = findViewById(R.id.s_form_et);
        // Only the submit button is registered, so onClick treats every click as a submit.
        setOnclickListener(R.id.s_form_submit);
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
        String content = contentEt.getText().toString().trim();
        // Because the text is trimmed before this check, whitespace-only input never reaches the
        // server.
        if (content.isEmpty()) {
            showToastMsg("请输入反馈内容");
            return;
        }
        Api.submitFeedback(content, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                showToastMsg(json.getMsg());
                if (json.isOk()) {
                    finish();
                }
            }
        });
    }
}
