/*
 * Pages a bag gift list eight per page for a ViewPager, reusing CuckooMyGiftListPageView instances
 * across updates. updateData resizes the view list with setList, hands each page its slice, then
 * notifies; the overridden notifyDataSetChanged and getItemPosition together make the pager
 * rebuild its current pages once per notification. refreshGiftSelectStatus passes a gift id on to
 * every page.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.evtenix.peiwan.modle.GiftModel;
import com.evtenix.peiwan.widget.CuckooMyGiftListPageView;

import java.util.ArrayList;
import java.util.List;

public class MyBagGiftPageAdapter extends QMUIPagerAdapter {
    /**
     * Countdown of how many more getItemPosition calls answer POSITION_NONE after the last
     * notification.
     */
    private int mChildCount = 0;
    /**
     * Holds the page being filled inside the updateData loop.
     */
    private CuckooMyGiftListPageView cuckooGiftListPageView;
    private List<CuckooMyGiftListPageView> giftPageItemList = new ArrayList<>();
    private Context context;
    /**
     * Scratch list for the slices; it is cleared and refilled for each page before being passed to
     * setList.
     */
    ArrayList<GiftModel> list = new ArrayList<>();

    public MyBagGiftPageAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected Object hydrate(ViewGroup container, int position) {
        return giftPageItemList.get(position);
    }

    @Override
    protected void populate(ViewGroup container, Object item, int position) {
        container.addView(giftPageItemList.get(position));
    }

    @Override
    protected void destroy(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public int getCount() {
        return giftPageItemList.size();
    }

    public void updateData(List<GiftModel> listBeans) {
        // Ceiling of size/8: 17 gifts give 3 pages with slices 0-8, 8-16 and 16-17; an empty list
        // gives 0 pages and removes all views.
        int num = listBeans.size() / 8 + (listBeans.size() % 8 > 0 ? 1 : 0);
        setList(num);
        for (int i = 0; i < giftPageItemList.size(); i++) {
            cuckooGiftListPageView = giftPageItemList.get(i);
            list.clear();
            if (i == num - 1) {
                list.addAll(listBeans.subList(i * 8, listBeans.size()));
            } else {
                list.addAll(listBeans.subList(i * 8, i * 8 + 8));
            }
            cuckooGiftListPageView.setList(list);
        }
        notifyDataSetChanged();
    }

    /* Grows or shrinks the page views to the given count */
    private void setList(int total) {
        // Recurses one view per call until the size equals total, e.g. going from 5 to 3 removes
        // the last view twice; views are added and dropped only at the end, so earlier pages keep
        // their instances.
        if (giftPageItemList.size() < total) {
            CuckooMyGiftListPageView cuckooMyGiftListPageView = new CuckooMyGiftListPageView(context);
            giftPageItemList.add(cuckooMyGiftListPageView);
            setList(total);
        } else if (giftPageItemList.size() > total) {
            giftPageItemList.remove(giftPageItemList.size() - 1);
            setList(total);
        }
    }

    public void refreshGiftSelectStatus(int id) {
        for (CuckooMyGiftListPageView cuckooGiftListPageView : giftPageItemList) {
            // Each page receives the id and updates its own selection display.
            cuckooGiftListPageView.refreshList(id);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The page count is taken before notifying, so getItemPosition, which the pager calls for
        // its existing pages, answers POSITION_NONE that many times.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Once the countdown reaches zero it falls back to the default answer, so later position
        // queries do not keep forcing rebuilds.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
