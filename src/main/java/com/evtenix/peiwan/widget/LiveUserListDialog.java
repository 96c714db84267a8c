/*
 * A bottom, full-width dialog listing the users in a live room, with pull-to-refresh and paged
 * load-more. onCreate sets the layout, binds views and listeners, sizes the window, then loads
 * page 1. Each load asks the server for the current page; page 1 replaces the list and later pages
 * append to it. Taps on a row are passed to the LiveUserListDialogListener with the row's position
 * and uid, and taps on the close button with the clicked view.
 */
package com.evtenix.peiwan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.recycler.LiveUserListAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.json.JsonRequest;
import com.evtenix.peiwan.json.live.LiveUserList;
import com.evtenix.peiwan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveUserListDialog extends Dialog implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private TextView rlshutdown;
    private Context context;
    private BaseQuickAdapter liveUserListAdapter;
    /**
     * 1-based page to fetch. It is raised before a load-more request and lowered again if that
     * request fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * The same list the adapter displays. Results are written here, and then the adapter is
     * refreshed.
     */
    private List<LiveUserList.DataBean> listBeans = new ArrayList<>();
    private LiveUserListDialogListener listener;
    private String lid;
    private RecyclerView recyclerView;
    SwipeRefreshLayout mSwRefresh;

    public LiveUserListDialog(Context context, String lid, LiveUserListDialogListener listener) {
        super(context, R.style.SignDialogStyle);
        this.context = context;
        this.lid = lid;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the lookups in initView. initData runs last, so the
        // listeners are in place when data arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_user_list);
        initView();
        initClick();
        initLayoutParams();
        initData();

    }

    private void initView() {
        rlshutdown = findViewById(R.id.user_list_shut_down);
        mSwRefresh = findViewById(R.id.user_list_swipe);
        recyclerView = findViewById(R.id.user_list_recyclerview);
        liveUserListAdapter = new LiveUserListAdapter(context, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(liveUserListAdapter);

        //下拉刷新
        mSwRefresh.setOnRefreshListener(this);
        //Item Click
        liveUserListAdapter.setOnItemClickListener(this);
        //Load More
        liveUserListAdapter.setOnLoadMoreListener(this, recyclerView);
        // Load-more stays off while the first results do not fill the screen.
        liveUserListAdapter.disableLoadMoreIfNotFullPage();
    }

    private void initClick() {
        rlshutdown.setOnClickListener(this);
    }

    private void initData() {
        getUserList();
    }

    private void getUserList() {
        Api.getLiveUserList(lid,
                page,
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return LiveUserListDialog.this.getContext();
                    }

                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.d("lygetUserList", body);
                        JsonRequest jsonRequest = JsonRequest.getJsonObj(body);
                        if (jsonRequest.getCode() == 1) {
                            // The data field is turned back into a string and parsed as
                            // LiveUserList, whose own data list holds the rows.
                            LiveUserList liveUserList = LiveUserList.objectFromData(jsonRequest.getData().toString());
                            onLoadDataResult(liveUserList.getData());
                        } else {
                            onLoadDataError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Stops the spinner. For a later page it steps page back and marks the
                        // load as failed; a failure on page 1 leaves page at 1.
                        super.onError(call, response, e);
                        mSwRefresh.setRefreshing(false);
                        if (page > 1) {
                            page--;
                            liveUserListAdapter.loadMoreFail();
                        }
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    private void onLoadDataResult(List<LiveUserList.DataBean> data) {
        mSwRefresh.setRefreshing(false);
        // Page 1, whether from the first load or a refresh, clears old rows and hands the list to
        // setNewData. Later pages append and only notify the adapter.
        if (page == 1) {
            listBeans.clear();
        }
        // An empty page tells the adapter there is nothing more to load. For example, if page 3
        // returns 0 rows, load-more stops there.
        if (data.size() == 0) {
            liveUserListAdapter.loadMoreEnd();
        } else {
            liveUserListAdapter.loadMoreComplete();
        }
        listBeans.addAll(data);
        if (page == 1) {
            liveUserListAdapter.setNewData(listBeans);
        } else {
            liveUserListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On a reply code other than 1, the spinner stops and load-more is marked finished.
     */
    private void onLoadDataError() {
        mSwRefresh.setRefreshing(false);
        liveUserListAdapter.notifyDataSetChanged();
        liveUserListAdapter.loadMoreEnd();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes listBeans directly, because the adapter shows that same list.
        listener.adaptClick(position, listBeans.get(position).getUid());
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the reply replace the list instead of appending to it.
        page = 1;
        getUserList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Utils.isHasNextPage decides from the number of rows already loaded. If it says no,
        // load-more ends without sending a request.
        boolean hasNextPage = Utils.isHasNextPage(listBeans.size());
        if (hasNextPage) {
            page++;
            getUserList();
        } else {
            liveUserListAdapter.loadMoreEnd();
        }
    }

    /**
     * Stretches the dialog across the screen and anchors it to the bottom edge. It needs the
     * dialog's window, so it runs in onCreate.
     */
    private void initLayoutParams() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        // Clicks on the close button are forwarded to the listener rather than dismissing the
        // dialog here.
        listener.onClick(view);
    }

    public interface LiveUserListDialogListener {

        void adaptClick(int position, String uid);

        void onClick(View view);
    }


}
