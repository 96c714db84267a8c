/*
 * Bottom dialog that shows an order's price and the user's balance, and compares them to turn its
 * one button into either a recharge action or a submit action. initView writes the texts once at
 * construction. onClick later picks the action by reading the button's label, so the label and the
 * branch must use the same string. Submitting dismisses the dialog and then calls
 * PayMoneyListener, which must be set before that button is pressed.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.utils.StringUtils;

/**
 * 陪玩订单支付
 */
public class AccompanyPayDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.accompany_pay_dialog_pay_money_tv)
    TextView payMoneyTv;  //支付金额
    @BindView(R.id.accompany_pay_dialog_balance_money_tv)
    TextView balanceMoneyTv;  //余额
    @BindView(R.id.accompany_pay_dialog_pay_money_name_tv)
    TextView balanceMoneyNameTv;
    @BindView(R.id.accompany_pay_dialog_to_pay_money_tv)
    TextView submitTv;
    /**
     * 支付监听
     */
    PayMoneyListener payMoneyListener;
    private Context context;
    private String payMoney;
    private String balanceMoney;

    public AccompanyPayDialog(@NonNull Context context, String payMoney, String balanceMoney) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        this.payMoney = payMoney;
        this.balanceMoney = balanceMoney;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_accompany_pay_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        showBottom();
        padding(20, 0, 20, 20);
        initView();
        initData();
    }

    @OnClick({R.id.accompany_pay_dialog_to_pay_money_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accompany_pay_dialog_to_pay_money_tv:
                // The label set in initView decides the branch; recharge opens RechargeActivity
                // from the dialog's context and closes without calling the listener.
                if ("立即充值".equals(submitTv.getText().toString().trim())) {
                    Intent intent = new Intent(context, RechargeActivity.class);
                    context.startActivity(intent);
                    dismiss();
                } else {
                    dismiss();
                    payMoneyListener.onPayMoneyListener();
                }

                break;
            default:
                break;
        }
    }

    private void initView() {
        //支付金额
        payMoneyTv.setText(payMoney);
        // The currency name comes from the app's config, and the balance text below appends it as
        // well.
        balanceMoneyNameTv.setText(ConfigModel.getInitData().getCurrency_name() + "");
        // Amounts are compared after StringUtils.toInt, e.g. a price of "30" against a balance of
        // "20" shows the shortfall note and the recharge label; equal amounts count as enough.
        if (StringUtils.toInt(payMoney) > StringUtils.toInt(balanceMoney)) {
            //余额不足
            balanceMoneyTv.setText("余额:" + balanceMoney + ConfigModel.getInitData().getCurrency_name() + " (余额不足)");
            submitTv.setText("立即充值");
        } else {
            //余额充足
            balanceMoneyTv.setText("余额:" + balanceMoney + ConfigModel.getInitData().getCurrency_name());
            submitTv.setText("提交订单");
        }


    }

    public void setPayMoneyListener(PayMoneyListener payMoneyListener) {
        this.payMoneyListener = payMoneyListener;
    }

    private void initData() {
    }

    /**
     * 支付监听
     */
    public interface PayMoneyListener {

        void onPayMoneyListener();

    }

}
