/*
 * A gift-sending panel for a live room. It inflates its layout, loads the gift pages into a
 * ViewPager with a row of page dots, and fetches the user's diamond balance. The host supplies the
 * selected gift through refreshGiftSelectStatus, the room id through setLid and the live user id
 * through setLiveUid. The send button then posts the gift request, updates the balance from the
 * reply and reports success to the SendGiftViewCallback. The cancel button also forwards to that
 * callback, and the recharge area opens RechargeActivity.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.CuckooGiftListPageAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.json.JsonRequest;
import com.evtenix.peiwan.json.JsonRequestDoGetWealthPage;
import com.evtenix.peiwan.json.live.LiveGetGift;
import com.evtenix.peiwan.json.live.LiveSendGiftBackBean;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.RechargeActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 通用送礼物控件，加入此控件的界面需实现SendGiftViewCallback回调
 *  onSendGiftSuccess() 赠送礼物成功，返回LiveSendGiftBackBean
 *  onClickSend() 点击赠送的回调
 *  onSendMsg() 需要在此处发送消息时的回调
 *  onCancel() 取消或者关闭
 */
public class LiveSendGiftView extends RelativeLayout {

    public interface SendGiftViewCallback {
        void onSendGiftSuccess(LiveSendGiftBackBean sendGiftBackBean);

        void onClickSend(LiveGetGift.DataBean dataBean, int selectGiftId);

        void onSendMsg(String msg);

        void onCancel();
    }

    /**
     * The combo window of 5000 ms divided into 100 ms ticks gives the 50 counts held in
     * mCountDownNumber.
     */
    private static final long DURATION_CONTINUE = 5000;
    private static final long DURATION_COUNT = 100;

    private QMUIViewPager vpg_content;
    private LinearLayout llpoint;
    private Context context;
    private View ll_send_gift_all;
    private View ll_charge;
    private Button btn_send;
    private TextView tv_diamonds;//钻石余额
    private TextView tv_continue_number;// 连击数量
    private TextView tv_count_down_number;// 连击数量倒计时
    protected QMUITipDialog tipD;
    private View view_continue_send;
    private View view_click_continue_send;

    /**
     * Starts at 5000 / 100 = 50, and resetCountDownNumber sets it back to that value.
     */
    private long mCountDownNumber = DURATION_CONTINUE / DURATION_COUNT;
    private int mClickNumber = 0;
    /**
     * Holds the value last passed to refreshGiftSelectStatus, which clickSend sends as the gift
     * id. It is 0 until that call.
     */
    private int selectGiftId;
    private CuckooGiftListPageAdapter mAdapterGift;
    /**
     * Index of the page dot that is currently enabled, so the next page change can disable it.
     */
    private int lastPosition;
    private SendGiftViewCallback mCallback;
    /**
     * Both ids go into every send request, so set them through setLid and setLiveUid before the
     * send button is used.
     */
    private String lid;// 直播间id
    private String liveUid;
    private TextView cancelbtn;


    public LiveSendGiftView(Context context) {
        super(context);
        init(context);
    }

    public LiveSendGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSendGiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setCallback(SendGiftViewCallback callback) {
        this.mCallback = callback;
    }

    /**
     * The view lookups must come first. register must then run before requestData, because
     * register creates mAdapterGift and requestData reads its count.
     */
    protected void init(Context mContext) {
        this.context = mContext;
        // The layout is inflated without a parent and then added as a child, so every id below is
        // found inside this layout.
        addView(inflate(mContext, R.layout.view_live_send_gift, null));
        ll_send_gift_all = findViewById(R.id.ll_send_gift_all);
        vpg_content = findViewById(R.id.vpg_content);
        ll_charge = findViewById(R.id.ll_charge);
        tv_diamonds = findViewById(R.id.tv_diamonds);
        btn_send = findViewById(R.id.btn_send);
        llpoint = findViewById(R.id.ll_point);
        view_continue_send = findViewById(R.id.view_continue_send);
        view_click_continue_send = findViewById(R.id.view_click_continue_send);
        tv_continue_number = findViewById(R.id.tv_continue_number);
        tv_count_down_number = findViewById(R.id.tv_count_down_number);
        cancelbtn = (TextView) findViewById(R.id.tv_cancle);
        register();
        requestData();
        requestGetWealthPageInfo();//获取余额
    }

    /**
     * Only a reply with code 1 changes the shown balance; any other reply leaves it as it was.
     */
    private void requestGetWealthPageInfo() {
        Api.doRequestGetWealthPageInfo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestDoGetWealthPage requestDoGetWealthPage = (JsonRequestDoGetWealthPage) JsonRequestDoGetWealthPage.getJsonObj(body, JsonRequestDoGetWealthPage.class);
                int code = requestDoGetWealthPage.getCode();
                if (code == 1) {
                    tv_diamonds.setText(requestDoGetWealthPage.getCoin());
                }
            }
        });
    }

    private void register() {
        initSlidingView();
        btn_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSend();
            }
        });
        cancelbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel tap calls the callback directly, so setCallback must come before the
                // user can press cancel.
                mCallback.onCancel();
            }
        });

        ll_charge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.startRechargeActivity(context);
            }
        });
    }

    private void initSlidingView() {
        mAdapterGift = new CuckooGiftListPageAdapter(context);
        vpg_content.setAdapter(mAdapterGift);

        vpg_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // Moves the highlight: the old dot is disabled, the new one is enabled, and
                // lastPosition is kept for the next swipe. This relies on the dots that
                // requestData builds, one per page.
                llpoint.getChildAt(lastPosition).setEnabled(false);
                llpoint.getChildAt(position).setEnabled(true);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private void resetCountDownNumber() {
        this.mCountDownNumber = DURATION_CONTINUE / DURATION_COUNT;
    }

    /**
     * Gifts are fetched only while the adapter is empty. Once it is filled, a call just redraws
     * the pages with the data it already holds.
     */
    public void requestData() {
        if (mAdapterGift.getCount() <= 0) {
            Api.getliveGifts(SaveData.getInstance().getId(),
                    SaveData.getInstance().getToken(), new JsonCallback() {
                        @Override
                        public Context getContextToJson() {
                            return LiveSendGiftView.this.getContext();
                        }

                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            LiveGetGift getGifts = LiveGetGift.objectFromData(body);
                            if (getGifts.getCode() == 1) {
                                setDataGift(getGifts.getData());
                                // One dot per gift page is added after the data is set, so the dot
                                // count matches the adapter. Every dot starts disabled.
                                for (int i = 0; i < mAdapterGift.getCount(); i++) {
                                    View view = new View(context);
                                    view.setBackgroundResource(R.drawable.point_selector);
                                    // Sizes and margins are raw pixels: each dot is 8 by 8 px, and
                                    // each dot after the first sits 20 px right of the previous
                                    // one.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8, 8);
                                    if (i != 0) {
                                        params.leftMargin = 20;
                                    }
                                    view.setEnabled(false);
                                    llpoint.addView(view, params);
                                }
                                // Page 0 is shown first, so its dot is enabled and lastPosition is
                                // reset to match.
                                llpoint.getChildAt(0).setEnabled(true);
                                lastPosition = 0;
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtils.showLong(e.getMessage());
                        }
                    });
        } else {
            mAdapterGift.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the gift data of the pages and tells the ViewPager to rebuild. The dots are not
     * changed here.
     */
    public void setDataGift(List<LiveGetGift.DataBean> getGiftList) {
        mAdapterGift.updateData(getGiftList);
        vpg_content.getAdapter().notifyDataSetChanged();
    }

    /**
     * The same value is stored for sending and passed to the adapter to mark which gift is
     * selected.
     */
    public void refreshGiftSelectStatus(int position) {
        this.selectGiftId = position;
        mAdapterGift.refreshGiftSelectStatus(position);
    }

    /**
     * 点击送礼物，真正的发送请求
     */
    private void clickSend() {
        // Sends the selected gift to room lid for user liveUid, with two empty fields. The reply
        // is first read as a generic JsonRequest for its code. Only on code 1 is it parsed again
        // as LiveSendGiftBackBean, whose coin becomes the new balance before the callback is told.
        Api.sendGift(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), lid, "",
                String.valueOf(selectGiftId), liveUid, "", new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return LiveSendGiftView.this.getContext();
                    }

                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        JsonRequest request = JsonRequest.getJsonObj(json);
                        if (request.getCode() == 1) {
                            LiveSendGiftBackBean backBean = LiveSendGiftBackBean.objectFromData(json);
                            tv_diamonds.setText(backBean.getCoin());
                            // Unlike cancel, a missing callback here just skips the success
                            // notice.
                            if (mCallback != null) {
                                mCallback.onSendGiftSuccess(backBean);
                            }
                        } else {
                            // Any other code shows the server's message as a toast and leaves the
                            // balance untouched.
                            ToastUtils.showLong(request.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Request failures show the exception message as a toast, and the balance
                        // is left as it was.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    private boolean validateSend() {
        return true;

    }
}
