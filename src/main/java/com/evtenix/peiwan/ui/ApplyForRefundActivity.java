/*
 * Reads the "id" and "refund" extras and maps the refund code to a title, a status and the name of
 * the reason parameter. On submit the trimmed reason is checked, then sent to savePlayerData with
 * the user id, token, order id and status. An ok answer posts RefreshOrderDetailEvent and closes
 * the screen; a failure only toasts, and the form stays open.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.event.RefreshOrderDetailEvent;
import com.evtenix.peiwan.json.JsonRequestBase;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Gives the reason for a change of the order "id", by the extra "refund": "1" the buyer asks for a
 * refund, "2" the player refuses the order, "3" the player refuses the refund.
 */
public class ApplyForRefundActivity extends BaseActivity {

    /**
     * Taken from the "id" extra; it is null if the extra is missing.
     */
    private String orderId;
    /**
     * The order status sent with the reason, chosen in initView.
     */
    private int status;
    /**
     * The name of the request parameter that the reason is sent under; it differs for each kind of
     * change.
     */
    private String reasonKey;
    private EditText reasonEt;

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_form;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("id");
        String refund = getIntent().getStringExtra("refund");
        String title;
        // Example: refund "2" gives the title 拒绝接单, status 7, and the reason sent as
        // refuse_reason.
        if ("2".equals(refund)) {
            title = "拒绝接单";
            status = 7;
            reasonKey = "refuse_reason";
        } else if ("3".equals(refund)) {
            title = "拒绝退款";
            status = 11;
            reasonKey = "denial_reason";
        } else {
            title = "申请退款";
            status = 9;
            reasonKey = "refund_info";
        }
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.s_form_hint)).setText(title + "原因");
        reasonEt = findViewById(R.id.s_form_et);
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
        // Trimmed, so a reason of only spaces counts as empty and is never sent.
        String reason = reasonEt.getText().toString().trim();
        if (reason.isEmpty()) {
            showToastMsg("请输入原因");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("uid", uId, new boolean[0]);
        params.put("token", uToken, new boolean[0]);
        params.put("order_id", orderId, new boolean[0]);
        params.put("status", status, new boolean[0]);
        params.put(reasonKey, reason, new boolean[0]);
        Api.savePlayerData(params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                showToastMsg(json.getMsg());
                if (json.isOk()) {
                    // Screens subscribed to RefreshOrderDetailEvent hear it before this one
                    // closes.
                    EventBus.getDefault().post(new RefreshOrderDetailEvent());
                    finish();
                }
            }
        });
    }
}
