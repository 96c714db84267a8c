/*
 * Shows one order passed in through the intent and lets the user submit a star rating and a
 * message for it. initView reads the order from the "order" extra and fills the order card. It
 * also registers the activity as the star view's listener, so each star pick lands in startNum.
 * Tapping the top bar's submit button checks the message, then the star count, and posts both with
 * the order id. A server code of 1 closes the screen, and the server's message is toasted on every
 * successful response.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.peiwan.json.JsonRequestMyOrderList;
import com.evtenix.peiwan.peiwan.json.MyOrderModel;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.flower.EvaluationView;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluationActivity extends BaseActivity implements EvaluationView.SelectNumItemListener{
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.evaluation_commit_star_num)
    EvaluationView starNumEv;//星级评价
    @BindView(R.id.evaluation_commit_message_tv)
    EditText messageEt;//留言

    /*****************订单信息布局*********************/
    @BindView(R.id.item_my_order_game_name_tv)
    TextView gameNameTv;
    @BindView(R.id.item_my_order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.item_my_order_game_num_tv)
    TextView orderNumTv;
    @BindView(R.id.item_my_order_game_time_tv)
    TextView gameTimeTv;
    @BindView(R.id.item_my_order_game_img_iv)
    ImageView gemeImgIv;
    /*****************订单信息布局*********************/

    private int startNum = 0;
    /**
     * Set once in initView from the intent extra; the caller must put a MyOrderModel under the key
     * "order", since the order card reads it with no null check.
     */
    private MyOrderModel orderBean;
    @Override
    protected void initSet() {

    }


    @Override
    protected void initView() {
        // The top bar buttons are created in code, so they reach onClick through
        // setOnClickListener rather than through the empty @OnClick list.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("评价");

        qmuiTopBar.addRightTextButton("提交", R.id.submit_evaluation).setOnClickListener(this);

        orderBean = (MyOrderModel)getIntent().getSerializableExtra("order");
        starNumEv.setSelectNumItemListener(this);


        gameNameTv.setText(orderBean.getName());
        // Shows the quantity as sum, then unit, e.g. a sum of 2 with unit "小时" gives "2 * 小时".
        orderNumTv.setText(orderBean.getSum()+" * "+orderBean.getOrder_unit());
        gameTimeTv.setText(orderBean.getDay_time());
        Utils.loadHttpImg(this,orderBean.getAvatar(),gemeImgIv,0);
        setStateName();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.all_backbtn:
                finish();
                break;

            case R.id.submit_evaluation://提交评价
                // Trimmed before the check, so a message of only spaces counts as empty.
                String message = messageEt.getText().toString().trim();
                if(TextUtils.isEmpty(message)){
                    ToastUtils.showShort("请先输入留言");
                    return;
                }

                // The message is checked before the stars, so with both missing the user sees only
                // the message prompt.
                if(startNum == 0){
                    ToastUtils.showShort("请先评价星级");
                    return;
                }

                Api.setEvaluationData(uId, orderBean.getId(), startNum,message, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestMyOrderList jsonRequest = (JsonRequestMyOrderList) JsonRequestBase.getJsonObj(s, JsonRequestMyOrderList.class);
                        // Only a code of 1 closes the screen; any other code leaves it open for
                        // another try, and the server message is toasted in both cases.
                        if (StringUtils.toInt(Integer.valueOf(jsonRequest.getCode())) == 1){
                            finish();
                        }
                        ToastUtils.showLong(jsonRequest.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort("提交失败，请稍后重试");
                    }
                });
                break;
        }
    }

    @Override
    public void onSelectNumItemListener(int startNum) {
        this.startNum = startNum;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }

    // 0未接订单 1.已接订单  2.已拒订单  3.待评价  4.订单已取消  5.订单已完成
    private void setStateName(){
        // Status arrives as a string code; a value outside "0" to "5" matches no case and leaves
        // the state text as the layout set it.
        switch (orderBean.getStatus()){
            case "0":
                orderStateTv.setText("未接订单");
                break;
            case "1":
                orderStateTv.setText("已接订单");
                break;
            case "2":
                orderStateTv.setText("已拒订单");
                break;

            case "3":
                orderStateTv.setText("待评价");
                break;
            case "4":
                orderStateTv.setText("订单已取消");
                break;
            case "5":
                orderStateTv.setText("订单已完成");
                break;
        }
    }
}
