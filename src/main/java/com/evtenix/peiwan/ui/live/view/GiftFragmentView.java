/*
 * Builds a live-room gift panel with two tabs: a paged shop gift list and a paged bag of owned
 * gifts. Each tab has its own row of page dots, and the panel also holds the user's coin balances
 * and a quantity picker. Construction inflates the layout and wires the pagers and buttons, then
 * starts four server requests: shop gifts, bag gifts, balances and quantity options. Their
 * callbacks fill the adapters and text views. Selected gift ids arrive from outside through the
 * two refresh...SelectStatus methods. isMyGift, set by the tab clicks, decides which id and count
 * go to the DoSendGiftListen, so the host must call setToUserId and setDoSendGiftListen before
 * send is pressed.
 */
package com.evtenix.peiwan.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.CuckooGiftListPageAdapter;
import com.evtenix.peiwan.adapter.MyBagGiftPageAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestDoGetWealthPage;
import com.evtenix.peiwan.json.JsonRequestGetGiftList;
import com.evtenix.peiwan.json.live.LiveGetGift;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.GifCountBean;
import com.evtenix.peiwan.modle.GiftModel;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.ui.CuckooSelectMyGiftEvent;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.widget.GiftCountPopWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Self-contained panel: it holds its own selection, paging and quantity state, and it reports
 * sends only through the listener.
 */
public class GiftFragmentView extends RelativeLayout {
    private Context context;
    private LinearLayout ll_gift;
    private LinearLayout ll_bag;
    private View ll_send_gift_all;

    private View ll_send_gift_bag;

    private QMUIViewPager vpg_content;
    private QMUIViewPager vpg_content_bag;

    private CuckooGiftListPageAdapter mAdapterGift;
    private MyBagGiftPageAdapter myBagGiftPageAdapter;

    private View ll_charge;
    private TextView tv_diamonds;
    private TextView friendDiamonds;
    View btn_send;
    private LinearLayout llpoint;
    private LinearLayout ll_point_bag;
    private RelativeLayout giftNormalLl;
    private LinearLayout giftEmptyLl;
    private RelativeLayout giftBagNormalLl;
    private LinearLayout giftBagEmptyLl;

    /**
     * Index of the dot in llpoint that is currently enabled; onPageSelected disables this one
     * before enabling the new page's dot.
     */
    private int lastPosition;
    private int lastPositionBag = 0;
    /**
     * Recipient id; clickSend compares it with the logged-in id before sending.
     */
    private String to_user_id;
    /**
     * -1 means no shop gift is selected; the quantity button checks for it.
     */
    int selectGiftId = -1;
    int selectMyGiftId = -1;
    /**
     * True while the bag tab is shown; it picks which selected id the quantity button and send
     * use.
     */
    boolean isMyGift = false;
    TextView tv_count;
    /**
     * Index into count_data of the chosen quantity, or -1 for the default quantity "1".
     */
    int count_sel = -1;
    /**
     * Quantity options from the server, shared by the popup and getGifCount.
     */
    List<GifCountBean.DataBean> count_data = new ArrayList<>();

    public GiftFragmentView(Context context) {
        super(context);
        init(context);
    }

    public GiftFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftFragmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context){
        this.context = context;
        // The layout is inflated unattached and then added as this view's only child, so the
        // findViewById calls below search inside it.
        View v = inflate(context, R.layout.view_live_private_send_gift, null);
        addView(v);

        ll_send_gift_all = findViewById(R.id.ll_send_gift_all);
        ll_send_gift_bag = findViewById(R.id.ll_send_gift_bag);
        vpg_content = findViewById(R.id.vpg_content);
        vpg_content_bag = findViewById(R.id.vpg_content_bag);
        ll_gift = (LinearLayout) findViewById(R.id.ll_gift);
        ll_bag = (LinearLayout) findViewById(R.id.ll_bag);
        ll_charge = findViewById(R.id.ll_charge);
        tv_diamonds = findViewById(R.id.tv_diamonds);
        btn_send = findViewById(R.id.btn_send);
        llpoint =  findViewById(R.id.ll_point);
        ll_point_bag = (LinearLayout) findViewById(R.id.ll_point_bag);
        friendDiamonds = findViewById(R.id.tv_friend_diamonds);

        giftNormalLl = findViewById(R.id.ll_send_gift_normal_rl);
        giftEmptyLl = findViewById(R.id.ll_send_gift_empty_rl);
        giftBagNormalLl = findViewById(R.id.ll_send_gift_bag_rl);
        giftBagEmptyLl = findViewById(R.id.ll_send_gift_bag_empty_rl);

        // Only the shop page shows at first, which matches isMyGift starting false.
        ll_send_gift_bag.setVisibility(View.GONE);

        // register must run before requestGiftData, because that method reads mAdapterGift, which
        // is created in initSlidingView.
        register();
        requestGiftData();
        requestBagData(false);
        requestGetWealthPageInfo();
        initChoiseCount();

        ll_gift.setOnClickListener(view -> selectBuyGift());

        ll_bag.setOnClickListener(view -> selectMyGift());

        // On success the option list is replaced, so the popup and getGifCount see the latest
        // server data.
        Api.getGifCountList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GifCountBean bean = GifCountBean.get(s);
                count_data.clear();
                count_data.addAll(bean.getData());
            }
        });

    }


    /**
     * Switches to the bag tab: the underline moves, the bag pager is shown, and later quantity and
     * send actions use selectMyGiftId.
     */
    private void selectMyGift(){
        ((TextView) findViewById(R.id.tv_my_gift)).setTextColor(Color.parseColor("#333333"));
        ((TextView) findViewById(R.id.tv_buy_gift)).setTextColor(Color.parseColor("#333333"));
        findViewById(R.id.view_my_gift_underline).setVisibility(View.VISIBLE);
        findViewById(R.id.view_buy_gift_underline).setVisibility(View.GONE);
        ll_send_gift_all.setVisibility(View.GONE);
        ll_send_gift_bag.setVisibility(View.VISIBLE);
        isMyGift = true;
    }

    /**
     * Switches to the shop tab, the mirror of selectMyGift.
     */
    private void selectBuyGift(){
        ((TextView) findViewById(R.id.tv_my_gift)).setTextColor(Color.parseColor("#333333"));
        ((TextView) findViewById(R.id.tv_buy_gift)).setTextColor(Color.parseColor("#333333"));
        findViewById(R.id.view_my_gift_underline).setVisibility(View.GONE);
        findViewById(R.id.view_buy_gift_underline).setVisibility(View.VISIBLE);
        ll_send_gift_all.setVisibility(View.VISIBLE);
        ll_send_gift_bag.setVisibility(View.GONE);
        isMyGift = false;
    }



    /**
     * Sets up the quantity picker, which is blocked until a gift is chosen in the active tab.
     */
    private void initChoiseCount(){
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_count.setText("x 1");
        findViewById(R.id.click_count).setOnClickListener(view -> {
            int id = isMyGift?selectMyGiftId:selectGiftId;
            if(id == -1){
                ToastUtils.showShort("请先选择礼物");
                return;
            }
            GiftCountPopWindow window = new GiftCountPopWindow(getContext(),count_data);
            View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.gift_count_pop_window_layout, null);
            // Measuring with unspecified specs (0) gives the popup layout's natural height, which
            // is used below to place it above the send button.
            popupWindowView.measure(0,0);
            int w = popupWindowView.getMeasuredWidth();
            int h = popupWindowView.getMeasuredHeight();
            int[] point = new int[2];
            btn_send.getLocationOnScreen(point);
            // A negative y offset lifts the popup above the button; for example, with a 70 px
            // button and a 300 px popup, the offsets are x = 10 and y = -(70 + 300 + 10) = -380.
            window.showAsDropDown(btn_send,btn_send.getHeight()/7,-(btn_send.getHeight()+h+10) );
            // Marks only the picked index as selected, remembers it for getGifCount and shows its
            // sum; picking index 2 whose sum is "10" shows "x 10".
            window.setSelectItemListener(count_sel->{
                for (int i = 0; i < count_data.size(); i++) {
                    if(i==count_sel){
                        count_data.get(i).setSelect(true);
                    }else {
                        count_data.get(i).setSelect(false);
                    }
                }
                this.count_sel = count_sel;
                tv_count.setText("x " +count_data.get(count_sel).getSum());


            });
        });
    }

    /**
     * Loads the coin balances; a response code other than 1 leaves both texts unchanged.
     */
    private void requestGetWealthPageInfo() {
        Api.doRequestGetWealthPageInfo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoGetWealthPage relogin = (JsonRequestDoGetWealthPage) JsonRequestDoGetWealthPage.getJsonObj(s, JsonRequestDoGetWealthPage.class);
                if (relogin.getCode() == 1) {
                    tv_diamonds.setText(""+relogin.getCoin());
                    friendDiamonds.setText(""+relogin.getFriend_coin());
                }
            }
        });
    }

    private void register() {
        initSlidingView();
        btn_send.setOnClickListener(view -> clickSend());
        ll_charge.setOnClickListener(view -> {
            RechargeActivity.startRechargeActivity(context);
        });
    }

    /**
     * Creates both adapters and keeps each dot row in step with its pager's current page.
     */
    private void initSlidingView() {
        // 设置数据
        mAdapterGift = new CuckooGiftListPageAdapter(context);
        vpg_content.setAdapter(mAdapterGift);

        vpg_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on the dot row having a child at every page index; the rows are built in
                // the request callbacks after the adapters are filled.
                llpoint.getChildAt(lastPosition).setEnabled(false);
                llpoint.getChildAt(position).setEnabled(true);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        myBagGiftPageAdapter = new MyBagGiftPageAdapter(context);
        vpg_content_bag.setAdapter(myBagGiftPageAdapter);

        vpg_content_bag.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ll_point_bag.getChildAt(lastPositionBag).setEnabled(false);
                ll_point_bag.getChildAt(position).setEnabled(true);
                lastPositionBag = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void requestBagData(boolean isRefresh) {
        // With isRefresh true the dots are rebuilt only when the page count no longer matches the
        // dot row.
        Api.doRequestGetMyGift(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {

                JsonRequestGetGiftList rGiftList = (JsonRequestGetGiftList) JsonRequestBase.getJsonObj(s, JsonRequestGetGiftList.class);
                if (rGiftList.getCode() == 1) {
                    // An empty bag swaps the pager area for the empty-state layout.
                    if (rGiftList.getList().size() == 0) {
                        giftBagNormalLl.setVisibility(GONE);
                        giftBagEmptyLl.setVisibility(VISIBLE);
                    } else {
                        giftBagEmptyLl.setVisibility(GONE);
                        giftBagNormalLl.setVisibility(VISIBLE);
                    }
                    // The adapter is updated first, because the dot count below is read from it.
                    setBagDataGift(rGiftList.getList());

                    // The first load always rebuilds the dots; a refresh keeps them, and the
                    // current page, when the page count is unchanged.
                    if (!isRefresh || ll_point_bag.getChildCount() != myBagGiftPageAdapter.getCount()) {
                        ll_point_bag.removeAllViews();
                        for (int i = 0; i < myBagGiftPageAdapter.getCount(); i++) {
                            View point = new View(context);
                            point.setBackgroundResource(R.drawable.point_selector);
                            // Each dot is 6 dp square, while the 20 gap below is a raw pixel
                            // margin.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(6),
                                    ConvertUtils.dp2px(6));
                            if (i != 0) {
                                params.leftMargin = 20;
                            }

                            point.setEnabled(false);
                            ll_point_bag.addView(point, params);
                        }

                        // With zero pages there is no first dot to enable.
                        if (ll_point_bag.getChildAt(0) != null) {
                            ll_point_bag.getChildAt(0).setEnabled(true);
                        }
                        // Resets the tracked index to match the first dot, which was just enabled.
                        lastPositionBag = 0;
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * Fetches shop gifts only while the adapter is empty; otherwise it just redraws the pages it
     * already has.
     */
    public void requestGiftData() {
        if (mAdapterGift.getCount() <= 0) {
            Api.getliveGifts(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new JsonCallback() {
                @Override
                public Context getContextToJson() {
                    return getContext();
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LiveGetGift liveGetGift = LiveGetGift.objectFromData(s);
                    if (liveGetGift.getCode() == 1) {
                        if (liveGetGift.getData().size() == 0) {
                            giftNormalLl.setVisibility(GONE);
                            giftEmptyLl.setVisibility(VISIBLE);
                        } else {
                            giftEmptyLl.setVisibility(GONE);
                            giftNormalLl.setVisibility(VISIBLE);
                        }
                        setDataGift(liveGetGift.getData());

                        // Appends one dot per adapter page, all disabled except the first.
                        for (int i = 0; i < mAdapterGift.getCount(); i++) {
                            View point = new View(context);
                            point.setBackgroundResource(R.drawable.point_selector);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(6),
                                    ConvertUtils.dp2px(6));
                            if (i != 0) {
                                params.leftMargin = 20;
                            }

                            point.setEnabled(false);
                            llpoint.addView(point, params);
                        }
                        if (llpoint.getChildAt(0) != null) {
                            llpoint.getChildAt(0).setEnabled(true);
                        }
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
            // Data is already loaded, so only the pager views are refreshed.
            mAdapterGift.notifyDataSetChanged();
        }
    }

    /**
     * Pushes a new gift list into the shop adapter and redraws the pager.
     */
    public void setDataGift(List<LiveGetGift.DataBean> data) {
        mAdapterGift.updateData(data);
        vpg_content.getAdapter().notifyDataSetChanged();
    }

    public void setBagDataGift(List<GiftModel> data) {
        myBagGiftPageAdapter.updateData(data);
        vpg_content_bag.getAdapter().notifyDataSetChanged();
    }

    /**
     * Records the shop gift picked elsewhere and lets the adapter highlight it.
     */
    public void refreshGiftSelectStatus(CuckooSelectGiftEvent event){
        this.selectGiftId = event.getGiftId();
        mAdapterGift.refreshGiftSelectStatus(selectGiftId);
    }

    /**
     * Same as refreshGiftSelectStatus, for the bag tab.
     */
    public void refreshMyGiftSelectStatus(CuckooSelectMyGiftEvent event){
        this.selectMyGiftId = event.getGiftId();
        myBagGiftPageAdapter.refreshGiftSelectStatus(selectMyGiftId);
    }

    /**
     * Returns "1" when no quantity was picked; otherwise it returns the sum string of the picked
     * option.
     */
    String getGifCount(){
        if(count_data != null) {
            if (count_sel == -1) {
                return "1";
            } else {
                return count_data.get(count_sel).getSum();
            }
        }
        return "1";
    }

    /**
     * Sends the active tab's selected id and the chosen quantity to the listener.
     */
    private void clickSend(){
        int giftId = isMyGift?selectMyGiftId:selectGiftId;
        // Blocks sending when the recipient is the logged-in user.
        if (to_user_id.equals(SaveData.getInstance().id)) {
            ToastUtils.showShort("不能送礼物给自己");
            return;
        }
        // The gift id is passed as a decimal string, and isMyGift tells the listener which source
        // it came from.
        doSendGiftListen.onSendGiftData(getGifCount(),giftId + "",isMyGift);
    }

    /**
     * The bag is reloaded only while its tab is shown, and as a refresh so the dots survive when
     * the page count is unchanged; balances are always reloaded.
     */
    public void  refreshBagData(){
        if (isMyGift) {
            requestBagData(true);
        }
        requestGetWealthPageInfo();
    }

    public void setToUserId(String to_user_id){
        this.to_user_id = to_user_id;
    }


    private DoSendGiftListen doSendGiftListen;
    public void setDoSendGiftListen(DoSendGiftListen doSendGiftListen){
        this.doSendGiftListen = doSendGiftListen;
    }


    /**
     * Callback that receives the quantity, the gift id and whether the gift comes from the bag.
     */
    public interface DoSendGiftListen{
        void onSendGiftData(String giftCount,String giftId,boolean isMyGift);
    }
}
