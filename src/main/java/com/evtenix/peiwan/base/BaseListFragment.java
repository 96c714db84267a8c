package com.evtenix.peiwan.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtenix.peiwan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing a paged list of T: pull to refresh loads page 1 again, scrolling to the end
 * loads the next page. Subclasses give the adapter and request a page in requestGetData, then hand
 * the answer to onLoadDataResult or onLoadDataError.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    protected SwipeRefreshLayout mSwRefresh;
    protected RecyclerView mRvContentList;
    protected BaseQuickAdapter baseQuickAdapter;
    protected List<T> dataList = new ArrayList<>();
    /**
     * The page to load, from 1.
     */
    protected int page = 1;

    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    protected abstract void requestGetData(boolean isRefresh);

    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    protected void initView(View view) {
        mRvContentList.setLayoutManager(getLayoutManage());
        baseQuickAdapter = getBaseQuickAdapter();
        mRvContentList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(this);
        // Lists whose rows have buttons take the taps on them too.
        if (this instanceof BaseQuickAdapter.OnItemChildClickListener) {
            baseQuickAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        }
        baseQuickAdapter.setOnLoadMoreListener(this, mRvContentList);
        mSwRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    protected boolean isRegEvent() {
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Page 1 replaces the list and later pages append to it; an empty page ends loading more.
     */
    protected void onLoadDataResult(List<T> list) {
        mSwRefresh.setRefreshing(false);
        if (page == 1) {
            dataList.clear();
        }
        if (list == null || list.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
            dataList.addAll(list);
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * A failed page: the refresh stops and the same page is asked for again next time.
     */
    protected void onLoadDataError() {
        mSwRefresh.setRefreshing(false);
        baseQuickAdapter.loadMoreComplete();
        if (page > 1) {
            page--;
        }
    }
}
