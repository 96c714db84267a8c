// Replacement (stubs/) of MNImageBrowser: a full-screen Dialog that pages through the given images, loaded by the app's ImageEngine.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {

    /** The browser on screen, if any (one at a time). */
    private static Dialog showing;
    private static View showingRoot;
    private static int showingExitAnim;
    private static ArrayList<String> showingImages = new ArrayList<>();

    private final Context context;
    private ArrayList<String> imageList = new ArrayList<>();
    private int currentPosition;
    private ImageEngine imageEngine;
    private OnPageChangeListener onPageChangeListener;
    private View customShadeView;
    private boolean indicatorHide;
    private boolean fullScreenMode;
    private int openAnim;
    private int exitAnim;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    /**
     * The argument is ignored in this stub, unlike MNImageBrowser, which uses it to choose the
     * animation played when turning pages.
     */
    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        return this;
    }

    /**
     * The argument is ignored in this stub, unlike MNImageBrowser, which uses it to choose between
     * a number indicator and a dot indicator.
     */
    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        return this;
    }

    /**
     * The argument is ignored in this stub, unlike MNImageBrowser, which uses it to set the screen
     * orientation of the browser.
     */
    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType screenOrientationType) {
        return this;
    }

    /** Hides the "current/total" counter. */
    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        this.indicatorHide = indicatorHide;
        return this;
    }

    /** A view laid over the images (null for none). */
    public MNImageBrowser setCustomShadeView(View customShadeView) {
        this.customShadeView = customShadeView;
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.currentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
        return this;
    }

    public MNImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
        return this;
    }

    /** Hides the status bar while the browser shows. */
    public MNImageBrowser setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
        return this;
    }

    /** Animation (anim resource) played when the browser opens. */
    public MNImageBrowser setActivityOpenAnime(int openAnim) {
        this.openAnim = openAnim;
        return this;
    }

    /** Animation (anim resource) played when finishImageBrowser closes it. */
    public MNImageBrowser setActivityExitAnime(int exitAnim) {
        this.exitAnim = exitAnim;
        return this;
    }

    /** Opens the browser at the current position; a tap on an image closes it. */
    public void show(View view) {
        finishNow();
        Dialog dialog = new Dialog(context, fullScreenMode
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(indicatorHide || imageList.isEmpty() ? View.GONE : View.VISIBLE);
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = margin;
        root.addView(indicator, indicatorParams);

        if (customShadeView != null) {
            if (customShadeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customShadeView.getParent()).removeView(customShadeView);
            }
            root.addView(customShadeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        int start = currentPosition >= 0 && currentPosition < imageList.size() ? currentPosition : 0;
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + imageList.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + imageList.size());
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }
        });

        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (showing == d) {
                showing = null;
                showingRoot = null;
            }
        });
        showing = dialog;
        showingRoot = root;
        showingExitAnim = exitAnim;
        showingImages = imageList;
        dialog.show();
        if (openAnim != 0) {
            root.startAnimation(AnimationUtils.loadAnimation(context, openAnim));
        }
    }

    /** Closes the browser on screen (after its exit animation, if one was set). */
    public static void finishImageBrowser() {
        final Dialog dialog = showing;
        View root = showingRoot;
        if (dialog == null) {
            return;
        }
        if (showingExitAnim == 0 || root == null) {
            dialog.dismiss();
            return;
        }
        Animation exit = AnimationUtils.loadAnimation(root.getContext(), showingExitAnim);
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        root.startAnimation(exit);
    }

    /** The images of the browser last opened. */
    public static ArrayList<String> getImageList() {
        return showingImages;
    }

    private static void finishNow() {
        if (showing != null) {
            showing.dismiss();
        }
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progressView = new ProgressBar(context);
            page.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (imageEngine != null) {
                imageEngine.loadImage(context, imageList.get(position), imageView, progressView, null);
            } else {
                progressView.setVisibility(View.GONE);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishImageBrowser();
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
