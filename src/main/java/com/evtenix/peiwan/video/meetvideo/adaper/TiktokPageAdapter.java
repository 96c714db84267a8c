/*
 * Fills a ViewPager with one page per item in the list it is given. Each page's views are found
 * once and kept in a ViewHolder set as the view's tag. A page removed by destroyItem is pooled,
 * and instantiateItem takes from the pool before inflating a new one, so the number of inflated
 * views stays near the number of pages alive at once. Every click on a page is sent, with that
 * page's position, to the one ItemClickListener.
 */
package com.evtenix.peiwan.video.meetvideo.adaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.VideoNetBean;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per short video: the player container with the cover over it, the poster's avatar,
 * the like state and count, and the gift, chat, play and more buttons. Each page view carries its
 * ViewHolder as tag; dropped page views are kept for reuse.
 */
public class TiktokPageAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up after
     * notifyDataSetChanged.
     */
    private final List<VideoNetBean.ListBean> list;
    /**
     * Holds views that have left the pager; their holders are still reachable through getTag.
     */
    private final List<View> viewPool = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void HeadImgClickListener(int position);

        void LoveClickListener(int position);

        void GiftClickListener(int position);

        void ChatClickListener(int position);

        void PlayClickListener(int position);

        void MoreClickListener(int position);
    }

    public TiktokPageAdapter(List<VideoNetBean.ListBean> list) {
        this.list = list;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The view itself is the key object returned by instantiateItem, so plain identity is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        ViewHolder holder;
        if (viewPool.size() > 0) {
            // A pooled view comes back with its holder; every field below is set again for the new
            // item.
            view = viewPool.remove(0);
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.w_page_tiktok, container, false);
            holder = new ViewHolder(view);
        }
        VideoNetBean.ListBean item = list.get(position);
        // Lets code holding the view or its holder find which item the page shows now.
        holder.mPosition = position;
        BGViewUtil.loadImg(item.getCover_url(), holder.mTikTokView);
        BGViewUtil.loadUserIcon(item.getAvatar(), holder.mAvatarIv);
        // is_follow is read as a number, so only a value that parses to 1 shows the liked icon;
        // anything else shows the unliked one.
        holder.mLoveImgIv.setImageResource(StringUtils.toInt(item.getIs_follow()) == 1 ? R.mipmap.zan_se : R.mipmap.zan_un);
        // Concatenating with "" passes a String, so TextView does not take the number as a string
        // resource id.
        holder.mLoveNumberTv.setText("" + item.getFollow_num());
        // New listeners are set on each bind because a reused view still holds the previous page's
        // position.
        holder.mAvatarIv.setOnClickListener(new Click(position, 0));
        holder.mLoveImgIv.setOnClickListener(new Click(position, 1));
        holder.mGiftView.setOnClickListener(new Click(position, 2));
        holder.mChatView.setOnClickListener(new Click(position, 3));
        holder.mPlayView.setOnClickListener(new Click(position, 4));
        holder.mMoreView.setOnClickListener(new Click(position, 5));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The view goes back to the pool and is not freed, so the pool only grows with pages
        // removed.
        viewPool.add(view);
    }

    private class Click implements View.OnClickListener {
        private final int position;
        private final int what;

        Click(int position, int what) {
            this.position = position;
            this.what = what;
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after the pages were built still gets
            // the clicks.
            if (itemClickListener == null) {
                return;
            }
            // The codes 0 to 5 match the six bind calls in instantiateItem; 5 is served by
            // default.
            switch (what) {
                case 0:
                    itemClickListener.HeadImgClickListener(position);
                    break;
                case 1:
                    itemClickListener.LoveClickListener(position);
                    break;
                case 2:
                    itemClickListener.GiftClickListener(position);
                    break;
                case 3:
                    itemClickListener.ChatClickListener(position);
                    break;
                case 4:
                    itemClickListener.PlayClickListener(position);
                    break;
                default:
                    itemClickListener.MoreClickListener(position);
                    break;
            }
        }
    }

    /**
     * The public fields let the pager's owner reach the cover, the player container and the like
     * views of a page through its tag.
     */
    public static class ViewHolder {
        public int mPosition;
        public ImageView mTikTokView;
        public FrameLayout mPlayerContainer;
        public ImageView mLoveImgIv;
        public TextView mLoveNumberTv;
        ImageView mAvatarIv;
        View mGiftView;
        View mChatView;
        View mPlayView;
        View mMoreView;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.w_iv_cover);
            mPlayerContainer = itemView.findViewById(R.id.w_player_container);
            mLoveImgIv = itemView.findViewById(R.id.w_iv_love);
            mLoveNumberTv = itemView.findViewById(R.id.w_tv_love);
            mAvatarIv = itemView.findViewById(R.id.w_iv_avatar);
            mGiftView = itemView.findViewById(R.id.w_tv_gift);
            mChatView = itemView.findViewById(R.id.w_tv_chat);
            mPlayView = itemView.findViewById(R.id.w_tv_play);
            mMoreView = itemView.findViewById(R.id.w_tv_more);
            // instantiateItem gets the holder back from this tag when the view is reused.
            itemView.setTag(this);
        }
    }
}
