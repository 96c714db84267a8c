/*
 * Shows one category's paged list in a two-column grid, with the category id given through
 * newInstance. fetchData picks the request path from pid: "-1" selects get_focus_game_list, and
 * any other value selects recommend. It then requests the current page. Replies go to
 * onLoadDataResult, which replaces the list on page 1 and appends on other pages. Refresh resets
 * page to 1, load-more steps it forward, and a row click opens the detail screen with that row's
 * id.
 */
package com.evtenix.peiwan.peiwan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.audiorecord.view.SmallSoundItemView;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.peiwan.activity.AccompanySkillDetailActivity;
import com.evtenix.peiwan.peiwan.adaper.HomeTypeListAdapter;
import com.evtenix.peiwan.peiwan.adaper.HomeTypeListBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 游戏类型选择
 */
public class HomeTypeContentFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, HomeTypeListAdapter.VoiceClickListener {
    @BindView(R.id.rv_content_list)
    protected RecyclerView mRvContentList;
    /**
     * Declared as the base type but holds a HomeTypeListAdapter, which is why the voice listener
     * is set through a cast.
     */
    protected BaseQuickAdapter baseQuickAdapter;

    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;

    protected List<HomeTypeListBean.DataBean> dataList = new ArrayList<>();

    /**
     * 页码
     **/
    protected int page = 1;
    /**
     * Set directly by newInstance. A fragment rebuilt by the system keeps its arguments but not
     * this field, so fetchData reads it back from the arguments when it is null.
     */
    private String pid;
    /**
     * Request path chosen on each fetch from pid.
     */
    private String url;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    /**
     * The pid is kept on the instance and in the arguments Bundle.
     */
    public static HomeTypeContentFragment newInstance(String gamepId) {
        HomeTypeContentFragment homeGameFragment = new HomeTypeContentFragment();
        Bundle args = new Bundle();
        args.putString("pid", gamepId);
        homeGameFragment.setArguments(args);
        homeGameFragment.pid = gamepId;
        return homeGameFragment;
    }

    @Override
    protected void initView(View view) {

        // Two columns, so each row of the grid holds two items.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRvContentList.setLayoutManager(manager);
        baseQuickAdapter = new HomeTypeListAdapter(getContext(), dataList);
        mRvContentList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(this);
        ((HomeTypeListAdapter) baseQuickAdapter).setVoiceClickListener(this);
        // The spinner shows until an answer, a failure or onResume turns it off.
        mSwRefresh.setRefreshing(true);
        mSwRefresh.setOnRefreshListener(this);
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

    @Override
    public void onResume() {
        super.onResume();
        mSwRefresh.setRefreshing(false);
    }

    @Override
    public void onPause() {
        AudioPlaybackManager.getInstance().stopAudio();
        super.onPause();
    }

    /**
     * The path is chosen again on every call, so it always follows the current pid.
     */
    @Override
    public void fetchData() {
        if (pid == null && getArguments() != null) {
            pid = getArguments().getString("pid");
        }
        if("-1".equals(pid)){
            url="/game_index_api/get_focus_game_list";
        }else{
            url="/game_index_api/recommend";
        }
        // The current page goes out as an int; the four trailing filter arguments are left empty.
        Api.getAccompanyHomeData(url,pid, page, "","","","",new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                    Log.e("AccompanyHomeData", s);
                    HomeTypeListBean bean = new Gson().fromJson(s, HomeTypeListBean.class);
                    if (bean.getCode() == 1) {
                        onLoadDataResult(bean.getData());
                    } else {
                        // On a non-success code the server message is shown and the spinner stops;
                        // the list is left as it was.
                        showToastMsg(getContext(),bean.getMsg());
                        mSwRefresh.setRefreshing(false);
                    }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
            }
        });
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
    public void onRefresh() {
        // Page 1 makes onLoadDataResult replace the rows instead of appending.
        page=1;
        fetchData();
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before fetchData so the request asks for the next page.
        page++;
        fetchData();
    }

    protected void onLoadDataResult(List<HomeTypeListBean.DataBean> list) {
        // The spinner stops on every successful reply, whether first page or later.
        mSwRefresh.setRefreshing(false);

        if (page == 1) {
            dataList.clear();
        }

        // An empty page marks the end so load-more stops asking; on page 1 the list is left empty.
        if (list.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        dataList.addAll(list);
        // Page 1 goes through setNewData. Later rows already sit in the shared list, so a
        // data-changed notice is enough.
        if (page == 1) {
            baseQuickAdapter.setNewData(dataList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }
}
