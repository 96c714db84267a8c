/*
 * Shows the contribution ranking for the current live room as a vertical list of avatar, nickname
 * and gift coins. requestGetData sends the room creator id from LiveInformation and the signed-in
 * user id from SaveData. Both ids are read at request time, so they must already be set. A code-1
 * reply's getData goes to onLoadDataResult whole; any other code reports an error and toasts msg.
 */
package com.evtenix.peiwan.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseListFragment;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.LiveRankBean;
import com.evtenix.peiwan.utils.BGViewUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 本房间贡献
 */
public class LiveContributionRankFragment extends BaseListFragment<LiveRankBean.ListBean> {
    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Rows render from the inherited dataList; gift_coin is set as text as-is.
        return new BaseQuickAdapter<LiveRankBean.ListBean, BaseViewHolder>(R.layout.item_live_rank, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveRankBean.ListBean item) {
                BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                helper.setText(R.id.name, item.getUser_nickname());
                helper.setText(R.id.num, item.getGift_coin());
            }
        };
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    protected void initSet(View view) {
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected void requestGetData(boolean isReaesh) {
        // page is the inherited field; isReaesh is not read.
        Api.getLiveRankList(LiveInformation.getInstance().getCreaterId(), SaveData.getInstance().getId(), page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveRankBean bean = new Gson().fromJson(s, LiveRankBean.class);
                if (bean.getCode() == 1) {
                    onLoadDataResult(bean.getData());
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), bean.getMsg());
                }
            }
        });
    }

    @Override
    public String getTitle() {
        return "贡献榜";
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Rows have no click action.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
