/*
 * A gift-sending panel for a live room. It offers two pages of gifts (store gifts and gifts from
 * the user's bag), a horizontal list for picking recipients and a vertical list for picking a
 * count. init wires the listeners first, then starts requests for the store gift list, the bag
 * list and the coin balance. Gift selection arrives from outside through refreshGiftSelectStatus
 * and refreshMyGiftSelectStatus, and setType decides how recipients are chosen before it loads
 * them. clickSend works out the recipient ids, then picks the bag or store endpoint by isMyGift
 * and sends with the count from getGifCount. On success it reports to SendGiftViewCallback and,
 * once per recipient, to RoomCallBack.
 */
package com.evtenix.peiwan.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.CuckooGiftListPageAdapter;
import com.evtenix.peiwan.adapter.MyBagGiftPageAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.json.JsonDoRequestGiftUserList;
import com.evtenix.peiwan.json.JsonRequest;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestDoGetWealthPage;
import com.evtenix.peiwan.json.JsonRequestGetGiftList;
import com.evtenix.peiwan.json.live.LiveGetGift;
import com.evtenix.peiwan.json.live.LiveGiftToBean;
import com.evtenix.peiwan.json.live.LiveSendGiftBackBean;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.GifCountBean;
import com.evtenix.peiwan.modle.GiftModel;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.ui.CuckooSelectMyGiftEvent;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveSendGiftNewView extends RelativeLayout {

    private Context context;

    /**
     * Optional listener for send results; every use checks it for null first.
     */
    private SendGiftViewCallback mCallback;
    private View btn_send;
    private LinearLayout ll_gift,ll_bag;
    private View ll_charge;
    private TextView tv_diamonds;

    private View ll_send_gift_all;
    private View ll_send_gift_bag;

    private LinearLayout llpoint;
    private QMUIViewPager vpg_content,vpg_content_bag;
    private CuckooGiftListPageAdapter mAdapterGift;
    private LinearLayout ll_point_bag;
    private MyBagGiftPageAdapter myBagGiftPageAdapter;

    private int lastPosition;     //记录上一次选中的分页位置  初始值0
    private int lastPositionBag;     //记录上一次选中的背包分页位置  初始值0


    private String room_id;
    /**
     * clickSend treats every value other than 1 the way it treats 2, so before setType runs (type
     * is 0) a picked user is required.
     */
    private int type; //1 送给房主，2 显示用户列表选中指定人送
    private RecyclerView user_list;
    private BaseQuickAdapter selectToUserAdapter;
    /**
     * Flags that run parallel to users: index i is true when users.get(i) is picked.
     * requetGetUserList replaces it with a new array of users.size(), so both lists always have
     * the same length. It starts empty, so isSel is false until the list loads.
     */
    private boolean[] selUsers ={};
    private List<JsonDoRequestGiftUserList.GiftUserListBean> users = new ArrayList<>();
    /**
     * Id to preselect when the recipient list loads; setType(1) overwrites it with the room
     * creator's id.
     */
    private String toUserId;
    private RoomCallBack roomCallback;
    private TextView tv_all_user;
    private LinearLayout ll_user_list;



    private RecyclerView count_list;
    private BaseQuickAdapter giftCountAdapter;
    /**
     * Count options from the server, read together with count_sel. While it is null the count is
     * 1. An entry with id "-1" is the bag-only "all" option, added locally.
     */
    private List<GifCountBean.DataBean> count_data;
    private int count_sel = 0;
    private TextView tv_count;

    /**
     * True while the bag section is shown. It picks the send endpoint, which set of selection
     * fields is used and how getGifCount reads the count.
     */
    private boolean isMyGift = false;


    //选中礼物信息
    private int selectGiftId;
    private String selectGifName;
    private String selectGifSvgaUrl;
    private String selectGifImg;
    /**
     * Room share of the selected store gift. sendGifHint multiplies it by the count.
     */
    private int room_divide_info;

    //选中背包礼物信息
    private int selectMyGiftId;
    private String selectMyGifName;
    private String selectMyGifSvgaUrl;
    private String selectMyGifImg;
    private int selectMyRoomDivideInfo;


    /**
     * Number owned of the selected bag gift; it is sent as the count when the "all" option is
     * chosen.
     */
    private String selectMyGitNum;



    /**
     * Each constructor goes through init, so the panel is built the same way from code or from
     * XML.
     */
    public LiveSendGiftNewView(Context context) {
        super(context);
        init(context);
    }

    public LiveSendGiftNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSendGiftNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setCallback(SendGiftViewCallback callback) {
        mCallback = callback;
    }


    protected void init(Context context) {
        this.context = context;
        // Inflated without a parent and then added as the only child. The findViewById lookups
        // below search this view's tree, so they must come after addView.
        View rootView = inflate(context, R.layout.view_live_send_gift_new, null);
        addView(rootView);

        user_list = findViewById(R.id.user_list);
        count_list = findViewById(R.id.count_list);

        ll_send_gift_all = findViewById(R.id.ll_send_gift_all);
        ll_send_gift_bag = findViewById(R.id.ll_send_gift_bag);
        // The panel starts on the store section; the bag section and the bag tab are hidden.
        ll_send_gift_bag.setVisibility(View.GONE);
        vpg_content = findViewById(R.id.vpg_content);
        vpg_content_bag = findViewById(R.id.vpg_content_bag);
        ll_gift = findViewById(R.id.ll_gift);
        ll_bag = findViewById(R.id.ll_bag);
        ll_bag.setVisibility(View.GONE);
        ll_charge = findViewById(R.id.ll_charge);
        tv_diamonds = findViewById(R.id.tv_diamonds);
        btn_send = findViewById(R.id.btn_send);
        llpoint = findViewById(R.id.ll_point);
        ll_point_bag = findViewById(R.id.ll_point_bag);
        ll_user_list = findViewById(R.id.ll_user_list);
        tv_all_user = findViewById(R.id.tv_all_user);
        // This must run before requestGiftData: initSlidingView creates mAdapterGift, which
        // requestGiftData reads right away.
        register();


        // The three requests below are asynchronous, and their responses may arrive in any order.
        requestGiftData();   //请求服务器获取礼物列表
        requestBagData(false);
        requestGetWealthPageInfo();
        initChoiseUser();
        initChoiseCount();

    }

    /**
     * 初始化选人
     */
    private void initChoiseUser() {
        // Horizontal row of recipient avatars; its data is the users list, filled by
        // requetGetUserList.
        user_list.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        user_list.setAdapter(selectToUserAdapter = new BaseQuickAdapter<JsonDoRequestGiftUserList.GiftUserListBean, BaseViewHolder>(R.layout.send_gif_user_item) {
            @Override
            protected void convert(BaseViewHolder helper, JsonDoRequestGiftUserList.GiftUserListBean item) {
                CircleImageView icon = helper.getView(R.id.icon);
                // Location 1 shows the owner badge in place of the seat label.
                if(item.getLocation()==1) {
                    helper.getView(R.id.im_fangzhu).setVisibility(VISIBLE);
                    helper.getView(R.id.tv_location).setVisibility(GONE);
                }else
                {
                    helper.getView(R.id.im_fangzhu).setVisibility(GONE);
                    helper.getView(R.id.tv_location).setVisibility(VISIBLE);
                }
                // Looks up the flag by adapter position. This relies on selUsers matching the
                // adapter data, which requetGetUserList keeps true by rebuilding both together.
                if(selUsers[helper.getAdapterPosition()])
                {
                    icon.setBorderColor(getResources().getColor(R.color.gift_user_select_color));
                    helper.getView(R.id.rl_user_location).setBackgroundResource(R.drawable.bg_live_gift_user_select);
                }else
                {
                    icon.setBorderColor(getResources().getColor(R.color.gift_user_unselect_color));
                    helper.getView(R.id.rl_user_location).setBackgroundResource(R.drawable.bg_live_gift_user_unselect);
                }
                BGViewUtil.loadUserIcon(item.getAvatar(),icon);
            }
        });
        selectToUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one recipient. Several can be picked at once, and getSendUID joins all
                // of them.
                if(!selUsers[position]){
                    selUsers[position] = true;
                }else{
                    selUsers[position] = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Switches the tab styling and shows the bag section. The count choice is left as it is; the
     * bag tab listener handles the count list.
     */
    private void selectMyGift()
    {
        ((TextView)findViewById(R.id.tv_my_gift)).setTextColor(getResources().getColor(R.color.white));
        ((TextView)findViewById(R.id.tv_buy_gift)).setTextColor(Color.parseColor("#A79FAE"));

        findViewById(R.id.view_my_gift_underline).setVisibility(View.VISIBLE);
        findViewById(R.id.view_buy_gift_underline).setVisibility(View.GONE);
        ll_send_gift_all.setVisibility(View.GONE);
        ll_send_gift_bag.setVisibility(View.VISIBLE);
        isMyGift = true;
    }

    private void selectBuyGift()
    {
        ((TextView)findViewById(R.id.tv_my_gift)).setTextColor(Color.parseColor("#A79FAE"));
        ((TextView)findViewById(R.id.tv_buy_gift)).setTextColor(getResources().getColor(R.color.white));

        findViewById(R.id.view_my_gift_underline).setVisibility(View.GONE);
        findViewById(R.id.view_buy_gift_underline).setVisibility(View.VISIBLE);

        ll_send_gift_all.setVisibility(View.VISIBLE);
        ll_send_gift_bag.setVisibility(View.GONE);

        isMyGift = false;
    }

    /**
     * The count list stays hidden until click_count is tapped. "x 1" matches the count that
     * getGifCount returns while count_data is null.
     */
    private void initChoiseCount() {
        tv_count = findViewById(R.id.tv_count);
        tv_count.setText("x 1");
        count_list.setVisibility(INVISIBLE);
        count_list.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        count_list.setAdapter(giftCountAdapter = new BaseQuickAdapter<GifCountBean.DataBean, BaseViewHolder>(R.layout.sel_count_item) {
            @Override
            protected void convert(BaseViewHolder helper, GifCountBean.DataBean item) {
                // The "all" row has no sum, so only its name is bound.
                if (item.getId().equals("-1")) {
                    helper.setText(R.id.name,item.getName());
                }else {
                    helper.setText(R.id.name,item.getName());
                    helper.setText(R.id.num,item.getSum());
                }
            }
        });
        giftCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // count_sel is the index getGifCount later reads, so the label and the sent count
                // stay in step. For example, picking a row whose sum is "10" shows "x 10", and the
                // next send uses "10".
                count_sel = position;
                giftCountAdapter.notifyDataSetChanged();
                count_list.setVisibility(INVISIBLE);
                if (count_data.get(position).getId().equals("-1")) {
                    tv_count.setText("x "+ count_data.get(position).getName());
                }else
                {
                    tv_count.setText("x "+ count_data.get(position).getSum());
                }
            }
        });
    }

    private void register()
    {
        initSlidingView();
        btn_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSend();
            }
        });
        ll_charge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.startRechargeActivity(context);
            }
        });

        ll_gift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBuyGift();
                // The "all" entry only makes sense for bag gifts. Leaving the bag with it chosen
                // resets the count to 1 and drops the list, so the next open fetches it again
                // without that entry.
                if (count_data != null && count_data.get(count_sel).getId().equals("-1")) {
                    count_sel = 0;
                    count_data = null;
                    giftCountAdapter.setNewData(null);
                    tv_count.setText("x 1");
                }
            }
        });

        ll_bag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMyGift();
                // Closes an open count list so that it is fetched again on its next open, and that
                // fetch appends "all" now that isMyGift is true.
                if(count_list.getVisibility()==View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_out);
                    count_list.startAnimation(animation);
                    count_list.setVisibility(View.INVISIBLE);
                }

            }
        });



        findViewById(R.id.click_count).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the count list with a slide animation. Each open fetches the options
                // again.
                if(count_list.getVisibility()==View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_out);
                    count_list.startAnimation(animation);
                    count_list.setVisibility(View.INVISIBLE);
                }else {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in);
                    count_list.startAnimation(animation);
                    count_list.setVisibility(View.VISIBLE);
                    Api.getGifCountList(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            GifCountBean responsebean = GifCountBean.get(s);
                            count_data = responsebean.getData();
                            // The "all" entry depends on which tab is active when the response
                            // arrives, not when the list was opened.
                            if(isMyGift)
                            {
                                GifCountBean.DataBean dataBean = new GifCountBean.DataBean();
                                dataBean.setId("-1");
                                dataBean.setName("全部");
                                count_data.add(dataBean);
                            }
                            giftCountAdapter.setNewData(count_data);
                            giftCountAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        tv_all_user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects every recipient; users.size() equals selUsers.length because both are
                // rebuilt together.
                for(int i =0; i<users.size();i++){
                    selUsers[i] = true;
                }
                selectToUserAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Sets up both pagers. Each has a row of dots, one per page, and the page listener disables
     * the previously enabled dot and enables the new one, with lastPosition/lastPositionBag
     * tracking which dot that is.
     */
    private void initSlidingView()
    {
        //初始化礼物列表
        mAdapterGift = new CuckooGiftListPageAdapter(context);
        vpg_content.setAdapter(mAdapterGift);

        vpg_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Relies on one dot per page; requestGiftData builds the dots from the adapter's
                // page count.
                llpoint.getChildAt(lastPosition).setEnabled(false);
                llpoint.getChildAt(position).setEnabled(true);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //初始化我的背包礼物列表
        myBagGiftPageAdapter = new MyBagGiftPageAdapter(context);
        vpg_content_bag.setAdapter(myBagGiftPageAdapter);


        vpg_content_bag.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // The same dot handling for the bag pager; requestBagData builds these dots.
                ll_point_bag.getChildAt(lastPositionBag).setEnabled(false);
                ll_point_bag.getChildAt(position).setEnabled(true);
                lastPositionBag = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Fetches the user's coin balance. The label changes only when the response code is 1.
     */
    private void requestGetWealthPageInfo()
    {
        Api.doRequestGetWealthPageInfo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoGetWealthPage jsonRequest = (JsonRequestDoGetWealthPage) JsonRequestDoGetWealthPage.getJsonObj
                        (s, JsonRequestDoGetWealthPage.class);
                if (jsonRequest.getCode()==1)
                {
                    tv_diamonds.setText(jsonRequest.getCoin());
                }
            }
        });
    }

    /**
     * With isRefreshBagList false (first load) the dots are always rebuilt. With true (after a
     * send) they are rebuilt only if the page count changed. For example, if the bag drops from 3
     * pages to 2, the dots become 2 and the first one is enabled.
     */
    private void requestBagData(boolean isRefreshBagList)
    {
        Api.doRequestGetMyGift(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),new JsonCallback(){

            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestGetGiftList jsonRequest = (JsonRequestGetGiftList) JsonRequestBase.getJsonObj
                        (s, JsonRequestGetGiftList.class);
                if (jsonRequest.getCode()==1)
                {
                    setBagDataGift(jsonRequest.getList());
                    //添加分页按钮
                    if(!isRefreshBagList || ll_point_bag.getChildCount() != myBagGiftPageAdapter.getCount()) {
                        // Clears the old dots so their count equals the new page count.
                        ll_point_bag.removeAllViews();
                        for (int i = 0; i < myBagGiftPageAdapter.getCount(); i++) {
                            //添加点
                            View view_point = new View(context);
                            view_point.setBackgroundResource(R.drawable.point_selector);
                            //设置点的宽高
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8, 8);
                            //如果是第一个点，父容器不添加边距
                            if (i != 0) {
                                //设置点的间距 20像素
                                params.leftMargin = 20;
                            }
                            //默认颜色是不可用状态
                            view_point.setEnabled(false);
                            ll_point_bag.addView(view_point, params);
                        }

                        //给第一个页面初始化为选中状态
                        lastPositionBag = 0;
                        // The null check covers a bag with zero pages, where no dot exists.
                        if (ll_point_bag.getChildAt(0) != null) {
                            ll_point_bag.getChildAt(0).setEnabled(true);
                        }
                    }
                    // Applies the highlight for the remembered bag selection again after the data
                    // was replaced.
                    myBagGiftPageAdapter.refreshGiftSelectStatus(selectMyGiftId);
                }else
                {
                    ToastUtils.showLong(jsonRequest.getMsg());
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
     * 初始化获取礼物列表
     */
    public void requestGiftData()
    {
        // Fetches only while the store adapter is empty; once data is loaded, later calls only
        // redraw. A failed fetch leaves it empty, so the next call tries again.
        if (mAdapterGift.getCount() <= 0) {
            Api.getliveGifts(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new JsonCallback() {

                @Override
                public Context getContextToJson() {
                    return getContext();
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LiveGetGift get = LiveGetGift.objectFromData(s);
                    if (get.getCode() == 1) {
                        setDataGift(get.getData());

                        //添加分页按钮
                        for (int i = 0; i < mAdapterGift.getCount(); i++) {
                            //添加点
                            View view_point = new View(context);
                            view_point.setBackgroundResource(R.drawable.point_selector);
                            //设置点的宽高
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8,8);
                            //如果是第一个点，父容器不添加边距
                            if (i != 0) {
                                //设置点的间距 20像素
                                params.leftMargin = 20;
                            }
                            //默认颜色是不可用状态
                            view_point.setEnabled(false);
                            llpoint.addView(view_point, params);
                        }

                        //给第一个页面初始化为选中状态
                        lastPosition = 0;
                        if (llpoint.getChildAt(0) != null) {
                            llpoint.getChildAt(0).setEnabled(true);
                        }
                    } else {
                        ToastUtils.showLong(get.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ToastUtils.showLong(e.getMessage());
                }

            });
        } else
        {
            mAdapterGift.notifyDataSetChanged();
        }
    }
    /**
     * Works out the recipients, checks that a gift is chosen, then sends through the bag or the
     * store endpoint.
     */
    private void clickSend()
    {
        String sendId;
        // Type 1 always sends to the room creator. Otherwise at least one recipient must be
        // picked, and sendId may be a comma-joined list of ids.
        if(type==1)
        {
            sendId = LiveInformation.getInstance().getCreaterId();
        }else
        {
            if(isSel())
            {
                sendId = getSendUID();
            }else
            {
               ToastUtils.showShort("请选择用户");
                return;
            }
        }

        //背包礼物
        if(isMyGift)
        {
            // A gift id of 0 or less means nothing is chosen; the field starts at 0.
            if(selectMyGiftId <=0)
            {
                ToastUtils.showShort("请选择礼物");
                return;
            }
            // This compares the current user's id with the recipient id. users
            // already excludes the current user, because requetGetUserList filters it out.
            if (SaveData.getInstance().getId().equals(sendId))
            {
                ToastUtils.showLong("不能给自己送礼物！");
                return;
            }
            // The room id comes from the current room info held by LiveInformation, and the count
            // is the string from getGifCount.
            Api.sendBagGift(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), LiveInformation.getInstance().getRoomInfo().getVoice().getId(),
                    String.valueOf(selectMyGiftId),sendId,getGifCount(), new JsonCallback() {

                        @Override
                        public Context getContextToJson() {
                            return getContext();
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            JsonRequest jsonRequest = JsonRequest.getJsonObj(s);
                            if (jsonRequest.getCode() == 1) {
                                // The bag is reloaded on success and on failure, so the counts
                                // shown follow the server either way.
                                requestBagData(true);
                                LiveSendGiftBackBean get = LiveSendGiftBackBean.objectFromData(s);
                                if (mCallback != null) {
                                    mCallback.onSendGiftSuccess(get);
                                }
                                // Room income is the share times the count; for example, a share
                                // of 5 with count "10" gives 50.
                                sendGifHint(get.getData(),selectMyRoomDivideInfo* Integer.parseInt(getGifCount()));
                            } else {
                                requestBagData(true);
                                ToastUtils.showLong(jsonRequest.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtils.showLong(e.getMessage());
                        }

                    });

            return;
        }

        if(selectGiftId <= 0)
        {
            ToastUtils.showShort("请选择礼物");
            return;
        }

        Api.sendGift(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
        LiveInformation.getInstance().getRoomInfo().getVoice().getId(), "", String.valueOf(selectGiftId),sendId,getGifCount(), new JsonCallback() {

            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequest jsonRequest = JsonRequest.getJsonObj(s);
                if (jsonRequest.getCode() == 1) {
                    LiveSendGiftBackBean get = LiveSendGiftBackBean.objectFromData(s);
                    // A store send costs coins, so the balance label and the user's level are
                    // updated from the response.
                    tv_diamonds.setText(get.getCoin());
                    SaveData.getInstance().updateLevel(get.getData().getFrom_level());
                    if (mCallback != null) {
                        mCallback.onSendGiftSuccess(get);
                    }
                    // The same income formula with the store gift's share; for example, a share of
                    // 3 with count "1" gives 3.
                    sendGifHint(get.getData(),room_divide_info* StringUtils.toInt(getGifCount()));
                } else {
                    ToastUtils.showLong(jsonRequest.getMsg());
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
     * Loads possible recipients for room_id, skips the current user, and rebuilds selUsers so that
     * only the toUserId match starts out picked.
     */
    private void requetGetUserList() {

        Api.doGetGiftEarningsUser(room_id,new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonDoRequestGiftUserList jsonDoRequestGiftUserList = (JsonDoRequestGiftUserList) JsonDoRequestGiftUserList.getJsonObj(s,JsonDoRequestGiftUserList.class);
                if(jsonDoRequestGiftUserList.isOk())
                {
                    users.clear();
                    for (JsonDoRequestGiftUserList.GiftUserListBean gift : jsonDoRequestGiftUserList.getList()) {
                        if(!gift.getUser_id().equals(SaveData.getInstance().getId()))
                        {
                            users.add(gift);
                        }
                    }
                    // The new array clears every earlier pick. A user is preselected only when
                    // toUserId is set and equals that user's id.
                    selUsers = new boolean[users.size()];
                    for(int i = 0;i<users.size();i++)
                    {
                        if(toUserId !=null && users.get(i).getUser_id().equals(toUserId))
                        {
                            selUsers[i] = true;
                        }else
                        {
                            selUsers[i] = false;
                        }
                    }
                    // Data and flags are replaced together, which keeps the index lookup in
                    // convert valid.
                    selectToUserAdapter.setNewData(users);
                    selectToUserAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void clickChoiceUser()
    {
        if(user_list.getVisibility() == View.VISIBLE)
        {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_out);
            user_list.startAnimation(animation);
            user_list.setVisibility(View.INVISIBLE);
        }else
        {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in);
            user_list.startAnimation(animation);
            user_list.setVisibility(View.VISIBLE);
            requetGetUserList();
        }
    }

    /**
     * Replaces the store gift pages and redraws the pager.
     */
    public void setDataGift(List<LiveGetGift.DataBean> data) {
        mAdapterGift.updateData(data);
        vpg_content.getAdapter().notifyDataSetChanged();

    }

    /**
     * Replaces the bag gift pages; called on each successful bag request, including the reload
     * after a send.
     */
    public void setBagDataGift(List<GiftModel> data) {
        myBagGiftPageAdapter.updateData(data);
        myBagGiftPageAdapter.notifyDataSetChanged();
        vpg_content_bag.getAdapter().notifyDataSetChanged();

    }

    /**
     * Copies the chosen store gift. clickSend uses its id, and sendGifHint uses its name,
     * animation, image and room share.
     */
    public void refreshGiftSelectStatus(CuckooSelectGiftEvent event) {
        selectGiftId = event.getGiftId();
        selectGifName = event.getGiftname();
        selectGifSvgaUrl = event.getGifSvgaUrl();
        selectGifImg = event.getGiftImg();
        room_divide_info = event.getRoom_divide_info();
        mAdapterGift.refreshGiftSelectStatus(selectGiftId);
    }

    /**
     * Copies the chosen bag gift, including the number owned, which the "all" count option sends.
     */
    public void refreshMyGiftSelectStatus(CuckooSelectMyGiftEvent event) {
        selectMyGiftId = event.getGiftId();
        selectMyGifName = event.getGiftname();
        selectMyGifSvgaUrl = event.getGifSvgaUrl();
        selectMyGifImg = event.getGiftImg();
        selectMyRoomDivideInfo = event.getRoom_divide_info();
        selectMyGitNum = event.getNum();
        myBagGiftPageAdapter.refreshGiftSelectStatus(selectMyGiftId);
    }

    /**
     * Returns the count as a string. With count_data null it returns "1". With the bag tab and the
     * "all" row chosen it returns the number owned; otherwise it returns the chosen row's sum. For
     * example, on the bag tab with 7 owned and "all" chosen, it returns "7".
     */
    private String getGifCount()
    {
        if (isMyGift)
        {
            String numStr="1";
            if(count_data==null){
                return numStr;
            }
            if (count_data.get(count_sel).getId().equals("-1")) {
                return selectMyGitNum;
            }else
            {
                return count_data.get(count_sel).getSum();
            }

        }else
        {
            if(count_data==null){
               return "1";
            }else {
                return count_data.get(count_sel).getSum();
            }
        }
    }

    /**
     * True when any flag is set, and false for an empty array; the single-entry branch gives the
     * same result the loop would.
     */
    private boolean isSel()
    {
        boolean isSel=false;
        if(selUsers.length==1)
        {
            if(selUsers[0])
            {
                isSel=true;

            }else
            {
                isSel=false;
            }
        }else
        {
            for(int i=0;i<selUsers.length;i++)
            {
                if(selUsers[i])
                {
                    isSel = true;
                    break;
                }
            }
        }
        return isSel;
    }

    /**
     * Reports the send once for each recipient in the response, using the bag or store selection
     * fields by isMyGift. roomCallback is called with no null check, so setRoomCallback has to
     * come before a send succeeds. getGifCount is read again here, so it uses the count selection
     * at the moment the response arrives.
     */
    private void sendGifHint(LiveGiftToBean dataBean,int giftIncome){
        if(dataBean.getTo_user().size()>0) {
            for(int i=0;i<dataBean.getTo_user().size();i++){
                if (isMyGift) {
                    roomCallback.onRoomCallbackSendGif((UserModel) dataBean.getTo_user().get(i), "送出 "+getGifCount() + "个" + selectMyGifName, selectMyGifSvgaUrl, selectMyGifName, getGifCount(),selectMyGiftId, selectMyGifImg,dataBean.getTotal_ticket(),giftIncome);
                }else{
                    roomCallback.onRoomCallbackSendGif((UserModel) dataBean.getTo_user().get(i), "送出 "+getGifCount() + "个" + selectGifName, selectGifSvgaUrl, selectGifName, getGifCount(),selectGiftId, selectGifImg,dataBean.getTotal_ticket(),giftIncome);
                }
            }
        }
    }


    private int selSize(){
        int ip=0;
        for(int i =0;i<selUsers.length;i++){
            if(selUsers[i]){
                ip++;
            }
        }
        return ip;
    }

    /**
     * Joins the ids of the picked users with commas, in list order. For example, users a, b, c
     * with flags true, false, true give "a,c".
     */
    private String getSendUID(){
        StringBuilder stringBuilder = new StringBuilder();
        for(int i =0;i<users.size();i++){
            if(selUsers[i]){
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(users.get(i).getUser_id());
            }
        }
        Log.i("礼物", "getSendUID: "+stringBuilder.toString());
        return stringBuilder.toString();
    }


    /**
     * Set this before setType, because setType loads the recipient list for this room id.
     */
    public void setRoomId(String room_id)
    {
        this.room_id = room_id;
    }

    /**
     * Takes effect when the recipient list next loads, so set it before setType.
     */
    public void setToUserId(String to_user_id)
    {
        this.toUserId = to_user_id;
    }

    public void setRoomCallback(RoomCallBack roomCallback) {
        this.roomCallback = roomCallback;
    }

    /**
     * Type 2 shows the recipient picker. Type 1 hides it and targets the room creator. Any value
     * loads the recipient list.
     */
    public void setType(int type)
    {
        this.type = type;
        if(type==2)
        {
            ll_user_list.setVisibility(VISIBLE);
        }else if(type==1)
        {
            toUserId = LiveInformation.getInstance().getCreaterId();
            ll_user_list.setVisibility(GONE);
        }
        requetGetUserList();
    }


    /**
     * Listener for the host screen; of its methods, only onSendGiftSuccess is called in this
     * class.
     */
    public interface SendGiftViewCallback {
        void onSendMsg(String msg);

        void onSendGiftSuccess(LiveSendGiftBackBean result);

        void onCancel();

        void onClickSend(LiveGetGift.DataBean item, int num);
    }
}
