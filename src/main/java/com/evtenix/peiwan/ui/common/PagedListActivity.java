/*
 * Base for list screens that load a server list page by page into one shared items list shown
 * through a RecyclerView adapter. initView builds the views and the subclass's adapter over items,
 * and initData loads the first page. Pull to refresh and the adapter's load-more hook each change
 * page before calling loadPage. loadPage sends requestPage with the page number captured at call
 * time, checks the answer's code through JsonRequestBase, and passes the parsed items to
 * onPageLoaded, which replaces or appends them.
 */
package com.evtenix.peiwan.ui.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A screen listing what the server answers as {code, msg, data: [...]}, page by page: pull to
 * refresh reloads page 1, scrolling to the end loads the next page (unless the list comes whole).
 */
public abstract class PagedListActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Backing list the adapter is built over; onPageLoaded changes it in place and click handlers
     * index into it by adapter position, so it is never reassigned.
     */
    protected final List<T> items = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * Next page to ask for, starting at 1; onRefresh resets it to 1, onLoadMoreRequested adds one
     * before loading, and a failed later page steps it back by one.
     */
    protected int page = 1;

    protected abstract String getTitleText();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> items);

    /**
     * Requests page of the list.
     */
    protected abstract void requestPage(int page, StringCallback callback);

    /**
     * The items of a successful answer (code 1).
     */
    protected abstract List<T> parseItems(String answer);

    /**
     * False for a list the server sends whole: no next pages are asked for.
     */
    protected boolean isPaged() {
        return true;
    }

    protected void onItemClick(int position, T item) {
    }

    protected void onItemChildClick(View view, int position, T item) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_list;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        topBar.setTitle(getTitleText());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.sw_refresh);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.rv_content_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter(items);
        recyclerView.setAdapter(adapter);
        // Load-more is hooked only for paged lists, so a whole list never reaches
        // onLoadMoreRequested and page stays at 1.
        if (isPaged()) {
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
        // Adapter positions index items directly because the adapter was created over this same
        // list.
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(position, items.get(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick(view, position, items.get(position)));
    }

    @Override
    protected void initData() {
        loadPage();
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadPage();
    }

    protected void loadPage() {
        // Captured so an answer is handled for the page it asked for even if page changes
        // meanwhile, e.g. a refresh arriving during a next-page load.
        final int requested = page;
        requestPage(requested, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The refresh spinner stops whatever the answer was.
                refreshLayout.setRefreshing(false);
                JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // A non-ok code shows the server's message and ends load-more, so no further page
                // is asked for until a refresh.
                if (!base.isOk()) {
                    showToastMsg(base.getMsg());
                    adapter.loadMoreEnd();
                    return;
                }
                List<T> list = parseItems(s);
                // A null list becomes an empty one, which onPageLoaded treats as the last page.
                onPageLoaded(requested, list == null ? new ArrayList<T>() : list);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                refreshLayout.setRefreshing(false);
                // Only a failed later page steps back, and only if page has not moved since; e.g.
                // page 3 fails while page is still 3, so page becomes 2 and the next scroll asks
                // for 3 again.
                if (requested > 1 && page == requested) {
                    page--;
                }
                // loadMoreComplete rather than loadMoreEnd leaves load-more open, so scrolling to
                // the end retries.
                adapter.loadMoreComplete();
            }
        });
    }

    /**
     * Page 1 replaces the list, later pages are added; an empty page ends the loading.
     */
    protected void onPageLoaded(int loadedPage, List<T> list) {
        // E.g. a refresh answer for page 1 clears the rows of pages 1 to 3 before adding the new
        // ones.
        if (loadedPage == 1) {
            items.clear();
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // Only an empty page marks the end; any non-empty page, even a short one, leaves load-more
        // open, so the end is found by one more request that returns nothing.
        if (list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A server answer holding a list, read with a TypeToken of the item type.
     */
    public static class JsonList<T> extends JsonRequestBase {
        /**
         * Filled by Gson from the answer's data array; the caller's TypeToken supplies the element
         * type.
         */
        private List<T> data;

        public List<T> getData() {
            return data;
        }

        public void setData(List<T> data) {
            this.data = data;
        }
    }
}
