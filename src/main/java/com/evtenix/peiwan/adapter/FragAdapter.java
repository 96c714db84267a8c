package com.evtenix.peiwan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtenix.peiwan.base.BaseFragment;

import java.util.List;

/**
 * Pages of fragments, titled from the title list when one is set, else by the pages.
 */
public class FragAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private List<String> titleList;

    public FragAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // The pages load lazily on setUserVisibleHint, which this behaviour keeps calling.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** The title from the title list, else the page's own title. */
    @Override
    public CharSequence getPageTitle(int position) {
        if (titleList != null && position < titleList.size()) {
            return titleList.get(position);
        }
        Fragment fragment = fragments.get(position);
        return fragment instanceof BaseFragment ? ((BaseFragment) fragment).getTitle() : null;
    }
}
