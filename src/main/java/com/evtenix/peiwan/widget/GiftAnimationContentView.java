/*
 * Keeps one banner view and a first-in first-out queue: showNext takes the head, fills the banner,
 * fades it in and schedules next after SHOW_TIME, which clears showing and repeats until the queue
 * is empty, then fades the banner out. The running flag gates all showing, so addGift while
 * stopped only queues and startHandel shows what was queued. stopHandel drops the queue and the
 * pending step.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.GiftAnimationModel;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.LinkedList;

/**
 * Gift banners shown one after another: sender, message and gift icon, each for a few seconds.
 * Banners queue up while one shows; nothing shows between startHandel and stopHandel.
 */
public class GiftAnimationContentView extends FrameLayout {

    private static final long SHOW_TIME = 3000;

    private final LinkedList<GiftAnimationModel> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View banner;
    private final ImageView avatarIv;
    private final TextView nicknameTv;
    private final TextView msgTv;
    private final ImageView giftIv;
    /**
     * running permits showing at all; showing is true while a banner is on screen, so a second
     * addGift waits in the queue instead of replacing it.
     */
    private boolean running;
    private boolean showing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showing = false;
            showNext();
        }
    };

    public GiftAnimationContentView(Context context) {
        this(context, null);
    }

    public GiftAnimationContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated once with attachToRoot false, added by hand, and reused for every gift.
        banner = LayoutInflater.from(context).inflate(R.layout.w_view_gift_banner, this, false);
        avatarIv = banner.findViewById(R.id.w_iv_avatar);
        nicknameTv = banner.findViewById(R.id.w_tv_name);
        msgTv = banner.findViewById(R.id.w_tv_content);
        giftIv = banner.findViewById(R.id.w_iv_gift);
        banner.setVisibility(GONE);
        addView(banner);
    }

    public void addGift(GiftAnimationModel model) {
        queue.add(model);
        // Shows at once if nothing is on screen; otherwise the pending next step reaches it.
        showNext();
    }

    public void startHandel() {
        running = true;
        showNext();
    }

    public void stopHandel() {
        running = false;
        showing = false;
        queue.clear();
        // Removing the pending step keeps a later next from clearing showing and starting the
        // queue again.
        handler.removeCallbacks(next);
        banner.setVisibility(GONE);
    }

    private void showNext() {
        if (!running || showing) {
            return;
        }
        GiftAnimationModel model = queue.poll();
        if (model == null) {
            // With the queue empty the banner fades out and showing stays false, so the next
            // addGift shows straight away.
            BGViewUtil.alpha(banner, false);
            return;
        }
        showing = true;
        BGViewUtil.loadUserIcon(model.getUserAvatar(), avatarIv);
        nicknameTv.setText(model.getUserNickname());
        msgTv.setText(model.getMsg());
        BGViewUtil.loadImg(model.getGiftIcon(), giftIv);
        BGViewUtil.alpha(banner, true);
        // For example three gifts queued together show at 0, 3 and 6 seconds, and the banner fades
        // out at 9.
        handler.postDelayed(next, SHOW_TIME);
    }
}
