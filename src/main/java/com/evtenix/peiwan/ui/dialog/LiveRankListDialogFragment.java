package com.evtenix.peiwan.ui.dialog;

import androidx.fragment.app.Fragment;

import com.evtenix.peiwan.ui.fragment.LiveAllRankFragment;
import com.evtenix.peiwan.ui.fragment.LiveContributionRankFragment;

import java.util.ArrayList;

/**
 * The room's contribution ranking, then the rankings of this hour, day and week, in the tabbed room dialog.
 */
public class LiveRankListDialogFragment extends LiveBaseTabDialogFragment {

    @Override
    public ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new LiveContributionRankFragment());
        fragments.add(new LiveAllRankFragment().setType("hours"));
        fragments.add(new LiveAllRankFragment().setType("day"));
        fragments.add(new LiveAllRankFragment().setType("weeks"));
        return fragments;
    }
}
