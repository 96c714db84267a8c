/*
 * Hosts a paged set of action items with a dot indicator under it. Each constructor inflates the
 * fixed layout. The public init(List) must then be called to attach an ActionsPagerAdapter, plus a
 * page listener that redraws the dots whenever the selected page changes.
 */
package com.tencent.tim.uikit.modules.chat.layout.inputmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evtenix.peiwan.R;

import java.util.List;

/**
 * 更多面板：用ActionsPagerAdapter分页展示操作项，并显示页面指示器
 */
public class InputMoreLayout extends LinearLayout {

    public InputMoreLayout(Context context) {
        super(context);
        init();
    }

    public InputMoreLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputMoreLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化view的状态
     */
    private void init() {
        // Inflating into this layout makes the pager and the indicator its children, which
        // init(List) later finds by id.
        inflate(getContext(), R.layout.chat_inputmore_layout, this);
    }

    /**
     * 为更多界面设置数据
     * @param actions 操作项列表
     */
    public void init(List<InputMoreActionUnit> actions) {
        final ViewPager  vpActions = findViewById(R.id.viewPager);
        ViewGroup pageIndicator = findViewById(R.id.actions_page_indicator);
        final ActionsPagerAdapter adapter = new ActionsPagerAdapter(vpActions, actions);
        vpActions.setAdapter(adapter);
        // The page count is captured once here and the listener keeps using that fixed value, so
        // the indicator only resizes when init is called again with new actions.
        initPageListener(pageIndicator, adapter.getCount() ,vpActions);
    }

    /**
     * 设置翻页监听并初始化指示器
     * @param indicator indicator
     * @param count indicator count
     * @param pager contain action related view
     */
    private void initPageListener(final ViewGroup indicator, final int count, ViewPager pager) {
         // setOnPageChangeListener holds a single listener, so a later init call replaces the
         // earlier listener instead of adding a second one.
         pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(indicator, count, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setIndicator(indicator, count, 0); //默认选中第一页
    }

    /**
     * 刷新页面指示器，选中位置显示为选中状态
     * @param indicator ll view
     * @param count item的个数
     * @param selectedPosition 被选中的postion的位置
     */
    private void setIndicator(final ViewGroup indicator, final int count, final int selectedPosition) {
        // One page or none shows no dots at all; the old dots are still cleared so that none are
        // left behind.
        if (count <= 1) {
            indicator.removeAllViews(); //移除之前的效果
        } else {
            indicator.removeAllViews(); //移除之前所有的图片
            // Every dot is rebuilt on each page change, e.g. count 3 with selected 1 gives
            // unselected, selected, unselected.
            for (int index = 0; index < count; index++) {
                ImageView imageView = new ImageView(indicator.getContext());
                // Each dot's id equals its index, running from 0 to count minus 1.
                imageView.setId(index);
                if (index == selectedPosition) {
                    imageView.setBackgroundResource(R.drawable.page_selected);
                } else {
                    imageView.setBackgroundResource(R.drawable.page_unselected);
                }
                indicator.addView(imageView);
            }
        }
    }
}
