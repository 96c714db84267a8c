// Replacement (stubs/) of XBanner (xiaohaibin): a ViewPager of pages inflated from one layout per model, filled by the app's adapter, with auto play.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Fills the page view inflated for a model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_INTERVAL_MS = 3000;

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    /**
     * This is false until startAutoPlay is called, whereas XBanner plays by default.
     */
    private boolean autoPlay;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = models.size();
            if (autoPlay && count > 1) {
                // The modulo scrolls from the last page back to page 0 across every page between.
                // XBanner instead keeps going forward through its loop of pages.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, AUTO_PLAY_INTERVAL_MS);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the ViewPager is added, so no indicator points or tip text appear. XBanner shows an
     * indicator by default.
     */
    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new Pages());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per model, each inflated from layoutResId and handed to the XBannerAdapter. */
    public void setBannerData(int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        refresh();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(autoPlayTask);
        postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
    }

    private void refresh() {
        viewPager.getAdapter().notifyDataSetChanged();
        if (viewPager.getCurrentItem() >= models.size()) {
            viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto play waits while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlayTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoPlay) {
            removeCallbacks(autoPlayTask);
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            removeCallbacks(autoPlayTask);
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // No fixed height given: half the width.
            int height = resolveSize(MeasureSpec.getSize(widthMeasureSpec) / 2, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return layoutResId == 0 ? 0 : models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View page = LayoutInflater.from(container.getContext()).inflate(layoutResId, container, false);
            final Object model = models.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, model, page, position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
