/*
 * Shared host for screens that show web pages as swipeable tabs: subclasses supply fragments,
 * matching titles and a start index, and initSet wires them into a ViewPager with a TabLayout. The
 * plain tabs made from the adapter titles are then replaced by tabs with a custom layout. A
 * selection listener toggles their underline and text colour in place of the built-in indicator.
 * The back control finishes the activity.
 */
package com.evtenix.peiwan.ui.live;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.FragAdapter;
import com.evtenix.peiwan.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public  abstract class H5TabActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab1)
    TabLayout tablayout;

    private FragAdapter mFragAdapter;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tab_h5;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {
        mFragAdapter = new FragAdapter(getSupportFragmentManager(),  getFragmentList());
        mFragAdapter.setTitleList(getFragmentTitleList());
        vp.setAdapter(mFragAdapter);
        // setupWithViewPager creates one tab per adapter page, labelled with the page titles;
        // mainTab reads those labels back, so it must run after this call.
        tablayout.setupWithViewPager(vp);
        mainTab(tablayout);
        vp.setOffscreenPageLimit(1);
        // ViewPager clamps an out-of-range position, so a pagePos of 5 with two pages lands on the
        // last page.
        vp.setCurrentItem(getPagePos(),true);

    }
    private void mainTab(TabLayout tablayout) {
        ArrayList<String> title=new ArrayList<>();
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            title.add(tablayout.getTabAt(i).getText().toString());
        }
        tablayout.removeAllTabs();
        // The listener is added before the new tabs exist, so it also receives the selection made
        // when the first tab is added to the empty layout.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any exception is swallowed, so a tab without the custom view, such as one made
                // before the rebuild, is left unchanged.
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    ((TextView)tab.getCustomView().findViewById(R.id.title)).setTextColor(Color.parseColor("#333333"));
                }catch (Exception e){}
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    ((TextView)tab.getCustomView().findViewById(R.id.title)).setTextColor(Color.parseColor("#999999"));
                }catch (Exception e){}
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Zero height hides the stock indicator; the custom line view marks the selection instead.
        tablayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tabAt = tablayout.newTab();
            View view = LayoutInflater.from(tablayout.getContext()).inflate(R.layout.h5_tab, null);
            TextView titleView = (TextView) view.findViewById(R.id.title);
            // Only the first tab starts with its line visible, which matches the first tab being
            // selected when it is added.
            view.findViewById(R.id.line).setVisibility(i==0?View.VISIBLE:View.GONE);
            titleView.setText(title.get(i));
            tabAt.setCustomView(view);
            tablayout.addTab(tabAt);
        }
    }

    @OnClick(R.id.click_back)
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.click_back){
            finish();
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String account) {

    }

    public abstract List<Fragment> getFragmentList();

    public abstract List<String> getFragmentTitleList();

    public abstract int getPagePos();
}
