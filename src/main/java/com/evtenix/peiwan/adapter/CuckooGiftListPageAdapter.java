/*
 * Splits the store gift list into pages of up to PAGE_SIZE gifts. Each page is its own
 * RecyclerView in a 4-column grid, built once in updateData and kept in pages, so the ViewPager
 * reuses those views. A tap only posts a CuckooSelectGiftEvent. The marked cell changes when the
 * receiver calls refreshGiftSelectStatus, which stores selectId and rebinds every page.
 * PageAdapter, an inner class, reads that id during binding.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.live.LiveGetGift;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.utils.BGViewUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the store gifts, 8 per page in a 4-column grid. A tap posts CuckooSelectGiftEvent;
 * refreshGiftSelectStatus marks the gift with that id on every page.
 */
public class CuckooGiftListPageAdapter extends PagerAdapter {

    static final int PAGE_SIZE = 8;

    private final Context context;
    private final List<RecyclerView> pages = new ArrayList<>();
    /**
     * -1 means no gift is marked, as long as no gift has the id -1.
     */
    private int selectId = -1;

    public CuckooGiftListPageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds every page. With 10 gifts the loop starts at 0 and 8, so the pages hold 8 and 2
     * gifts. With an empty list there are no pages and getCount returns 0.
     */
    public void updateData(List<LiveGetGift.DataBean> gifts) {
        pages.clear();
        for (int start = 0; start < gifts.size(); start += PAGE_SIZE) {
            RecyclerView page = new RecyclerView(context);
            page.setLayoutManager(new GridLayoutManager(context, 4));
            // subList is copied into a new ArrayList, so a page does not depend on the caller's
            // list after this call.
            final PageAdapter adapter = new PageAdapter(new ArrayList<>(gifts.subList(start, Math.min(start + PAGE_SIZE, gifts.size()))));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    // Reads the gift from the page's own adapter, which was captured as final. The
                    // position is therefore an index into that page's 8 or fewer gifts, not into
                    // the full list.
                    LiveGetGift.DataBean gift = adapter.getItem(position);
                    CuckooSelectGiftEvent event = new CuckooSelectGiftEvent();
                    event.setGiftId(gift.getId());
                    event.setGiftname(gift.getName());
                    event.setGiftImg(gift.getImg());
                    event.setGifSvgaUrl(gift.getSvga());
                    event.setRoom_divide_info(gift.getRoom_divide_info());
                    EventBus.getDefault().post(event);
                }
            });
            page.setAdapter(adapter);
            pages.add(page);
        }
        // Works together with getItemPosition returning POSITION_NONE, so the pager drops the old
        // page views and asks instantiateItem for the new ones.
        notifyDataSetChanged();
    }

    /**
     * The old and the new selected gift can sit on different pages. For that reason every page is
     * rebound, not just the page that was tapped.
     */
    public void refreshGiftSelectStatus(int id) {
        selectId = id;
        for (RecyclerView page : pages) {
            page.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // A View can have only one parent. A page view that is still attached elsewhere is
        // detached first, otherwise addView would throw IllegalStateException.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, because updateData replaces the page views outright.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so the key and the view are the same
        // object.
        return view == object;
    }

    /** Frame around the selected gift cell. */
    public static GradientDrawable selectedFrame(Context context) {
        // A new drawable is built for each marked cell that gets bound.
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(BGViewUtil.dp2px(1), context.getResources().getColor(R.color.w_gift_selected));
        frame.setCornerRadius(BGViewUtil.dp2px(6));
        return frame;
    }

    private class PageAdapter extends BaseQuickAdapter<LiveGetGift.DataBean, BaseViewHolder> {

        PageAdapter(List<LiveGetGift.DataBean> data) {
            super(R.layout.w_item_gift, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveGetGift.DataBean item) {
            helper.setText(R.id.w_tv_name, item.getName());
            helper.setText(R.id.w_tv_coin, item.getCoin());
            BGViewUtil.loadImg(item.getImg(), (ImageView) helper.getView(R.id.w_iv_gift));
            // The background is reset to null for cells that are not selected, so a recycled cell
            // that was marked before loses its frame.
            helper.getConvertView().setBackground(item.getId() == selectId ? selectedFrame(context) : null);
        }
    }
}
