package com.evtenix.peiwan.ui.dialog;

import androidx.fragment.app.Fragment;

import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.ui.fragment.LiveControlFragment;

import java.util.ArrayList;

/**
 * The room manager's console, in the tabbed room dialog; its pages can close it.
 */
public class LiveMicManagerDialogFragment extends LiveBaseTabDialogFragment implements LiveBaseTabDialogFragment.OnDialogFragmentListener {

    private RoomCallBack roomCallBack;

    public void setRoomCallBack(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
    }

    @Override
    public ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new LiveControlFragment().setCallBack(roomCallBack, this));
        return fragments;
    }

    @Override
    public void onClose() {
        dismissAllowingStateLoss();
    }
}
