/*
 * Shows recharge rules in a three-column grid, keeps the chosen rule id in rid, and starts a
 * payment for it. requestData fills the grid when the data is first set up, selects the first rule
 * and sets the pay button text. A tap on a rule changes the selection. The submit button needs a
 * non-empty rid and opens a dialog that reports a payment type back. That type is sent with rid to
 * create an order, and the server reply picks a web page, Alipay or WeChat. A PayPal result that
 * comes back through onActivityResult is confirmed with the same rid. The balance reloads on every
 * resume.
 */
package com.evtenix.peiwan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.recycler.RecycleViewRechargeRuleAdapter;
import com.evtenix.peiwan.alipay.AlipayService;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.ReChangeMoneyDialog;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestRecharge;
import com.evtenix.peiwan.json.RechangeRulesBean;
import com.evtenix.peiwan.json.WallertBean;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.paypal.PayPalHandle;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.wxpay.WChatPayService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

/**
 * The class listens to taps on the rule grid through the adapter and to the payment type chosen in
 * ReChangeMoneyDialog.
 */
public class RechargeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ReChangeMoneyDialog.DialogClickListener  {
    private static final String TAG = "RechargeActivity";
    @BindView(R.id.top_bar_title_tv)
    TextView titleTv;
    @BindView(R.id.all_rightbtn)
    TextView rightTitleTv;
    /*------------------------布局控件------------------------*/

    private RecyclerView mRvRechargeRule;
    private RecycleViewRechargeRuleAdapter mRechargeRuleAdapter;
    /**
     * requestData fills this list, and onItemClick reads it by the tapped position.
     */
    private List<RechangeRulesBean.DataBean> mRechargeRuleDataList = new ArrayList<RechangeRulesBean.DataBean>();
    @BindView(R.id.user_balance_tv)
    TextView balanceTv;
    @BindView(R.id.rechange_money_submit_tv)
    TextView changeMoneytv;

    /**
     * Id of the selected recharge rule. It stays empty until rules arrive or a rule is tapped. The
     * submit guard reads it, and it goes with the order request and with the PayPal confirmation.
     */
    private String rid = "";

    /*------------------------初始化------------------------*/

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mRvRechargeRule  = findViewById(R.id.rv_recharge_rule_list);
        // Three columns, so each row of the grid shows three recharge options.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        mRvRechargeRule.setLayoutManager(mGridLayoutManager);
        mRechargeRuleAdapter = new RecycleViewRechargeRuleAdapter(this, mRechargeRuleDataList);
        mRvRechargeRule.setAdapter(mRechargeRuleAdapter);
        mRechargeRuleAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initSet() {
        initTopBar();
    }

    private void initTopBar() {
        titleTv.setText("充值");
        rightTitleTv.setText("充值记录");
    }

    @Override
    protected void initData() {
        // Rules are loaded here, while the balance is loaded in onResume so it updates each time
        // the screen comes back into view.
        requestData();
    }

    /**
     * 获取账户余额相关信息
     */
    private void getBalanceData() {
        Api.getWallertData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
                WallertBean wallertBean = new Gson().fromJson(s, WallertBean.class);
                // Code 1 means success. Any other code shows the server message instead. Appending
                // "" turns the coin value into text for setText.
                if (wallertBean.getCode() == 1){
                    WallertBean.DataBean dataBean = wallertBean.getData();
                    balanceTv.setText(dataBean.getUser_info().getCoin()+"");
                } else {
                    ToastUtils.showShort(wallertBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance on each resume, so returning from a payment app or web page shows
        // the new amount.
        getBalanceData();
    }

    @Override
    @OnClick({R.id.all_backbtn, R.id.all_rightbtn, R.id.rechange_money_submit_tv, R.id.rechange_rules_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.all_backbtn:
                finishNow();
                break;
            case R.id.all_rightbtn:
                Intent i = new Intent(this, MoneyHistoryActivity.class);
                // The history screen is opened with type "1" as an extra string.
                i.putExtra("type", "1");
                startActivity(i);
                break;
            case R.id.rechange_money_submit_tv:
                // Before rules load, or when none come back, rid is empty, so a toast is shown and
                // no dialog opens.
                if (TextUtils.isEmpty(rid)) {
                    showToastMsg(getString(R.string.please_chose_recharge_rule));
                    return;
                }
                ReChangeMoneyDialog reChangeMoneyDialog = new ReChangeMoneyDialog(this);
                reChangeMoneyDialog.showBottom();
                // The dialog calls onPayWayClickListener with the chosen type, which leads to
                // startPay.
                reChangeMoneyDialog.setDialogClickListener(this);
                break;
            case R.id.rechange_rules_tv:
                // The agreement link comes from the app's init config data, not from this screen.
                WebViewActivity.openH5Activity(this, true, "充值协议", ConfigModel.getInitData().getApp_h5().getRecharge_agreement_url());
                break;
        }
    }

    /**
     * 发送数据到服务器生成订单
     */
    private void startPay(String type) {
        // The loading dialog is hidden in both onSuccess and onError, so a failed request does not
        // leave it showing.
        showLoadingDialog(getString(R.string.loading_now_submit_order));
        Api.rechangeMoney(rid, type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
                hideLoadingDialog();
                JsonRequestRecharge jsonRequestRecharge = (JsonRequestRecharge) JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                // Only code 1 goes on to payment. Any other code shows the server message and
                // stops there.
                if (jsonRequestRecharge.getCode() == 1){
                    payService(jsonRequestRecharge);
                } else {
                    showToastMsg(jsonRequestRecharge.getMsg());
                }
            }
            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 拉起支付服务
     */
    private void payService(JsonRequestRecharge jsonRequestRecharge) {
        // is_wap equal to 1 opens post_url in a browser and skips the SDKs. Otherwise type 1
        // passes pay_info to Alipay as a string, and any other type parses pay_info as JSON for
        // WeChat. For example, is_wap "0" with type "2" leads to WeChat.
        if (StringUtils.toInt(jsonRequestRecharge.getPay().getIs_wap()) == 1) {
            Utils.openWeb(this, jsonRequestRecharge.getPay().getPost_url());
            return;
        }
        if (StringUtils.toInt(jsonRequestRecharge.getPay().getType()) == 1) {
            AlipayService alipayService = new AlipayService(this);
            alipayService.payV2(jsonRequestRecharge.getPay().getPay_info());
        } else {
            //微信支付
            WChatPayService wChatPayService = new WChatPayService(this);
            wChatPayService.callWxPay(JSON.parseObject(jsonRequestRecharge.getPay().getPay_info()));
        }
    }

    private void requestData() {
        Api.getRechangeRules(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
                RechangeRulesBean rechangeRulesBean = new Gson().fromJson(s, RechangeRulesBean.class);
                if (rechangeRulesBean.getCode() == 1) {
                    // An empty rule list leaves the grid blank and rid empty. Otherwise the first
                    // rule is selected, rid takes its id and the button reads, for example, "支付 ¥
                    // 30" when that rule's money is 30.
                    if (rechangeRulesBean.getData().size() > 0) {
                        mRechargeRuleDataList.addAll(rechangeRulesBean.getData());
                        mRechargeRuleAdapter.setSelectId(mRechargeRuleDataList.get(0).getId());

                        //设置选中第一个充值规则的id
                        RechangeRulesBean.DataBean dataBean = mRechargeRuleDataList.get(0);
                        rid = dataBean.getId();
                        changeMoneytv.setText("支付 ¥ "+ mRechargeRuleDataList.get(0).getMoney());

                        // Notifying after setSelectId lets the first redraw show the new rows with
                        // the first one already marked.
                        mRechargeRuleAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToastMsg(rechangeRulesBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomName) {

    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carrying a PayPal confirmation extra goes on to server confirmation. The
        // other result codes are just logged.
        if (resultCode == Activity.RESULT_OK) {
            // 支付成功时确认支付结果
            PaymentConfirmation confirm = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
            if (confirm != null) {
                try {
                    // toString(4) pretty-prints the JSON with four-space indents. It can throw
                    // JSONException, which the catch below only logs.
                    Log.i(TAG, confirm.toJSONObject().toString(4));
                    Log.i(TAG, confirm.getPayment().toJSONObject().toString(4));
                    showLoadingDialog("正在获取支付结果...");
                    // PayPalHandle confirms the payment with rid. Every callback hides the loading
                    // dialog, and success and cancel also reload the balance.
                    PayPalHandle.getInstance().confirmPayResult(this, requestCode, resultCode, data, rid, new PayPalHandle.DoResult() {
                        @Override
                        public void confirmSuccess() {
                            hideLoadingDialog();
                            getBalanceData();
                            ToastUtils.showLong("支付成功！");
                        }

                        @Override
                        public void confirmNetWorkError() {
                            hideLoadingDialog();
                        }

                        @Override
                        public void customerCanceled() {
                            hideLoadingDialog();
                            ToastUtils.showLong("取消支付！");
                            getBalanceData();
                        }

                        @Override
                        public void confirmFuturePayment() {
                            hideLoadingDialog();
                        }

                        @Override
                        public void invalidPaymentConfiguration() {
                            hideLoadingDialog();
                        }
                    });

                } catch (JSONException e) {
                    Log.e(TAG, "an extremely unlikely failure occurred: ", e);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.i(TAG, "The user canceled.");
        } else if (resultCode == 2) {
            Log.i(TAG, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The PayPal service is stopped only when the init config has open_pay_pal set to 1.
        if (1 == ConfigModel.getInitData().getOpen_pay_pal()){
            PayPalHandle.getInstance().stopPayPalService(this);
        }
    }

    public static void startRechargeActivity(Context mContext){
        // Starts the screen from any Context, with no extras.
        Intent intent = new Intent(mContext, RechargeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap updates the adapter's selection, rid and the pay button text together, so the
        // button always shows the price of the rule that will be paid.
        mRechargeRuleAdapter.setSelectId(mRechargeRuleDataList.get(position).getId());
        rid = mRechargeRuleDataList.get(position).getId();
        changeMoneytv.setText("支付 ¥ "+ mRechargeRuleDataList.get(position).getMoney());
    }

    @Override
    public void onPayWayClickListener(String type) {
        // An empty type shows a toast and sends nothing. Otherwise the type goes to startPay
        // together with the current rid.
        if (TextUtils.isEmpty(type)) {
            showToastMsg(getString(R.string.please_chose_recharge_type));
            return;
        } else {
            startPay(type);
        }
    }
}
