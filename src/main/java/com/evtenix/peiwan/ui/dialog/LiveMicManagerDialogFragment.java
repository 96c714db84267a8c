/*
 * Supplies the two pages of the manager's tabbed room dialog, the mic application list and the
 * control panel, each given the room callback and this fragment as its close listener.
 */
package com.evtenix.peiwan.ui.dialog;

import androidx.fragment.app.Fragment;

import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.ui.fragment.LiveControlFragment;
import com.evtenix.peiwan.ui.fragment.LiveMicApplyFragment;

import java.util.ArrayList;

/**
 * The room manager's up-mic applications and console, in the tabbed room dialog; its pages can
 * close it.
 */
public class LiveMicManagerDialogFragment extends LiveBaseTabDialogFragment implements LiveBaseTabDialogFragment.OnDialogFragmentListener {

    private RoomCallBack roomCallBack;

    /**
     * Must be set before the pages are built, since getFragmentList passes its current value to
     * each page.
     */
    public void setRoomCallBack(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
    }

    @Override
    public ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new LiveMicApplyFragment().setCallBack(roomCallBack, this));
        fragments.add(new LiveControlFragment().setCallBack(roomCallBack, this));
        return fragments;
    }

    @Override
    public void onClose() {
        // Allowing state loss lets a page close the dialog even after the activity has saved its
        // state.
        dismissAllowingStateLoss();
    }
}
