/*
 * Builds five equal-width tab cells in code, each a centred TextView, with a red unread badge in
 * the message cell. A tap selects the tab and moves the ViewPager without animation, and a page
 * change selects the tab through the listener added in setUp, so both stay in step. register
 * subscribes to RefreshMsgNumEvent and recounts unread messages over all IM conversations; events
 * keep arriving until unRegister is called.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.event.RefreshMsgNumEvent;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main page's bottom tabs (dynamic, companions, home, messages, mine), kept in step with the
 * pager. While registered, the message tab shows the unread message count.
 */
public class MainBottomTab extends LinearLayout {

    private static final int[] TITLES = {R.string.w_tab_dynamic, R.string.w_tab_accompany, R.string.w_tab_home,
            R.string.w_tab_message, R.string.w_tab_mine};
    /**
     * Index into TITLES of the messages tab, the only cell that gets the badge.
     */
    private static final int MESSAGE_TAB = 3;

    private final TextView[] tabs = new TextView[TITLES.length];
    private final TextView badge;
    private ViewPager viewPager;

    public MainBottomTab(Context context) {
        this(context, null);
    }

    public MainBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Created before the loop so the final field is set once; only the message cell adds it.
        badge = new TextView(context);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setText(TITLES[i]);
            tab.setTextColor(getResources().getColorStateList(R.color.w_tab_text));
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, BGViewUtil.dp2px(50)));
            if (i == MESSAGE_TAB) {
                badge.setTextSize(10);
                badge.setTextColor(getResources().getColor(R.color.w_text_light));
                badge.setBackgroundColor(getResources().getColor(R.color.red));
                badge.setPadding(BGViewUtil.dp2px(4), 0, BGViewUtil.dp2px(4), 0);
                badge.setVisibility(GONE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                params.topMargin = BGViewUtil.dp2px(4);
                // Top-centre gravity plus a 24dp left margin puts the badge above and right of the
                // tab title's centre.
                params.leftMargin = BGViewUtil.dp2px(24);
                cell.addView(badge, params);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting the tab directly keeps it right even when setUp has not been
                    // called.
                    setCurrentItem(index);
                    if (viewPager != null) {
                        // false switches pages without the scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                }
            });
            tabs[i] = tab;
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setUp(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The listener updates only the tabs, never the pager, so the tap path and this path
        // cannot call each other in a loop.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
    }

    /**
     * Positions 0 to 4 select exactly one tab; any other position leaves none selected.
     */
    public void setCurrentItem(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    public void register() {
        // EventBus throws when the same subscriber registers twice, so the check lets register be
        // called repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The count is read at once so the badge is right before any event arrives.
        refreshUnread();
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes the badge view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsgNum(RefreshMsgNumEvent event) {
        refreshUnread();
    }

    private void refreshUnread() {
        long unread = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            // Unread counts are summed over every conversation into a long.
            unread += conversation.getUnreadMessageNum();
        }
        // Counts above 99 show as 99+; for example conversations with 3, 50 and 60 unread give 113
        // and show 99+, and 0 hides the badge.
        badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
        badge.setVisibility(unread > 0 ? VISIBLE : GONE);
    }
}
