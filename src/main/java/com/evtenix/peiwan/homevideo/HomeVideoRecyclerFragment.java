/*
 * Pages through a user's videos from the server into one list that backs a three-column grid
 * adapter. The first load comes from initDate, each load-more request raises page by one, and a
 * tap on permission_tv resets it to 1. Each reply is tied to the page it asked for: a page 1 reply
 * clears the list before adding, and later pages append. A reply with a code other than 1 shows
 * the server message in permissionLl and ends load-more.
 */
package com.evtenix.peiwan.homevideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.modle.VideoNetBean;
import com.evtenix.peiwan.ui.CuckooSmallVideoPlayerActivity;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The "小视频" tab of a user's page: the user's short videos as a grid of covers; a tap plays one.
 * When the server refuses the list, its message shows with a button to try again.
 */
public class HomeVideoRecyclerFragment extends BaseFragment {

    private static final String KEY_USER_ID = "userId";

    /**
     * These views are not looked up in initView; the reply handler returns early while
     * permissionLl is null.
     */
    LinearLayout permissionLl;
    TextView permissionHintTv;
    GiftAnimationContentView ll_gift_content;
    VoiceRoomSvgaView svga_view;

    /**
     * Backs the adapter directly, so changes here appear after notifyDataSetChanged; the click
     * handler also reads from it by position.
     */
    private final List<VideoNetBean.ListBean> videos = new ArrayList<>();
    private BaseQuickAdapter<VideoNetBean.ListBean, BaseViewHolder> adapter;
    /**
     * Number of the last page requested, starting at 1.
     */
    private int page = 1;

    public static HomeVideoRecyclerFragment getInstance(String userId) {
        HomeVideoRecyclerFragment fragment = new HomeVideoRecyclerFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getRes() {
        return R.layout.s_fragment_home_video;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_content_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new BaseQuickAdapter<VideoNetBean.ListBean, BaseViewHolder>(R.layout.s_item_video, videos) {
            @Override
            protected void convert(BaseViewHolder helper, VideoNetBean.ListBean item) {
                BGViewUtil.loadImg(item.getCover_url(), (ImageView) helper.getView(R.id.s_video_cover_iv));
            }
        };
        recyclerView.setAdapter(adapter);
        // The fragment is the load-more listener, so reaching the end of the grid calls
        // onLoadMoreRequested below.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The position given here indexes videos, the same list the adapter shows.
        adapter.setOnItemClickListener((a, v, position) -> {
            Intent intent = new Intent(getContext(), CuckooSmallVideoPlayerActivity.class);
            intent.putExtra("VIDEO_URL", videos.get(position).getVideo_url());
            intent.putExtra("COVER_URL", videos.get(position).getCover_url());
            startActivity(intent);
        });
    }

    @Override
    protected void initDate(View view) {
        requestVideos();
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.permission_tv) {
            // A retry starts again from page 1, so its reply replaces the list.
            page = 1;
            requestVideos();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, even if that request is later refused.
        page++;
        requestVideos();
    }

    private void requestVideos() {
        // The page is captured because page can change before this reply arrives; e.g. after a
        // retry resets page to 1, only the reply for page 1 clears the list.
        final int requested = page;
        String userId = getArguments() == null ? "" : getArguments().getString(KEY_USER_ID);
        Api.getUserVideoList(userId, requested, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (permissionLl == null) {
                    return;
                }
                VideoNetBean bean = new Gson().fromJson(s, VideoNetBean.class);
                // Any code but 1 shows the server's message and stops further load-more.
                if (bean.getCode() != 1) {
                    permissionLl.setVisibility(View.VISIBLE);
                    permissionHintTv.setText(bean.getMsg());
                    adapter.loadMoreEnd();
                    return;
                }
                permissionLl.setVisibility(View.GONE);
                // A null data list is treated as empty, which ends load-more below.
                List<VideoNetBean.ListBean> list = bean.getData() == null ? new ArrayList<VideoNetBean.ListBean>() : bean.getData();
                if (requested == 1) {
                    videos.clear();
                }
                videos.addAll(list);
                adapter.notifyDataSetChanged();
                // An empty page means there are no more videos; a non-empty one lets the adapter
                // ask for the next page.
                if (list.isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }
}
