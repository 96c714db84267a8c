/*
 * Builds a bottom gift panel with a gift tab and a bag tab, a count picker, a send button and a
 * recharge link, and sends the chosen gift to the user id passed in the arguments. The selected
 * gift arrives through EventBus events from the tab pages; each event sets both the gift id and
 * whether the gift is sent as bought or from the bag. The count comes from a popup list. Pressing
 * send posts these values to one of two server actions and, on a success code, hands the parsed
 * reply to an optional listener.
 */
package com.tencent.tim.uikit.modules.chat.layout.inputmore;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.tencent.tim.uikit.modules.chat.base.BaseInputFragment;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.FragAdapter;
import com.evtenix.peiwan.adapter.recycler.GiftCountNetAdaper;
import com.evtenix.peiwan.adapter.recycler.RecyclerGiftCount;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.gift.GiftFragment;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestDoPrivateSendGif;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.ui.CuckooSelectMyGiftEvent;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.widget.custom_tab_layout.CustomTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GiftBottomFragment extends BaseInputFragment implements View.OnClickListener {

    /**
     * Argument key for the recipient's user id, which is read once in onCreateView.
     */
    public static final String TO_USER_ID = "TO_USER_ID";
    public static final String TYPE = "TYPE";
    private View mBaseView;
    private RecyclerView mRvGiftCountList;
    private List<String> mGiftCountList = new ArrayList<>();
    private RecyclerGiftCount mGiftCountAdapter;
    private CustomTabLayout dynamicTablayout;
    private QMUIViewPager giftViewPager;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private QMUIPagerAdapter qmuiPagerAdapter;
    private List<View> giftPageItemList = new ArrayList<>();
    private Button qmuiRoundButton;
    private int type = 0;
    /**
     * Passed unchanged as the channel id in every send request; this class never changes it.
     */
    private String chanelId = "";
    private String toUserId;
    private Button giftCount; //礼物个数PopWindow
    private RecyclerView giftCountPopRv;
    /**
     * Starts at 1 and changes only when the user picks from the count popup, or when a successful
     * bag send resets it to 1.
     */
    private int giftCountNum = 1; //礼物数量
    private DoSendGiftListen doSendGiftListen; //送出礼物监听
    private TextView getCoin; //充值
    private RelativeLayout rl_menu;
    /**
     * Stays 0 until a selection event arrives, and is reset to 0 after a successful bag send.
     */
    private int giftId;  //礼物id
    /**
     * True selects the bought-gift action on send, false selects the bag action; it defaults to
     * true before any selection.
     */
    private boolean isSelectGift = true; //是否是选中的礼物
    private LinearLayout giftmoney;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.gift_bottom_fragment_layout, container, false);
        // Without arguments toUserId stays null, and that null is still passed to the send
        // request.
        if (getArguments() != null) {
            toUserId = getArguments().getString(TO_USER_ID);
        }
        initView();
        return mBaseView;
    }

    private void initView() {
        giftViewPager = (QMUIViewPager) mBaseView.findViewById(R.id.gift_viewpager_vp);
        dynamicTablayout = (CustomTabLayout) mBaseView.findViewById(R.id.tab);
        rl_menu = (RelativeLayout) mBaseView.findViewById(R.id.rl_menu);
        mRvGiftCountList = (RecyclerView) mBaseView.findViewById(R.id.rv_count_list);
        getCoin = (TextView) mBaseView.findViewById(R.id.tv_get_money);
        giftmoney = (LinearLayout) mBaseView.findViewById(R.id.gift_money);

        qmuiRoundButton = (Button) mBaseView.findViewById(R.id.btn_send);
        giftCount = (Button) mBaseView.findViewById(R.id.btn_gift_count);

        qmuiRoundButton.setOnClickListener(this);
        giftCount.setOnClickListener(this);
        getCoin.setOnClickListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGiftCountList.setLayoutManager(linearLayoutManager);
        // Preset counts shared by the inline list and the popup; each entry must parse as an int,
        // because the popup click handler calls Integer.parseInt on it.
        mGiftCountList.add("1");
        mGiftCountList.add("10");
        mGiftCountList.add("33");
        mGiftCountList.add("66");
        mGiftCountList.add("188");
        mGiftCountList.add("520");
        mGiftCountAdapter = new RecyclerGiftCount(getActivity(), mGiftCountList);
        mRvGiftCountList.setAdapter(mGiftCountAdapter);

        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        // Both pages use GiftFragment and are told apart by "gift" or "bag"; titleList must stay
        // in the same order as fragmentList, since tabs are labelled by page index.
        fragmentList.add(new GiftFragment("gift"));
        fragmentList.add(new GiftFragment("bag"));
        titleList.add("礼物");
        titleList.add("背包");
        FragAdapter adapter = new FragAdapter(getChildFragmentManager(), fragmentList);
        adapter.setTitleList(titleList);
        giftViewPager.setAdapter(adapter);
        dynamicTablayout.setupWithViewPager(giftViewPager);
        BGViewUtil.giftTab(getActivity(), dynamicTablayout, titleList);
        // With only two pages, a limit of 1 keeps both page fragments created while the user
        // switches tabs.
        giftViewPager.setOffscreenPageLimit(1);
        giftViewPager.setCurrentItem(0, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ties event delivery to the started lifetime: these subscribers are not sticky, so
        // selections posted while the fragment is stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /** A gift picked on the gift page is sent as bought. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGift(CuckooSelectGiftEvent event) {
        // MAIN thread mode means these fields are written on the same UI thread that runs onClick,
        // so a send always sees the latest selection.
        giftId = event.getGiftId();
        isSelectGift = true;
    }

    /** A gift picked on the bag page is sent from the bag. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMyGift(CuckooSelectMyGiftEvent event) {
        giftId = event.getGiftId();
        isSelectGift = false;
    }

    public void hideMenu() {
        // rl_menu is only assigned in initView, so this must be called after the view has been
        // created.
        rl_menu.setVisibility(View.GONE);
    }

    private QMUIPagerAdapter newAdaper() {
        qmuiPagerAdapter = new QMUIPagerAdapter() {

            @Override
            protected Object hydrate(ViewGroup container, int position) {
                return giftPageItemList.get(position);
            }

            @Override
            protected void populate(ViewGroup container, Object item, int position) {
                // A view can have only one parent, so the page is detached from any earlier
                // container first; otherwise addView would throw IllegalStateException.
                ViewGroup parent = (ViewGroup) giftPageItemList.get(position).getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                container.addView(giftPageItemList.get(position));
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object item) {
                container.removeView((View) item);
            }

            @Override
            public int getCount() {
                return giftPageItemList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        return qmuiPagerAdapter;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gift_count://礼物个数
                showPopTop();
                break;
            case R.id.btn_send: //发送
                // The string chosen here decides the endpoint, and doSendGift treats every value
                // other than "gift" as a bag send.
                if (isSelectGift) {
                    Log.e("i","gift");
                    doSendGift("gift");
                } else {
                    Log.e("i","backpack");
                    doSendGift("backpack");
                }
                break;
            case R.id.tv_get_money: //充值
                RechargeActivity.startRechargeActivity(getActivity());
                break;
            default:
                break;

        }
    }

    private void restarLayout() {
        // Restores the default state after a bag send: normal send drawable, hidden count button,
        // count 1 and no gift id, so a new bag item must be picked.
        qmuiRoundButton.setBackgroundResource(R.drawable.gift_sendgift_normal_drawable);
        giftCount.setVisibility(View.GONE);
        giftCountNum = 1;
        giftId = 0;
    }

    private void showPopTop() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.gift_count_pop_layout, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(inflate)
                .create();
        // The x offset is a seventh of the button height by integer division, e.g. height 70 gives
        // 10 px. The negative y offset (button height plus popup height plus 10) lifts the popup
        // so it appears above the button rather than below it.
        popWindow.showAsDropDown(giftCount, (giftCount.getHeight() / 7), -(giftCount.getHeight() + popWindow.getHeight() + 10));
        giftCountPopRv = (RecyclerView) inflate.findViewById(R.id.gift_count_pop_rv);
        //礼物数量列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        giftCountPopRv.setLayoutManager(linearLayoutManager);
        GiftCountNetAdaper giftCountNetAdaper = new GiftCountNetAdaper(getActivity(), mGiftCountList);
        giftCountPopRv.setAdapter(giftCountNetAdaper);
        giftCountNetAdaper.setClickItemListener(new GiftCountNetAdaper.ClickItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // Closes the popup and stores the picked count, e.g. position 4 reads "188",
                // giving giftCountNum 188 and the label "x188".
                popWindow.dissmiss();
                giftCountNum = Integer.parseInt(mGiftCountList.get(position));
                giftCount.setText("x" + giftCountNum);
            }
        });

    }


    public void setDoSendGiftListen(DoSendGiftListen sendGiftListen) {
        doSendGiftListen = sendGiftListen;
    }

    /**
     * 赠送礼物
     */
    private void doSendGift(final String where) {
        // The user id and token are read at send time, so the request uses whatever SaveData holds
        // at the moment of the click.
        String userId = SaveData.getInstance().getId();
        String token = SaveData.getInstance().getToken();
        // The count is sent as a decimal string, e.g. 33 becomes "33".
        String number = giftCountNum + "";
        String action;
        // Only the exact value "gift" uses the bought-gift action; "backpack" or any other value
        // uses the bag action.
        if ("gift".equals(where)) {
            action = "/deal_api/send_gift";
        } else {
            action = "/deal_api/send_bag_gift";
        }
        Api.doSendGift(userId, token, number, toUserId, giftId, chanelId, action, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoPrivateSendGif jsonObj = (JsonRequestDoPrivateSendGif) JsonRequestBase.getJsonObj(s, JsonRequestDoPrivateSendGif.class);
                // Code 1 means success. Any other code shows the server message in a long toast
                // and leaves the selection and count as they were.
                if (jsonObj.getCode() == 1) {
                    if (doSendGiftListen != null)
                        doSendGiftListen.onSuccess(jsonObj);
                    // Only bag sends reset the layout; after a bought gift, the selection and
                    // count are kept so the same gift can be sent again.
                    if (!"gift".equals(where))
                        restarLayout();
                } else {
                    ToastUtils.showLong(jsonObj.getMsg());
                }
            }
        });
    }

    /**
     * Called only when the reply code is 1, and receives the parsed reply object.
     */
    public interface DoSendGiftListen {
        void onSuccess(JsonRequestDoPrivateSendGif jsonRequestDoPrivateSendGif);
    }
}
