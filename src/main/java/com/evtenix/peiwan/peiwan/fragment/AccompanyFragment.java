/*
 * Runs a paged listing screen with a banner, a game picker, a gender picker and a filter popup.
 * Setup and pull-to-refresh both go through initData, which requests banner items and a list page.
 * Every list request sends the current page with the gender, game id, city, price bounds and
 * other-key fields, so each picker that changes them resets page to 1 before reloading. List
 * responses reach onLoadDataResult, which replaces dataList on page 1 and appends on later pages,
 * while onLoadDataFail undoes the page step of a failed load-more. Filter options are fetched per
 * game, and the filter popup will not open until a game id is set.
 */
package com.evtenix.peiwan.peiwan.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.stx.xhb.xbanner.XBanner;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.audiorecord.view.SmallSoundItemView;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.peiwan.activity.AccompanySkillDetailActivity;
import com.evtenix.peiwan.peiwan.activity.BecomeAccompanyActivity;
import com.evtenix.peiwan.peiwan.adaper.HomeTypeListAdapter;
import com.evtenix.peiwan.peiwan.adaper.HomeTypeListBean;
import com.evtenix.peiwan.peiwan.dialog.AccompanyFilterPopWindow;
import com.evtenix.peiwan.peiwan.dialog.AccompanyGameListDialog;
import com.evtenix.peiwan.peiwan.json.AccompanyBannerData;
import com.evtenix.peiwan.peiwan.json.FilteBean;
import com.evtenix.peiwan.peiwan.json.OrderCinfigBean;
import com.evtenix.peiwan.peiwan.json.StringsBean;
import com.evtenix.peiwan.ui.CuckooSearchActivity;
import com.evtenix.peiwan.ui.WebViewActivity;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.AccompanyListPopWindow;
import com.evtenix.peiwan.widget.RecommendView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 陪玩 首页fragment
 */
public class AccompanyFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, HomeTypeListAdapter.VoiceClickListener {
    /**
     * The three gender options shown by the gender popup. initFilterData rebuilds them, and a pick
     * re-flags them in place so that only the chosen entry is marked selected.
     */
    private List<StringsBean> sexList = new ArrayList<>();
    /**
     * Banner items kept so the banner click handler can look an item up by position. Each
     * successful banner response replaces the whole list.
     */
    private ArrayList<AccompanyBannerData.DataBean> rollImg = new ArrayList<AccompanyBannerData.DataBean>();
    @BindView(R.id.accompany_list_rv)
    protected RecyclerView accompanyListRv;
    @BindView(R.id.accompany_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    /**
     * Backing list shared with the adapter. setNewData on page 1 hands this same list over, so
     * later pages only need to add to it.
     */
    protected List<HomeTypeListBean.DataBean> dataList = new ArrayList<>();
    /**
     * 页码
     **/
    protected int page = 1;

    @BindView(R.id.mRollPagerView)
    XBanner xBanner;
    @BindView(R.id.game_accompany_only_tv)
    TextView gameNameTv;
    @BindView(R.id.game_accompany_sex_tv)
    TextView sexInfoTv;
    @BindView(R.id.et_key_word)
    EditText searchEt;
    @BindView(R.id.game_accompany_sex_arrow_iv)
    ImageView arrowSexIv;
    @BindView(R.id.game_accompany_filter_arrow_iv)
    ImageView arrowFilterIv;
    @BindView(R.id.recommend_view)
    RecommendView recommendView;
    /**
     * Typed as HomeTypeListAdapter so the voice listener can be set without a cast.
     */
    private HomeTypeListAdapter baseQuickAdapter;
    /**
     * A new popup is built on every gender click; this field only holds the latest one.
     */
    private AccompanyListPopWindow accompanyListPopWindow;
    private PopupWindow popMenu;
    /**
     * Current query fields. Within this class an empty value means unset, and each is sent as it
     * stands in every list request, so a change takes effect only on the next request.
     */
    private String gameId = "";
    private String sex = "";
    private String city = "";
    private String other = "";
    private String maxPrice = "";
    private String minPrice = "";

    private Intent intent;
    /**
     * These stay null until getFliterData first succeeds for a game. The filter popup receives
     * whatever they hold at the moment it opens.
     */
    private List<OrderCinfigBean.FeaturesBean> featuresList;
    private List<OrderCinfigBean.ConsumptionBean> priceList;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_accompany_layout, container, false);
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        accompanyListRv.setLayoutManager(manager);
        baseQuickAdapter = new HomeTypeListAdapter(getActivity(), dataList);
        accompanyListRv.setAdapter(baseQuickAdapter);
        // The fragment itself is the refresh listener, so a swipe lands in onRefresh below.
        mSwRefresh.setOnRefreshListener(this);
        // The fragment's onLoadMoreRequested advances the page when the list is scrolled to its
        // end.
        baseQuickAdapter.setOnLoadMoreListener(this, accompanyListRv);
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setEmptyView(R.layout.layout_empty);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setVoiceClickListener(this);
        // Refresh is enabled only while the app bar is fully expanded (offset 0), so the swipe
        // gesture cannot fire while the header is partly or fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(verticalOffset==0){
                    Log.e("addOnOffsetChanged","1");
                    mSwRefresh.setEnabled(true);
                }else{
                    Log.e("addOnOffsetChanged","2");
                    mSwRefresh.setEnabled(false);
                }
            }
        });
        recommendView.setDate(1);
        // The first load starts as soon as the views have been set up.
        initData();
    }

    /**
     * Banner items, the banner adapter and the first list page load independently; the gender
     * options are rebuilt with the current gender selected.
     */
    private void initData() {
        initXbannerData();
        initXbanner();
        initListData();
        initFilterData();
    }

    /**
     * Resetting page first makes the list request ask for page 1, which onLoadDataResult treats as
     * a replace. The spinner is turned off here at once, not in the callbacks.
     */
    @Override
    public void onRefresh() {
        page = 1;
        initData();
        mSwRefresh.setRefreshing(false);
    }


    /**
     * The selected flag comes from the current sex: for example, sex "2" marks only the third
     * entry, and an empty sex marks only the first.
     */
    private void initFilterData() {
        sexList.clear();
        sexList.add(new StringsBean("", "不限性别", TextUtils.isEmpty(sex)));
        sexList.add(new StringsBean("1", "只看男生", "1".equals(sex)));
        sexList.add(new StringsBean("2", "只看女生", "2".equals(sex)));
    }

    private void initListData() {
        // The page is sent as a string. Gson parses the reply, and code 1 counts as success; any
        // other code shows the server message and takes the failure path, as a transport error
        // does.
        Api.getAccompanyHomeData(page + "", sex + "", gameId, city, minPrice, maxPrice, other, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("AccompanyHomeData", s);
                HomeTypeListBean bean = new Gson().fromJson(s, HomeTypeListBean.class);
                if (bean.getCode() == 1) {
                    onLoadDataResult(bean.getData());
                } else {
                    showToastMsg(getContext(), bean.getMsg());
                    onLoadDataFail();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onLoadDataFail();
            }
        });
    }

    /**
     * Only load-more pages are rolled back: if page 3 fails, page returns to 2, so the next
     * load-more asks for 3 again. A failed page 1 leaves the list as it was.
     */
    private void onLoadDataFail() {
        if (page > 1) {
            page--;
            baseQuickAdapter.loadMoreFail();
        }
    }

    /**
     * Page 1 clears the old rows before the new ones are added, so a refresh or a new filter never
     * mixes results.
     */
    protected void onLoadDataResult(List<HomeTypeListBean.DataBean> list) {

        if (page == 1) {
            dataList.clear();
        }

        // An empty page marks the end so load-more stops asking. On page 1 it also leaves the list
        // empty, which brings up the empty view set in initView.
        if (list.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        dataList.addAll(list);
        // Page 1 goes through setNewData. Later rows are already in the shared list, so a
        // data-changed notice is enough.
        if (page == 1) {
            baseQuickAdapter.setNewData(dataList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void initXbannerData() {
        // On code 1 the banner items are replaced and autoplay restarts. Other codes and errors
        // leave the current banner untouched.
        Api.getHomeBannerData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AccompanyBannerData bannerData = new Gson().fromJson(s, AccompanyBannerData.class);
                if (bannerData.getCode() == 1) {
                    List<AccompanyBannerData.DataBean> list = bannerData.getData();
                    rollImg.clear();
                    rollImg.addAll(list);
                    xBanner.setBannerData(R.layout.banner_custom_layout, rollImg);
                    xBanner.startAutoPlay();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * Sets how each banner page draws and what a tap does. This has no network dependency, so it
     * can run before the items arrive.
     */
    private void initXbanner() {
        /**
         * 广告页面
         */
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.custom_imageview_layout);
                // The model is cast to the same DataBean type that initXbannerData passes to the
                // banner.
                Utils.loadHttpImg(((AccompanyBannerData.DataBean) model).getImage(), imageView);
            }
        });
        //xBanner点击事件
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The lookup uses rollImg by position, so it matches the items last given to the
                // banner.
                AccompanyBannerData.DataBean dataBean = rollImg.get(position);
                // Only items that have both a url and a title open a web page; the "#order_page"
                // url is left without an action here.
                if (dataBean.getUrl() != null && dataBean.getTitle() != null && !dataBean.getUrl().equals("#order_page")) {
                    WebViewActivity.openH5Activity(getContext(), true, dataBean.getTitle(), dataBean.getUrl());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.game_accompany_only_ll, R.id.game_accompany_sex_ll, R.id.iv_become_god_iv, R.id.game_accompany_filter_ll, R.id.et_key_word})
    public void onClick(View view) {
        // A single handler serves all five bound views; ButterKnife routes their clicks here.
        switch (view.getId()) {
            case R.id.game_accompany_only_ll:
                /**选择游戏**/
                AccompanyGameListDialog accompanyGameListDialog = new AccompanyGameListDialog(getActivity());
                accompanyGameListDialog.show();
                // The listener is attached after show; the selection only fires on a user pick, so
                // the order does not lose events.
                accompanyGameListDialog.setSelectItemListener(new AccompanyGameListDialog.SelectItemListener() {
                    @Override
                    public void onDissmissListener() {

                    }

                    @Override
                    public void onSelectItemListener(String gid, String gname) {
                        page = 1;
                        gameId = gid;
                        gameNameTv.setText(gname);
                        toInitFilterData();
                        getFliterData();
                        initListData();
                    }
                });
                break;
            case R.id.game_accompany_sex_ll:
                /**选择性别**/
                arrowSexIv.setImageResource(R.mipmap.arrow_up);
                // The arrow flips up on open and back down in onDissmissListener.
                accompanyListPopWindow = new AccompanyListPopWindow(getActivity());
                accompanyListPopWindow.showAsDropDown(accompanyListPopWindow, sexInfoTv, 0, 2);
                accompanyListPopWindow.setData(sexList);
                /**弹窗监听***/
                accompanyListPopWindow.setSelectItemListener(new AccompanyListPopWindow.SelectItemListener() {
                    @Override
                    public void onDissmissListener() {
                        arrowSexIv.setImageResource(R.mipmap.arrow_down);
                    }

                    @Override
                    public void onSingerSelectItemListener(int index) {
                        // Marks only the picked entry as selected, so reopening the popup shows
                        // the current choice.
                        for (int i = 0; i < sexList.size(); i++) {
                            if (i == index) {
                                sexList.get(i).setSelect(true);
                            } else {
                                sexList.get(i).setSelect(false);
                            }
                        }
                        sexInfoTv.setText(sexList.get(index).getTitle());
                        page = 1;
                        // The picked id becomes the query value: empty for no limit, or "1" or
                        // "2".
                        sex = sexList.get(index).getId();
                        initListData();
                    }
                });
                toTraspPopWindow(accompanyListPopWindow);
                break;
            case R.id.iv_become_god_iv:
                intent = new Intent(getContext(), BecomeAccompanyActivity.class);
                startActivity(intent);
                break;
            case R.id.game_accompany_filter_ll:
                /**选择筛选**/
                if (TextUtils.isEmpty(gameId)) {
                    ToastUtils.showShort("筛选功能需要先选择游戏分类");
                    return;
                }
                arrowFilterIv.setImageResource(R.mipmap.arrow_up);
                // Besides the options, the popup is told whether a city filter is currently set.
                final AccompanyFilterPopWindow filterPopWindow = new AccompanyFilterPopWindow(getActivity(), featuresList, priceList, !TextUtils.isEmpty(city));
                // Anchored under the gender label, in the same spot as the gender popup.
                filterPopWindow.showAsDropDown(filterPopWindow, sexInfoTv, 0, 2);
                toTraspPopWindow(filterPopWindow);
                filterPopWindow.setSelectItemListener(new AccompanyFilterPopWindow.SelectItemListener() {
                    @Override
                    public void onSelectItemListener(FilteBean filteBean) {
                        // All four filter values are taken from the FilteBean, replacing the
                        // earlier ones rather than merging with them.
                        page = 1;
                        other = filteBean.getOtherKey();
                        maxPrice = filteBean.getMaxPrice();
                        minPrice = filteBean.getMinPrice();
                        city = filteBean.getCity();
                        initListData();
                        // The request above already used the chosen values; a reset (all four
                        // empty) then clears the stored filters and reloads the options.
                        if(TextUtils.isEmpty(filteBean.getOtherKey()) && TextUtils.isEmpty(city) && TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)){
                            toInitFilterData();
                            getFliterData();
                        }
                    }

                    @Override
                    public void onDissmissListener() {
                        arrowFilterIv.setImageResource(R.mipmap.arrow_down);
                    }
                });

                break;
            case R.id.et_key_word:
                // Tapping the search box opens the separate search screen instead of filtering
                // this list.
                startActivity(new Intent(getActivity(), CuckooSearchActivity.class));
                break;

        }
    }

    /**
     * Clears only the four filter fields; gameId and sex are kept.
     */
    private void toInitFilterData() {
        city = "";
        maxPrice = "";
        minPrice = "";
        other = "";
    }

    private void getFliterData() {
        // Sends the stored user id and token with the game id. On code 1 both option lists are
        // replaced; otherwise a toast shows and the previous lists stay.
        Api.getFliterData(SaveData.getInstance().id, SaveData.getInstance().token, gameId + "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getOrderConfigData", s);

                OrderCinfigBean filterBean = new Gson().fromJson(s, OrderCinfigBean.class);
                if (filterBean.getCode() == 1) {
                    OrderCinfigBean.OrderDataBean data = filterBean.getData();
                    featuresList = data.getList();
                    priceList = data.getPrice();
                } else {
                    ToastUtils.showShort(filterBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {
    }

    private void toTraspPopWindow(PopupWindow pop) {
    }

    /**
     * The page is advanced before the request, and onLoadDataFail steps it back if the load fails.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        initListData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), AccompanySkillDetailActivity.class);
        intent.putExtra("rid", dataList.get(position).getId() + "");
        startActivity(intent);
    }

    @Override
    public void onVoiceClickListener(SmallSoundItemView smallSoundItemView, int position) {
        AudioPlaybackManager.getInstance().stopAudio();
        smallSoundItemView.playSound();
    }

    @Override
    public void onPause() {
        AudioPlaybackManager.getInstance().stopAudio();
        super.onPause();
    }

}
