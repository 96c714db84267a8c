/*
 * Shows an order confirmation screen for one listing. It reads rid and toUid from the launching
 * Intent, fetches the order data, and fills in the header, the unit price, the allowed days and
 * the hour range. The quantity field, the coupon result and the fetched unit price all feed
 * calculatePrice, which keeps totalPrice and the three price labels in step. Tapping the submit
 * icon checks the chosen time and opens a pay dialog with totalPrice and the balance; that
 * dialog's callback submits the order. The time picker works only after the fetch has stored
 * dayStr and timesStr.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.peiwan.dialog.AccompanyListDialog;
import com.evtenix.peiwan.peiwan.dialog.AccompanyPayDialog;
import com.evtenix.peiwan.peiwan.dialog.AccompanyTimePicker;
import com.evtenix.peiwan.peiwan.json.ComfimOrderSuccessBean;
import com.evtenix.peiwan.peiwan.json.PlaceOrderBean;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.DataUtils;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as its own quantity text watcher and pay-dialog callback, so edits to the quantity and
 * payment confirmation both come back into this class.
 */
public class ConfimOrderActivity extends BaseActivity implements AccompanyListDialog.SelectItemListener, TextWatcher, AccompanyPayDialog.PayMoneyListener {
    @BindView(R.id.confim_order_bottom_buy_num_et)
    EditText buyNumEt;
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.confim_order_top_price_tv)
    TextView priceTv;
    @BindView(R.id.confim_order_total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.confim_order_top_left_name_tv)
    TextView nicknameTv;
    @BindView(R.id.confim_order_bottom_skill_name_tv)
    TextView gameNameTv;
    @BindView(R.id.confim_order_bottom_appointed_time_tv)
    TextView appointedTimeTv;
    @BindView(R.id.confim_order_bottom_coupon_money_tv)
    TextView couponMoneyTv;
    @BindView(R.id.confim_order_bottom_message_title_et)
    EditText messageEt;
    @BindView(R.id.confim_order_bottom_coupon_price_tv)
    TextView couponPriceTv;
    @BindView(R.id.confim_order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.confim_order_bottom_total_price_tv)
    TextView bottomTotalPriceTv;
    /**
     * Discount in whole currency units from CouponActivity's result. It stays 0 until a coupon is
     * chosen and is subtracted once from the whole total, not per unit.
     */
    private int couponPrice;
    /**
     * Request code passed when opening CouponActivity.
     */
    private static final int requestCode = 2;
    /**
     * Price string from the order data, parsed with StringUtils.toInt on every recalculation; null
     * until getOrderData succeeds with a list.
     */
    private String unitPrice;
    /**
     * Last value computed by calculatePrice; handed as text to the pay dialog.
     */
    private int totalPrice;
    @BindView(R.id.confim_order_top_left_icon_iv)
    ImageView avatarTv;
    /**
     * Comma-separated day codes from the order data. Being non-null is what allows the time picker
     * to open.
     */
    private String dayStr;
    /**
     * Holds "start,end" as joined in getOrderData, split again by initTimeData.
     */
    private String timesStr;
    private String selectDayStr;
    private PlaceOrderBean.DataBean.ListBean orderBean;
    private String rid;
    private String toUid;
    /**
     * User's coin balance from the order response, passed to the pay dialog.
     */
    private String balance;
    /**
     * Kept so the submit callbacks can dismiss it; assigned only when the pay dialog is opened.
     */
    private AccompanyPayDialog accompanyPayDialog;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("确认订单");
        // rid and toUid are used later by getOrderData and toPushOrderData.
        rid = getIntent().getStringExtra("rid");
        toUid = getIntent().getStringExtra("toUid");
        // Typed quantities recalculate the price through afterTextChanged.
        buyNumEt.addTextChangedListener(this);
    }

    @Override
    @OnClick({R.id.confim_order_bottom_skill_name_tv, R.id.confim_order_bottom_appointed_time_rl, R.id.confim_order_bottom_coupon_rl, R.id.confim_order_bottom_buy_num_left, R.id.confim_order_bottom_buy_num_right, R.id.accompany_home_top_attribute_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.confim_order_bottom_appointed_time_rl:
                // dayStr is set only when the fetch returned a list, so this stops the picker from
                // opening before order data arrives.
                if (dayStr != null) {
                    HashMap weekMap = DataUtils.get7weekHasTime();
                    // Keeps only the week entries that match the order's day codes.
                    final List<String> selectWeek = initDayTime(DataUtils.get7week());
                    List<String> times = initTimeData();
                    // Empty when the end hour is not after the start hour.
                    if (times == null || times.isEmpty()) {
                        ToastUtils.showShort("暂无时间可以选择");
                        return;
                    }
                    List minutes = DataUtils.getMinutes();
                    AccompanyTimePicker accompanyTimePicker = new AccompanyTimePicker(this, orderBean);
                    accompanyTimePicker.show();
                    // The picker returns [day, hour, minute]. The day label is looked up in
                    // weekMap, and the value becomes the date part of the text. The submit check
                    // later parses that text as yyyy-MM-dd HH:mm.
                    accompanyTimePicker.setPickViewData(selectWeek, times, minutes, select -> {
                        String dayStr = select.get(0);
                        String hour = select.get(1);
                        String minute = select.get(2);
                        String s = (String) weekMap.get(dayStr);
                        appointedTimeTv.setText(s + " " + hour + ":" + minute);
                        accompanyTimePicker.dismiss();
                    });
                } else {
                    ToastUtils.showShort("订单数据缺失，暂时无法选择");
                }
                break;
            case R.id.confim_order_bottom_buy_num_left:
                int leftNum = StringUtils.toInt(buyNumEt.getText().toString());
                // The minus button stops at 1, so it never takes the quantity below 1.
                if (leftNum <= 1) {
                    ToastUtils.showShort("最低数量为1");
                    return;
                }
                int currentNum = leftNum - 1;
                // setText fires afterTextChanged, which also updates the label and the price; the
                // two calls after it repeat the same values.
                buyNumEt.setText(currentNum + "");
                orderNumTv.setText("数量:" + currentNum);
                calculatePrice();
                break;
            case R.id.confim_order_bottom_buy_num_right:
                int arg = StringUtils.toInt(buyNumEt.getText().toString());
                // The plus button stops at 999; typed values are not capped here.
                if (arg >= 999) {
                    ToastUtils.showShort("最大数量不能超过999");
                    return;
                }
                int currentNumArg = arg + 1;
                buyNumEt.setText(currentNumArg + "");
                orderNumTv.setText("数量:" + currentNumArg);
                calculatePrice();
                break;
            case R.id.confim_order_bottom_coupon_rl:
                // The chosen discount comes back through onActivityResult.
                startActivityForResult(new Intent(this, CouponActivity.class), requestCode);
                break;
            case R.id.accompany_home_top_attribute_iv:
                // Both checks must pass before paying: a time is present, and it is strictly later
                // than the current minute.
                if (TextUtils.isEmpty(appointedTimeTv.getText().toString().trim())) {
                    ToastUtils.showShort("请选择服务时间");
                    return;
                }
                if (!getTimeCompareSize(appointedTimeTv.getText().toString().trim())) {
                    ToastUtils.showShort("时间选择异常，无法下单");
                    return;
                }
                // The dialog calls onPayMoneyListener when confirmed, which leads to
                // toPushOrderData.
                accompanyPayDialog = new AccompanyPayDialog(this, totalPrice + "", balance);
                accompanyPayDialog.show();
                accompanyPayDialog.setPayMoneyListener(this);
                break;
        }
    }

    /**
     * Sends the current field values (time text, quantity text, message) with toUid and rid.
     * Response code 1 means the order was placed.
     */
    private void toPushOrderData() {
        String time = appointedTimeTv.getText().toString().trim();
        String num = buyNumEt.getText().toString();
        String message = messageEt.getText().toString();
        Api.submitOrder(toUid, rid, time, num, message, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ComfimOrderSuccessBean comfimOrderSuccessBean = new Gson().fromJson(s, ComfimOrderSuccessBean.class);
                // Both branches dismiss the dialog and toast the server message; only success
                // opens the private page for toUid and closes this screen.
                if (comfimOrderSuccessBean.getCode() == 1) {
                    accompanyPayDialog.dismiss();
                    ToastUtils.showShort(comfimOrderSuccessBean.getMsg());
                    Common.startPrivatePage(ConfimOrderActivity.this, toUid);
                    finish();
                } else {
                    accompanyPayDialog.dismiss();
                    ToastUtils.showShort(comfimOrderSuccessBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network failure dismisses the dialog without a toast.
                accompanyPayDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode) {
            switch (resultCode) {
                case CouponActivity.resultCode:
                    // The coupon screen returns couponNum (5 from CouponActivity); the price is
                    // then recomputed with it.
                    couponPrice = data.getIntExtra("couponNum", 0);
                    calculatePrice();
                    break;
            }
        }
    }

    /**
     * Subtotal is unit price × quantity − coupon. Example: unitPrice "30", quantity 2, couponPrice
     * 5 gives 30×2−5 = 55, shown as "小计：55" and "合计：55" followed by the currency name.
     */
    private void calculatePrice() {
        int i = StringUtils.toInt(buyNumEt.getText().toString());
        totalPrice = (StringUtils.toInt(unitPrice) * i) - couponPrice;
        // Grey prefix, red amount; both labels show the same amount.
        String s1 = "<font color=\"#333333\">" + "小计：" + "</font><font color=\"#FF0000\">" + totalPrice + ConfigModel.getInitData().getCurrency_name() + "</font>";
        String s2 = "<font color=\"#333333\">" + "合计：" + "</font><font color=\"#FF0000\">" + totalPrice + ConfigModel.getInitData().getCurrency_name() + "</font>";
        totalPriceTv.setText(Html.fromHtml(s1));
        bottomTotalPriceTv.setText(Html.fromHtml(s2));
        couponPriceTv.setText("优惠：" + couponPrice + ConfigModel.getInitData().getCurrency_name());

    }

    /**
     * Takes only the hour part of start and end. Example: "10:00,18:00" gives "10" through "17";
     * the end hour itself is excluded, and minutes come separately from DataUtils.getMinutes.
     */
    private List<String> initTimeData() {
        List<String> result = new ArrayList<>();
        String[] times = timesStr.split(",");
        int startTime = StringUtils.toInt(times[0].split(":")[0]);
        int endTime = StringUtils.toInt(times[1].split(":")[0]);
        for (int i = startTime; i < endTime; i++) {
            result.add(i + "");
        }
        return result;
    }

    /**
     * For each code in dayStr, in order, appends every week entry containing it. Output order
     * follows dayStr, and an entry containing two codes is added twice.
     */
    private List<String> initDayTime(List<String> timeList) {
        List<String> result = new ArrayList<>();
        String[] first = dayStr.split(",");
        for (int i = 0; i < first.length; i++) {
            for (int j = 0; j < timeList.size(); j++) {
                if (timeList.get(j).contains(first[i])) {
                    result.add(timeList.get(j));
                }
            }
        }
        return result;
    }


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        getOrderData();
    }

    /**
     * Fills the order fields only when the response code is 1, then recalculates the price even if
     * the list was null.
     */
    private void getOrderData() {
        Api.getOrderData(uId, rid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getOrderData", s);
                PlaceOrderBean placeOrderBean = new Gson().fromJson(s, PlaceOrderBean.class);
                if (placeOrderBean.getCode() == 1) {
                    PlaceOrderBean.DataBean data = placeOrderBean.getData();
                    PlaceOrderBean.DataBean.UserBean user = data.getUser();
                    orderBean = data.getList();
                    // Read before the orderBean null check, so the balance is set whenever the
                    // response code is 1.
                    balance = user.getCoin();
                    if (orderBean != null) {
                        nicknameTv.setText(orderBean.getUser_nickname());
                        unitPrice = orderBean.getPrice();
                        priceTv.setText(orderBean.getPrice() + ConfigModel.getInitData().getCurrency_name() + "/ " + orderBean.getOrder_type());
                        Utils.loadHttpImg(ConfimOrderActivity.this, orderBean.getAvatar(), avatarTv);
                        gameNameTv.setText(orderBean.getGame_name());
                        dayStr = orderBean.getOrder_date();
                        // Joined with a comma so initTimeData can split it back into start and
                        // end.
                        timesStr = orderBean.getOrder_time_start() + "," + orderBean.getOrder_time_end();
                    }
                    calculatePrice();
                } else {
                    ToastUtils.showShort(placeOrderBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_confim_order;
    }


    @Override
    protected void onUserLeaveChatRoom(String msg) {

    }

    @Override
    public void onSingerSelectItemListener(int position) {
        // Only shows the selected position as a toast.
        ToastUtils.showShort(position + "");
    }


    @Override
    public void onBothSelectItemListener(List<Integer> itemId) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Recalculates from the quantity field on every edit. Empty text returns early and keeps the
     * previous total.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String trim = buyNumEt.getText().toString();
        if (TextUtils.isEmpty(trim)) return;
        int trimCint = Integer.parseInt(trim);
        // Replacing 0 with "1" re-enters this method with "1", so the label and price end up
        // computed for quantity 1.
        if (trimCint == 0) {
            buyNumEt.setText("1");
            ToastUtils.showShort("最低数量为1");
        }
        orderNumTv.setText("数量:" + buyNumEt.getText().toString());
        calculatePrice();
    }

    @Override
    public void onPayMoneyListener() {
        toPushOrderData();
    }

    /**
     * 判断所选时间是否晚于当前时间
     *
     * @param DATE1 所选时间，格式 yyyy-MM-dd HH:mm
     * @return 晚于当前时间时为 true
     */
    public boolean getTimeCompareSize(String DATE1) {
        // Both sides are compared at minute precision because the current time is formatted
        // without seconds. Example: at 10:30:45, a selection of 10:30 gives false and 10:31 gives
        // true. Text that fails to parse also gives false.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(getDataTime());
            if (dt2.getTime() < dt1.getTime()) {
                return true;
            } else if (dt2.getTime() == dt1.getTime()) {
                return false;
            } else if (dt2.getTime() > dt1.getTime()) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获得当前系统时间
     *
     * @return 格式为 yyyy-MM-dd HH:mm 的当前时间
     */
    public String getDataTime() {
        // Logs the locale string and returns the current time in the same pattern
        // getTimeCompareSize parses.
        Date curDate = new Date(System.currentTimeMillis());
        Log.i("md", "时间time为： " + curDate.toLocaleString());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(curDate);
    }
}
