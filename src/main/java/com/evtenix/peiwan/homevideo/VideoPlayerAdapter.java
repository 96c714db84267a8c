/*
 * Supplies one video player page per VideoModel to a fragment pager. getCount reports the list
 * size, and getItem builds a new CuckooVideoPlayerFragment whose arguments carry that position's
 * model under the key VIDEO_DATA.
 */
package com.evtenix.peiwan.homevideo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtenix.peiwan.json.jsonmodle.VideoModel;

import java.util.List;

public class VideoPlayerAdapter extends FragmentPagerAdapter {
    private List<CuckooVideoPlayerFragment> mViewSparseArray;
    private List<VideoModel> list;

    public VideoPlayerAdapter(FragmentManager fm, List<VideoModel> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        // The pager asks only for positions below getCount, so i is a valid index into list.
        bundle.putParcelable("VIDEO_DATA",list.get(i));
        CuckooVideoPlayerFragment mCuckooVideoPlayerFragment = new CuckooVideoPlayerFragment();
        mCuckooVideoPlayerFragment.setArguments(bundle);
        return mCuckooVideoPlayerFragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
