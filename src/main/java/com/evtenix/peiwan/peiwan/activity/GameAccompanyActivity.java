/*
 * Lists players for one game in a two-column grid, paging through a server endpoint with
 * pull-to-refresh and load-more. The game comes from the "game" intent extra. Its id, the page
 * number and four filter strings (sort, sex, consumption, features) are sent on every request. The
 * sort popup, the sex popup and the right-hand drawer fragment's filter callback each change
 * filters, reset page to 1 and reload. Results flow into onLoadDataResult, which replaces the list
 * on page 1 and appends otherwise; onLoadDataFailed rolls page back so a failed load-more can be
 * retried.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.peiwan.adaper.HomeTypeListAdapter;
import com.evtenix.peiwan.peiwan.adaper.HomeTypeListBean;
import com.evtenix.peiwan.peiwan.fragment.ProductListSlideFragment;
import com.evtenix.peiwan.peiwan.json.GameBeanX;
import com.evtenix.peiwan.peiwan.json.StringsBean;
import com.evtenix.peiwan.widget.AccompanyListPopWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GameAccompanyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ProductListSlideFragment.AccompanyListFilterListener {
    private GameBeanX gameBeanX;
    private QMUITopBar qmuiTopBar;
    /**
     * One-based page index shared by all requests; refresh and every filter change reset it to 1
     * before loading, and load-more raises it first.
     */
    protected int page = 1;
    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.accompany_list_rv)
    protected RecyclerView accompanyListRv;
    /**
     * Passed to the adapter at construction and again through setNewData, so changes made here are
     * what the grid shows after the adapter is notified.
     */
    protected List<HomeTypeListBean.DataBean> dataList = new ArrayList<>();
    private HomeTypeListAdapter baseQuickAdapter;
    private String url;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    private FragmentManager fManager;
    private ProductListSlideFragment fg_rightMenu;

    @BindView(R.id.game_accompany_only_tv)
    TextView onlyTv;
    private List<StringsBean> sortList = new ArrayList<>();//排序

    private List<StringsBean> sexList = new ArrayList<>();//性别
    private AccompanyListPopWindow accompanyListPopWindow;
    /**
     * These start empty and change only through the popups or the drawer callback, and each is
     * sent with every list request.
     */
    private String sort = "";//排序
    private String sex = "";//性别
    private String consumption = "";
    private String features = "";//特色标签

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        qmuiTopBar = (QMUITopBar) findViewById(R.id.qmui_top_bar);
        // gameBeanX must be read before initTopBar and the filter setup, which read its name and
        // id.
        gameBeanX = (GameBeanX) getIntent().getSerializableExtra("game");
        initTopBar();

        //布局
        GridLayoutManager manager = new GridLayoutManager(this,2);
        accompanyListRv.setLayoutManager(manager);
        baseQuickAdapter = new HomeTypeListAdapter(this,dataList);
        accompanyListRv.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this,accompanyListRv);
        // Keeps load-more from firing when the first page does not fill the screen.
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setEmptyView(R.layout.empt_data_layout);
        fManager = getSupportFragmentManager();
        // The drawer fragment is declared in the layout, so it is found by id rather than added,
        // and PriceFailter below needs it to be non-null.
        fg_rightMenu =(ProductListSlideFragment)fManager.findFragmentById(R.id.fg_right_menu);
        //陪玩筛选
        PriceFailter();
        initFilterData();
    }

    private void initTopBar(){
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(""+gameBeanX.getName());
    }

    //陪玩筛选
    private void PriceFailter(){
        // Locking the right drawer closed stops it opening by swipe; the filter button opens it in
        // code with openDrawer.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.RIGHT);
        fg_rightMenu.setDrawerLayout(drawer_layout,this,""+gameBeanX.getId());
        fg_rightMenu.setAccompanyListFilterListener(this);
    }

    @Override
    protected void initData() {
        // Re-reads the extra on every call, including each refresh and load-more, since both go
        // through initData.
        gameBeanX = (GameBeanX) getIntent().getSerializableExtra("game");
        initListData();
    }

    //获取列表数据
    private void initListData(){
        url = "/game_index_api/recommend";
        Api.getAccompanyHomeData(url, "" + gameBeanX.getId(), page,sort,sex,features,consumption, new StringCallback() {
            @Override
            public void onSuccess(String t, Call call, Response response) {
                Log.e("AccompanyHomeData",t);
                HomeTypeListBean jsonRequestExit =new Gson().fromJson(t,HomeTypeListBean.class);
                // Any code other than 1 shows the server message and is then handled like a
                // network failure, so the page counter is rolled back the same way.
                if (jsonRequestExit.getCode() == 1){
                    onLoadDataResult(jsonRequestExit.getData());
                }else{
                    showToastMsg(jsonRequestExit.getMsg());
                    onLoadDataFailed();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onLoadDataFailed();
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    @OnClick({R.id.game_accompany_sex_tv,R.id.game_accompany_only_tv,R.id.game_accompany_filter_tv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.all_backbtn:
                finish();
                break;

            case R.id.game_accompany_filter_tv://筛选
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;

            case R.id.game_accompany_only_tv://最新大神&默认排序
                accompanyListPopWindow = new AccompanyListPopWindow(this);
                accompanyListPopWindow.showAsDropDown(onlyTv);
                accompanyListPopWindow.setData(sortList);
                accompanyListPopWindow.setSelectItemListener(new AccompanyListPopWindow.SelectItemListener() {
                    @Override
                    public void onSingerSelectItemListener(int select) {
                        //判断选择条目是否已选
                        for (int i=0;i<sortList.size();i++){
                            if (i == select){
                                sortList.get(i).setSelect(true);
                            }else{
                                sortList.get(i).setSelect(false);
                            }
                        }

                        page = 1;
                        sort = sortList.get(select).getId();
                        initListData();
                    }

                    @Override
                    public void onDissmissListener() {

                    }
                });
                break;

            case R.id.game_accompany_sex_tv://性别
                accompanyListPopWindow = new AccompanyListPopWindow(this);
                accompanyListPopWindow.showAsDropDown(onlyTv);
                accompanyListPopWindow.setData(sexList);
                accompanyListPopWindow.setSelectItemListener(new AccompanyListPopWindow.SelectItemListener() {
                    @Override
                    public void onSingerSelectItemListener(int select) {
                        //判断选择条目是否已选
                        for (int i=0;i<sexList.size();i++){
                            if (i == select){
                                sexList.get(i).setSelect(true);
                            }else{
                                sexList.get(i).setSelect(false);
                            }
                        }

                        page = 1;
                        // The same pattern applies for sex: picking index 2 sets sex to "2" and
                        // reloads from page 1.
                        sex = sexList.get(select).getId();
                        initListData();
                    }

                    @Override
                    public void onDissmissListener() {

                    }
                });
                break;
        }
    }

    //json请求结果
    protected void onLoadDataResult(List<HomeTypeListBean.DataBean> lst){
        mSwRefresh.setRefreshing(false);
        // Page 1 replaces the old rows, so a refresh or filter change never mixes with earlier
        // results.
        if (GameAccompanyActivity.this.page == 1){
            dataList.clear();
        }
        // An empty page tells the adapter there is no more data, and a non-empty one re-arms
        // load-more. Rows are appended either way, e.g. a page of 0 rows after page 2 ends paging
        // and leaves the list as it was.
        if(lst.size()==0){
            baseQuickAdapter.loadMoreEnd();
        }else{
            baseQuickAdapter.loadMoreComplete();
        }
        dataList.addAll(lst);
        if (GameAccompanyActivity.this.page == 1){
            baseQuickAdapter.setNewData(dataList);
        }else{
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    //请求失败
    private void onLoadDataFailed(){
        mSwRefresh.setRefreshing(false);
        // Only load-more pages are rolled back: if page 3 fails, page returns to 2, so the next
        // load-more asks for 3 again. A failed page 1 just stops the refresh spinner.
        if (page > 1){
            page--;
            baseQuickAdapter.loadMoreFail();
        }
    }

    //筛选数据初始化
    private void initFilterData(){
        //排序
        sortList.clear();
        sexList.clear();
        sortList.add(new StringsBean("0", "默认排序", true));
        sortList.add(new StringsBean("1", "最新大神", false));
        //性别
        sexList.add(new StringsBean("", "不限性别", true));
        sexList.add(new StringsBean("1", "只看男生", false));
        sexList.add(new StringsBean("2", "只看女生", false));
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Raises page before loading, and onLoadDataFailed undoes this if the request fails.
        page++;
        initData();
    }

    @Override
    public void onAccompanyListFilterListener(String consumption, String features) {
        page = 1;
        this.features = features;
        this.consumption = consumption;
        initListData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_game_accompany;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }
}
