/*
 * Paged wallet history list that shows recharge records when the intent's type is "1" and
 * withdrawal records for any other type. The type picks the title, the endpoint and the empty
 * layout once, in initView. A single page counter drives loading: pull-to-refresh resets it to 1,
 * load-more increments it, and a failed load-more rolls it back. Page 1 results replace the list,
 * and later pages are appended.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.MoneyHistoryAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.HistoryRechangeBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MoneyHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.reward_rank_rv)
    RecyclerView moneyHistoryRv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwRefresh;

    /**
     * A 1-based page number shared by initData, onRefresh, onLoadMoreRequested and the two result
     * handlers.
     */
    private int page = 1;
    /**
     * Accumulates every loaded page. It is handed to the adapter by setNewData on page 1 and then
     * mutated in place for later pages.
     */
    protected List<HistoryRechangeBean.DataBean> dataList = new ArrayList<>();

    private String type;
    private QMUITopBar qmuiTopBar;
    private MoneyHistoryAdapter baseQuickAdapter;
    private String url;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_money_history_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        MoneyHistoryActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        type = getIntent().getStringExtra("type");
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        // The titles mean "recharge records" for type "1" and "withdrawal records" otherwise.
        qmuiTopBar.setTitle("1".equals(type) ? "充值记录" : "提现记录");

        // "1".equals also covers a null type when the extra is missing, which falls through to the
        // earnings endpoint.
        if ("1".equals(type)) {
            url = "/wallet_api/get_recharge_log";
        } else {
            url = "/wallet_api/earnings_page";
        }

        moneyHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new MoneyHistoryAdapter(this, type, new ArrayList<>());
        moneyHistoryRv.setAdapter(baseQuickAdapter);

        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, moneyHistoryRv);
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setHeaderAndEmpty(true);
        if ("1".equals(type)) {
            baseQuickAdapter.setEmptyView(R.layout.layout_rechange_history_empty);
        } else {
            baseQuickAdapter.setEmptyView(R.layout.layout_withdraw_history_empty);
        }
    }

    @Override
    protected void initData() {
        // Fetches the current page from the endpoint chosen in initView. A response code of 1
        // counts as success, and anything else shows the server message and goes down the failure
        // path.
        Api.getHistoryData(page, url, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HistoryRechangeBean historyRechangeBean = new Gson().fromJson(s, HistoryRechangeBean.class);
                if (historyRechangeBean.getCode() == 1) {
                    onLoadDataResult(historyRechangeBean.getData());
                } else {
                    ToastUtils.showShort(historyRechangeBean.getMsg());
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

    /**
     * Stops the spinner and, past page 1, undoes the increment so a retry asks for the same page.
     * For example, if load-more for page 3 fails, page goes back to 2 and the adapter shows the
     * load-more failure. A failure on page 1 leaves the list untouched.
     */
    private void onLoadDataFailed() {
        mSwRefresh.setRefreshing(false);
        if (page > 1) {
            page--;
            baseQuickAdapter.loadMoreFail();
        }
    }

    /**
     * Handles one successful page. An empty batch ends load-more, so if page 2 returns 0 items,
     * loadMoreEnd is called and nothing is added.
     */
    protected void onLoadDataResult(List<HistoryRechangeBean.DataBean> data) {
        mSwRefresh.setRefreshing(false);
        // Clearing before addAll makes a refresh replace the old rows rather than append to them.
        if (page == 1) {
            dataList.clear();
        }
        if (data.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        dataList.addAll(data);
        // Page 1 re-attaches the accumulated list; later pages only need a change notification
        // because the adapter already holds dataList.
        if (page == 1) {
            baseQuickAdapter.setNewData(dataList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // all_backbtn is the left image button added to the top bar in initView.
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so onLoadDataResult clears and replaces the data.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onLoadDataFailed decrements it again if this load fails.
        page++;
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
