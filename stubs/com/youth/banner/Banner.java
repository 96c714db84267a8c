// Replacement (stubs/) of youth Banner 1.4.x's Banner: a ViewPager of images loaded by an ImageLoader, with auto play and a number indicator.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** setBannerStyle value that shows "current/total" in a corner. */
    public static final int NUM_INDICATOR = 2;

    private static final long AUTO_PLAY_INTERVAL_MS = 2000;

    private final ViewPager viewPager;
    private final TextView numIndicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle;
    private boolean started;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (started && images.size() > 1) {
                // After the last page this scrolls smoothly back to page 0 (with 3 images, page 2
                // goes to (2+1)%3 = 0), whereas the library keeps extra edge pages so that the
                // wrap keeps scrolling forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL_MS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setBackgroundColor(0x80000000);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        numIndicator.setPadding(padding, padding / 2, padding, padding / 2);
        numIndicator.setVisibility(GONE);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        indicatorParams.setMargins(padding, padding, padding, padding);
        addView(numIndicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the images set so far, from the first, and starts auto play. */
    public Banner start() {
        viewPager.setAdapter(new Pages());
        viewPager.setCurrentItem(0, false);
        updateIndicator();
        started = true;
        removeCallbacks(autoPlayTask);
        postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
        return this;
    }

    private void updateIndicator() {
        // Only NUM_INDICATOR shows an indicator here, and the library's other styles, its default
        // dot indicator and its titles among them, show nothing.
        boolean show = bannerStyle == NUM_INDICATOR && !images.isEmpty();
        numIndicator.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            numIndicator.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto play waits while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlayTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && started) {
            removeCallbacks(autoPlayTask);
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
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
        // The library's banner takes its height from its layout params alone, but this one,
        // without an exact height, is half its width, so 1080 px wide gives 540 px tall.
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
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
