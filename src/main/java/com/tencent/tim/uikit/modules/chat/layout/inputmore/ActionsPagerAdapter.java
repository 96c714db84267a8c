/*
 * Splits the action list into ViewPager pages of up to eight actions each. A page is built when
 * the pager asks for it: a four-column GridLayout of icon-and-title items, each passing its taps
 * to the action's listener. The pager removes the page again through destroyItem. The page view
 * itself serves as the key object, which isViewFromObject compares by identity.
 */
package com.tencent.tim.uikit.modules.chat.layout.inputmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.tim.uikit.utils.ScreenUtil;

import java.util.List;

/**
 * Pages of the "more" panel, up to eight actions (two rows of four) on each page.
 */
public class ActionsPagerAdapter extends PagerAdapter {

    private static final int COLUMNS = 4;
    private static final int PER_PAGE = 8;

    /**
     * Used only for its context when the pages are built.
     */
    private final ViewPager mViewPager;
    private final List<InputMoreActionUnit> mActions;

    public ActionsPagerAdapter(ViewPager viewPager, List<InputMoreActionUnit> actions) {
        mViewPager = viewPager;
        mActions = actions;
    }

    @Override
    public int getCount() {
        // Rounds up: 9 actions give (9 + 7) / 8 = 2 pages, 8 give 1 page, and an empty list gives
        // 0 pages.
        return (mActions.size() + PER_PAGE - 1) / PER_PAGE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridLayout page = new GridLayout(mViewPager.getContext());
        page.setColumnCount(COLUMNS);
        // Caps the last page: with 9 actions, page 1 covers only index 8.
        int end = Math.min(mActions.size(), (position + 1) * PER_PAGE);
        for (int i = position * PER_PAGE; i < end; i++) {
            final InputMoreActionUnit action = mActions.get(i);
            LinearLayout item = new LinearLayout(page.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            int padding = ScreenUtil.getPxByDp(8);
            item.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(page.getContext());
            icon.setImageResource(action.getIconResId());
            int iconSize = ScreenUtil.getPxByDp(48);
            item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView title = new TextView(page.getContext());
            // A title id of 0 means no title was set, and the TextView stays empty.
            if (action.getTitleId() != 0) {
                title.setText(action.getTitleId());
            }
            title.setGravity(Gravity.CENTER);
            item.addView(title);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An action with no listener still shows, and a tap on it does nothing.
                    if (action.getOnClickListener() != null) {
                        action.getOnClickListener().onClick(v);
                    }
                }
            });
            // Equal column weights share the page width between the four columns.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = 0;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            page.addView(item, params);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view that instantiateItem returned, so removing it drops the
        // whole grid.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
