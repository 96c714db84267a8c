/*
 * Static helpers with no shared state. Fades run on each view's own property animator, images load
 * through Glide tied to a context or view, and badges are rounded drawables built anew on each
 * call. Tab styling replaces each tab's content with a TextView and keeps it in step with
 * selection through a listener.
 */
package com.evtenix.peiwan.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evtenix.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View helpers of the live rooms and dialogs: fades, sizes, image loads, level badges and tab
 * styles.
 */
public class BGViewUtil {

    /**
     * The fade time in milliseconds, used for both directions of alpha.
     */
    private static final long FADE_DURATION = 300;

    /**
     * Fades the view in (made visible first) or out (gone at the end).
     */
    public static void alpha(View view, boolean show) {
        // Cancelling first stops a running fade, so the end action of an earlier fade-out cannot
        // hide the view just after a fade-in starts.
        view.animate().cancel();
        if (show) {
            // An already visible view keeps its current alpha, so a half-faded view fades back
            // from where it is instead of jumping to 0.
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(FADE_DURATION).start();
        } else {
            view.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }

    public static void alphaOut(View view) {
        alpha(view, false);
    }

    public static int dp2px(float dp) {
        // Uses the system display density, not that of a given context; for example, 16 dp at
        // density 2.75 gives 44 px after rounding.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * A loading tip; the caller shows and hides it.
     */
    public static QMUITipDialog getLoadTip(Context context) {
        return new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
    }

    /**
     * Under a translucent status bar: moves the view's content below the bar.
     */
    public static void initTransP(View view) {
        int statusBar = QMUIStatusBarHelper.getStatusbarHeight(view.getContext());
        // The status bar height is added to the existing top padding, so calling this twice on one
        // view pushes the content down twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Uses the picture at url (for example a chat bubble) as the view's background, keeping the
     * view's padding.
     */
    public static void setViewBg(Context context, View view, String url) {
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Setting a background can replace the view's padding with the drawable's own
                // padding, so the padding is saved before the change and put back after it.
                int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
                view.setBackground(resource);
                view.setPadding(l, t, r, b);
            }

            // A failed load leaves the earlier background as it was.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void loadImg(Object url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Avatar: cropped round, or drawn by a CircleImageView as it is.
     */
    public static void loadUserIcon(Object url, ImageView imageView) {
        // A CircleImageView draws the image round by itself, so no crop is applied and the image
        // is set without Glide's transition animation.
        if (imageView instanceof CircleImageView) {
            Glide.with(imageView).load(url).dontAnimate().into(imageView);
        } else {
            Glide.with(imageView).load(url).circleCrop().into(imageView);
        }
    }

    /**
     * User level badge: the level on a background whose colour rises every ten levels.
     */
    public static void setLevelView(Context context, LinearLayout layout, TextView textView, String level) {
        int value = StringUtils.toInt(level);
        // The thresholds pick one of four colours: below 10, 10 to 19, 20 to 29, and 30 or more;
        // for example, level "25" gets the third.
        int color = value < 10 ? 0xff7ed321 : value < 20 ? 0xff4a90e2 : value < 30 ? 0xff9013fe : 0xffff6f00;
        textView.setText(level);
        layout.setBackground(badge(context, color));
    }

    /**
     * Star level badge.
     */
    public static void setStarLevelView(Context context, LinearLayout layout, TextView textView, String level) {
        // A null or empty level shows as 0.
        textView.setText(TextUtils.isEmpty(level) ? "0" : level);
        layout.setBackground(badge(context, 0xffffb300));
    }

    private static Drawable badge(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The corner radius is 8 dp, converted with the given context's density.
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /**
     * Tabs of the home and dynamic pages: dark bold selected title, smaller grey others.
     */
    public static void homepageTab(FragmentActivity activity, CustomTabLayout tabLayout, List<String> titles) {
        // Here the activity serves only as the context of the new title views; the overload below
        // takes the tab layout's own context.
        styleTabs(activity, tabLayout, titles, 0xff999999, 0xff333333, 15, 18);
    }

    public static void homepageTab(CustomTabLayout tabLayout, List<String> titles) {
        styleTabs(tabLayout.getContext(), tabLayout, titles, 0xff999999, 0xff333333, 15, 18);
    }

    /**
     * Tabs of the gift panel, on its dark background.
     */
    public static void giftTab(FragmentActivity activity, CustomTabLayout tabLayout, List<String> titles) {
        // Gift tabs use white at reduced alpha when normal and full white when selected, at 14 sp
        // and 15 sp.
        styleTabs(activity, tabLayout, titles, 0x99ffffff, 0xffffffff, 14, 15);
    }

    /**
     * Gives each tab a title view (titles[i], else the tab's own text) that turns bold, larger and
     * selectedColor while its tab is selected.
     */
    private static void styleTabs(Context context, CustomTabLayout tabLayout, List<String> titles, int normalColor,
                                  int selectedColor, float normalSp, float selectedSp) {
        tabLayout.setSelectedTabIndicatorColor(selectedColor);
        // Only the tabs present now are styled; tabs added later get no title view, and styleTab
        // skips them.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            TextView title = new TextView(context);
            title.setGravity(android.view.Gravity.CENTER);
            // When titles are missing or too short, each tab falls back to its own text, index by
            // index.
            title.setText(titles != null && i < titles.size() ? titles.get(i) : tab.getText());
            tab.setCustomView(title);
            // The current state is styled at once, since the listener only reacts to later changes
            // of selection.
            styleTab(tab, tab.isSelected(), normalColor, selectedColor, normalSp, selectedSp);
        }
        // Each call adds one more listener, so a second call on the same layout styles every
        // change twice, with the same result.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true, normalColor, selectedColor, normalSp, selectedSp);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false, normalColor, selectedColor, normalSp, selectedSp);
            }

            // Reselecting keeps the selected style, so there is nothing to change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private static void styleTab(TabLayout.Tab tab, boolean selected, int normalColor, int selectedColor, float normalSp, float selectedSp) {
        // Tabs whose custom view is not a TextView are left as they are.
        if (!(tab.getCustomView() instanceof TextView)) {
            return;
        }
        TextView title = (TextView) tab.getCustomView();
        title.setTextColor(selected ? selectedColor : normalColor);
        title.setTextSize(selected ? selectedSp : normalSp);
        // Bold is faked on the text paint, which the TextView does not notice, hence the explicit
        // invalidate.
        title.getPaint().setFakeBoldText(selected);
        title.invalidate();
    }
}
