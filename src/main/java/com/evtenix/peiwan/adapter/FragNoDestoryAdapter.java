package com.evtenix.peiwan.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages that stay attached when the pager drops them, so their views are kept.
 */
public class FragNoDestoryAdapter extends FragAdapter {

    public FragNoDestoryAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
