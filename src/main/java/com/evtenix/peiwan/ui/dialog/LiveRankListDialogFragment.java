package com.evtenix.peiwan.ui.dialog;

import androidx.fragment.app.Fragment;

import com.evtenix.peiwan.ui.fragment.LiveContributionRankFragment;

import java.util.ArrayList;

/**
 * The room's contribution ranking, in the tabbed room dialog.
 */
public class LiveRankListDialogFragment extends LiveBaseTabDialogFragment {

    @Override
    public ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new LiveContributionRankFragment());
        return fragments;
    }
}
