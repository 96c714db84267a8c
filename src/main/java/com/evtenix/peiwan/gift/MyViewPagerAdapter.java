/*
 * Pages through a fixed list of views that were built in advance. instantiateItem adds the view at
 * a position to the container and returns that same view as the page key. isViewFromObject can
 * therefore compare by identity, and destroyItem removes the view again.
 */
package com.evtenix.peiwan.gift;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private List<View> viewLists;

    public MyViewPagerAdapter(List<View> viewLists) {
        super();
        this.viewLists = viewLists;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        container.addView(viewLists.get(position));

        return viewLists.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than throwing.
        return viewLists != null ? viewLists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
