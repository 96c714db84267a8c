/*
 * Shows a two-column grid of voice rooms, each with an avatar, a title and an online count, loaded
 * page by page from the make-friend voice list API. The base list fragment drives loading through
 * fetchData and requestGetData. requestGetData parses the JSON and passes a code-1 result's list
 * to onLoadDataResult; any other code reports an error and toasts the server message. Tapping a
 * cell opens the live room for that entry's user_id.
 */
package com.evtenix.peiwan.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseListFragment;
import com.evtenix.peiwan.modle.VoiceListBean;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeMakeFriendFragment extends BaseListFragment<VoiceListBean.DataBean> {
    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter renders the inherited dataList, and onItemClick reads the same list by
        // position, so a tapped cell maps to the row it shows only while both use that list.
        return new BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder>(R.layout.home_make_friend_item, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceListBean.DataBean item) {
                BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.follow_icon));
                // The count gets the suffix 在线, so a watch_number of 12 shows as 12在线.
                helper.setText(R.id.follow_name, item.getRelease_title())
                        .setText(R.id.follow_num,item.getWatch_number() + "在线");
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
        // Only redraws whatever dataList already holds; no request starts here.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle() {
        return "交友";
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isReaesh) {

        // isReaesh is not read; the page sent is the inherited page field, so paging follows
        // whatever the base class sets it to.
        Api.getMakeFriendVoiceList(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                VoiceListBean objectFromData = VoiceListBean.getJsonObj(s);
                // Code 1 is the success marker; any other code ends the load as an error and shows
                // the server's msg.
                if (objectFromData.getCode() == 1) {
                    List<VoiceListBean.DataBean> focusBeans = objectFromData.getData();
                    onLoadDataResult(focusBeans);
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), objectFromData.getMsg());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        // Two spans per row give the grid its two columns.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VoiceListBean.DataBean dataBean = dataList.get(position);
        Common.enterLiveRoom(getContext(),dataBean.getUser_id());
    }
}
