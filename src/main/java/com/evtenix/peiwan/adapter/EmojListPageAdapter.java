/*
 * Splits a flat emoji list into pages of twelve and serves each page as a prebuilt
 * EmojListPageView to a ViewPager through QMUIPagerAdapter's hydrate, populate and destroy cycle.
 * updateData rebuilds the whole page list but does not notify the pager, so the caller needs
 * notifyDataSetChanged afterwards; getItemPosition then makes the pager recreate every page.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.modle.EmojBean;
import com.evtenix.peiwan.widget.EmojListPageView;

import java.util.ArrayList;
import java.util.List;

public class EmojListPageAdapter extends QMUIPagerAdapter {
    /**
     * Pages in display order; the index equals the pager position, so hydrate and populate read
     * the same view.
     */
    private List<EmojListPageView> emojListPageViews = new ArrayList<>();
    private Context context;
    private RoomCallBack callback;

    public EmojListPageAdapter(Context context,RoomCallBack callback) {
        this.context = context;
        this.callback=callback;
    }

    /**
     * Leaves callback null, so pages built by this adapter receive a null RoomCallBack.
     */
    public EmojListPageAdapter( Context context ) {
        this.context=context;
    }

    @Override
    protected Object hydrate(ViewGroup container, int position) {
        return emojListPageViews.get(position);
    }

    @Override
    protected void populate(ViewGroup container, Object item, int position) {
        container.addView(emojListPageViews.get(position));
    }

    @Override
    protected void destroy(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public int getCount() {
        return emojListPageViews.size();
    }

    public void updateData(List<EmojBean.ListBean> listBeans){
        // Ceiling of size/12: 25 items give 2 + 1 = 3 pages, 24 give 2, and an empty list gives 0
        // pages and leaves the pager empty.
        int num = listBeans.size()/12 + (listBeans.size()%12 > 0 ? 1 : 0);
        emojListPageViews.clear();
        for (int i = 0; i < num; i++) {
            EmojListPageView emojListPageView = new EmojListPageView(context,callback);
            emojListPageViews.add(emojListPageView);
            // The last page takes the remainder, e.g. items 24 to 25 of 25, while the others take
            // exactly 12; each slice is copied into a new ArrayList rather than kept as a subList
            // view of the caller's list.
            if(i == num - 1){
                emojListPageView.setList(new ArrayList<>(listBeans.subList(i * 12, listBeans.size())));
            }else{
                emojListPageView.setList(new ArrayList<>(listBeans.subList(i * 12, i * 12 + 12)));
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Always POSITION_NONE, so after a data change the pager drops and recreates each page
        // instead of reusing old views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }
}
