/*
 * Shows the balance as the title text, with four options that open the recharge flow and the other
 * wallet screens. The balance is fetched again on every onResume, so it is current after returning
 * from recharging or withdrawing.
 */
package com.evtenix.peiwan.ui;

import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.WallertBean;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.common.DetailActivity;
import com.evtenix.peiwan.ui.live.ChargeHistoryH5TabActivity;
import com.evtenix.peiwan.ui.live.DiamondHistoryH5TabActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The user's wallet: the balance, recharging, the recharge and spending records, the earnings and
 * withdrawals, and the withdrawal account.
 */
public class MyWallertActivity extends DetailActivity {

    @Override
    protected String getTitleText() {
        return "我的钱包";
    }

    @Override
    protected void showContent() {
        setText("余额");
        addOption("充值", v -> RechargeActivity.startRechargeActivity(this));
        addOption("充值与消费记录", v -> goActivity(ChargeHistoryH5TabActivity.class));
        addOption("收益与提现记录", v -> goActivity(DiamondHistoryH5TabActivity.class));
        addOption("提现账号", v -> goActivity(BindWithDrawAccountActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Api.getWallertData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WallertBean bean = JsonRequestBase.getJsonObj(s, WallertBean.class);
                // An answer that is not ok, or that lacks data or user_info, shows the server's
                // message and leaves the previous title.
                if (!bean.isOk() || bean.getData() == null || bean.getData().getUser_info() == null) {
                    showToastMsg(bean.getMsg());
                    return;
                }
                // The title is the coin amount followed directly by the configured currency name,
                // with no space between them.
                setTitleText(bean.getData().getUser_info().getCoin() + ConfigModel.getInitData().getCurrency_name());
            }
        });
    }
}
