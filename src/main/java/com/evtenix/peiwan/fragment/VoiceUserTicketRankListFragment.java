/*
 * Fetches a ranking list for one room and target user, and shows it as a header view above a
 * scrolling body list. The request runs from initView, from fetchData and on pull to refresh. A
 * successful reply replaces the header data with the whole list. When the list has four or more
 * entries, the body gets every entry after the first three. The clear button opens a dialog built
 * from the target user id and the callbacks set from outside, and the bar that holds it shows only
 * for managers.
 */
package com.evtenix.peiwan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.recycler.RecyclerVoiceRankingAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.json.JsonRequestVoiceRank;
import com.evtenix.peiwan.modle.LiveRoomInfoBean;
import com.evtenix.peiwan.modle.VocieRankModel;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.dialog.ClearRankDialog;
import com.evtenix.peiwan.ui.dialog.RankDialogFragment;
import com.evtenix.peiwan.ui.live.view.VocieRankingHeaderView;
import com.evtenix.peiwan.utils.EmptFootView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VoiceUserTicketRankListFragment extends BaseFragment {

    /**
     * Placeholder footer, attached by addFoot only while the body list is empty.
     */
    private View footView;



    private VocieRankingHeaderView headView;

    private SwipeRefreshLayout rankingFresh;//刷新控件

    private RecyclerView rankingRecycler;

    /**
     * Every entry of the last successful reply, handed to the header view.
     */
    private List<VocieRankModel> headerDatas = new ArrayList<>();

    /**
     * The adapter uses this same list object, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the rows; item clicks also read from it.
     */
    private List<VocieRankModel> bodyDatas = new ArrayList<>();

    private RecyclerVoiceRankingAdapter recyclerRankingAdapter;


    private LiveRoomInfoBean roomData;

    private RoomCallBack roomCallBack;

    private RankDialogFragment.RankDialogDismiss rankDialogDismiss;


    @BindView(R.id.bottom)
    LinearLayout bottom;

    /**
     * The true default holds only when the fragment has no arguments at all; with arguments, a
     * missing key reads back as false.
     */
    private boolean isManager = true;//用户是否为房间管理员
    private String to_user_id;
    private String roomId;

    /**
     * Stores every value in the arguments Bundle so it survives the fragment being re-created;
     * initView reads isManager, to_user_id and roomId back from there.
     */
    public static VoiceUserTicketRankListFragment newInstance(boolean isMm, String toUserId, String rmId, String nameTxt) {
        VoiceUserTicketRankListFragment giftRankingList = new VoiceUserTicketRankListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isManager", isMm);
        args.putString("to_user_id", toUserId);
        args.putString("roomId", rmId);
        args.putString("name", nameTxt);
        giftRankingList.setArguments(args);
        return giftRankingList;
    }

    public void setRoomData(LiveRoomInfoBean roomData) {
        this.roomData = roomData;

    }

    /**
     * Passed on to the clear dialog opened by onClick.
     */
    public void setRoomCallBack(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
    }

    /**
     * Also passed to the clear dialog, together with the room callback.
     */
    public void setOnDismiss(RankDialogFragment.RankDialogDismiss rankDialogDismiss) {
        this.rankDialogDismiss = rankDialogDismiss;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_voice_room_ticket_ranking_list, container, false);
    }

    @Override
    protected void initView(View view) {
        rankingFresh = (SwipeRefreshLayout) view.findViewById(R.id.ranking_fresh);
        rankingRecycler = (RecyclerView) view.findViewById(R.id.ranking_recyclerview);

        // Created once per view and reused as the adapter header across initSet calls.
        headView = new VocieRankingHeaderView(getContext());
        Bundle arguments = getArguments();
        if (arguments != null) {
            isManager = arguments.getBoolean("isManager", false);
            to_user_id = arguments.getString("to_user_id");
            roomId = arguments.getString("roomId");
        }
        // Shows the bottom bar with the clear button only for managers.
        if (isManager) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
        requestMoneyData(roomId, to_user_id);






    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void fetchData() {
        requestMoneyData(roomId, to_user_id);
    }

    @Override
    protected void initSet(View view) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        rankingRecycler.setHasFixedSize(true);
        rankingRecycler.setLayoutManager(linearLayoutManager);
        // The fragment is the refresh listener; onRefresh reruns the same request.
        rankingFresh.setOnRefreshListener(this);


        // headView is reused, and a view can have only one parent, so the old adapter's header and
        // footer are detached before a new adapter takes them.
        if (recyclerRankingAdapter != null) {
            recyclerRankingAdapter.removeAllHeaderView();
            recyclerRankingAdapter.removeAllFooterView();
        }
        footView = new EmptFootView(getContext());


        // The adapter is built on bodyDatas itself, not on a copy, so later refills reach it.
        recyclerRankingAdapter = new RecyclerVoiceRankingAdapter(bodyDatas, getContext(), false,false);
        recyclerRankingAdapter.addHeaderView(headView);
        recyclerRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // bodyDatas backs the adapter, so the clicked position is looked up there to get
                // the user id to open.
                Common.jumpUserPage(getContext(), bodyDatas.get(position).getId());
            }
        });
        // Runs before the adapter is set, so an empty list shows the placeholder from the start.
        addFoot();
        rankingRecycler.setAdapter(recyclerRankingAdapter);

    }

    /**
     * Bound by the generated binding class; only the clear button id is handled here.
     */
    @OnClick(R.id.bt_clear_this_ticket)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_clear_this_ticket:
                new ClearRankDialog(getContext()).show(to_user_id, roomCallBack, rankDialogDismiss);
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestMoneyData(roomId, to_user_id);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Checks the footer again before redrawing, because the body may have gone from empty to
     * filled or back.
     */
    private void refreshAdapter() {
        addFoot();
        recyclerRankingAdapter.notifyDataSetChanged();
        LogUtils.i("设置添加适配器");
    }

    private void addFoot() {

        // The footer is cleared first, so repeated calls never add it twice.
        recyclerRankingAdapter.removeAllFooterView();

        // For example, a reply of two entries leaves the body empty and shows the footer; a reply
        // of six puts three rows in the body and shows no footer.
        if (bodyDatas.size() == 0) {
            recyclerRankingAdapter.addFooterView(footView);
        }
    }

    private void requestMoneyData(String roomId, String touid) {
        // uId and uToken are inherited from the base fragment and sent along with the room and
        // target user ids.
        Api.getUserConsumptionListData(uId, uToken, roomId, touid, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVoiceRank json = JsonRequestVoiceRank.getJsonObj(s);
                // Only a reply code of 1 changes the lists; any other code leaves the current data
                // on screen.
                if (json.getCode() == 1) {
                    List<VocieRankModel> list = json.getList();
                    headerDatas.clear();
                    bodyDatas.clear();
                    // The header gets the full list before the first three entries are removed
                    // below.
                    headerDatas.addAll(list);
                    headView.setMl(false);
                    headView.setData(headerDatas);
                    // The indexes are removed from high to low, so each still points at its
                    // original entry. For five entries A to E, removing 2, 1 and 0 leaves D and E
                    // for the body. Removing 0 first would shift the others and drop A, C and E.
                    if (list.size() >= 4) {

                        list.remove(2);
                        list.remove(1);
                        list.remove(0);
                        bodyDatas.addAll(list);

                    }
                    refreshAdapter();
                    // Stops the pull-to-refresh spinner once a successful reply has been applied.
                    rankingFresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows the exception message as a short toast, and the spinner is stopped as
                // well.
                ToastUtils.showShort(e.getMessage());
                rankingFresh.setRefreshing(false);
            }
        });

    }


}
