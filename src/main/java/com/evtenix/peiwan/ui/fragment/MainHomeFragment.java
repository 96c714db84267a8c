package com.evtenix.peiwan.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.FragAdapter;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.live.ui.LiveReadyActivity;
import com.evtenix.peiwan.oto.activity.OtoChatRoomActivity;
import com.evtenix.peiwan.oto.fragment.UserList1v1Fragment;
import com.evtenix.peiwan.peiwan.activity.MoreGamesActivity;
import com.evtenix.peiwan.peiwan.fragment.HomeTypeContentFragment;
import com.evtenix.peiwan.video.meetvideo.TikTokVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of the main screen: the voice rooms to make friends in, the recommended players and
 * those of the followed games, the short videos, the users to call one to one, opening one's own
 * voice room and a random one-to-one match.
 */
public class MainHomeFragment extends BaseFragment {

    /**
     * Request code of the room setup; the main screen enters the new room when it answers OK.
     */
    public static final int REQUEST_START_LIVE = 601;

    @Override
    protected int getRes() {
        return R.layout.s_fragment_main_home;
    }

    @Override
    protected void initView(View view) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeMakeFriendFragment());
        fragments.add(HomeTypeContentFragment.newInstance(""));
        fragments.add(HomeTypeContentFragment.newInstance("-1"));
        fragments.add(new TikTokVideoFragment());
        fragments.add(UserList1v1Fragment.getInstance(UserList1v1Fragment.FLAG_ALL, 0, 0, 0, 0, 0, 0, ""));
        List<String> titles = new ArrayList<>();
        titles.add("交友");
        titles.add("推荐");
        titles.add("关注");
        titles.add("小视频");
        titles.add("语音");
        FragAdapter fragAdapter = new FragAdapter(getChildFragmentManager(), fragments);
        fragAdapter.setTitleList(titles);
        ViewPager viewPager = view.findViewById(R.id.s_home_vp);
        viewPager.setAdapter(fragAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        TabLayout tabLayout = view.findViewById(R.id.s_home_tab);
        tabLayout.setupWithViewPager(viewPager);
        view.findViewById(R.id.s_home_start_live).setOnClickListener(this);
        view.findViewById(R.id.s_home_random_match).setOnClickListener(this);
        view.findViewById(R.id.s_home_all_games).setOnClickListener(this);
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.s_home_start_live) {
            // Started from the activity, so its onActivityResult gets the request code as is.
            getActivity().startActivityForResult(new Intent(getActivity(), LiveReadyActivity.class), REQUEST_START_LIVE);
        } else if (v.getId() == R.id.s_home_random_match) {
            // A random one-to-one voice match with no filter.
            OtoChatRoomActivity.startRandomMatch1v1ChatRoom(getActivity(), 0, 0, 0, 0);
        } else if (v.getId() == R.id.s_home_all_games) {
            // the games by kind; a picked game lists its players
            startActivity(new Intent(getActivity(), MoreGamesActivity.class));
        }
    }
}
