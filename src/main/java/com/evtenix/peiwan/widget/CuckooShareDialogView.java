/*
 * Inflates the share layout into itself, sends every button tap through one onClick to the
 * callback, and decides which of the block, report and delete buttons appear from toUserData,
 * videoId and the logged-in id in SaveData. The constructor hides all three, so they stay hidden
 * until setShowItem is called with flags allowing them. A tap outside the listed buttons ends in
 * onClose.
 */
package com.evtenix.peiwan.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.jsonmodle.TargetUserData;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.ReportNewActivity;

/**
 * The share sheet: a row of share platforms and, for a given user, block and report (and delete
 * for the user's own video). Taps go to the callback; report also opens the report page.
 */
public class CuckooShareDialogView extends FrameLayout implements View.OnClickListener {

    /**
     * Null means no target user; then block, report and delete all stay hidden whatever flags are
     * passed.
     */
    private final TargetUserData toUserData;
    private final String videoId;
    private CuckooShareDialogViewCallback callback;

    public interface CuckooShareDialogViewCallback {
        void onClickWeChat();

        void onClickPyq();

        void onClickQQ();

        void onClickQzoom();

        void onClickWeibo();

        void onClose();

        void onClickBlack();

        void onReport();

        void onDeleteVideo();
    }

    public CuckooShareDialogView(Context context) {
        // Gives a sheet with share buttons only, since no user or video is known.
        this(context, null, null);
    }

    public CuckooShareDialogView(Context context, TargetUserData toUserData, String videoId) {
        super(context);
        this.toUserData = toUserData;
        this.videoId = videoId;
        LayoutInflater.from(context).inflate(R.layout.w_view_share, this, true);
        // Every id here must exist in w_view_share, or findViewById returns null and the loop
        // throws.
        int[] ids = {R.id.w_share_wechat, R.id.w_share_pyq, R.id.w_share_qq, R.id.w_share_qzone, R.id.w_share_weibo,
                R.id.w_share_black, R.id.w_share_report, R.id.w_share_delete, R.id.w_share_close};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        setShowItem(false, false, false);
    }

    public void setCallback(CuckooShareDialogViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Which of block, report and delete may show; block and report need another user (block also
     * the user's block button), delete the user's own video.
     */
    public void setShowItem(boolean showBlack, boolean showReport, boolean showDelete) {
        // other is true for another user's content; for example a logged-in id of 5 and a target
        // uid of 8 give other true and ownVideo false.
        boolean other = toUserData != null && !SaveData.getInstance().getId().equals(toUserData.getUid());
        // ownVideo needs the target to be the logged-in user and a non-empty videoId, so the
        // user's own profile without a video shows no delete.
        boolean ownVideo = toUserData != null && !other && !TextUtils.isEmpty(videoId);
        // Each caller flag only permits a button; the user checks must also pass.
        findViewById(R.id.w_share_black).setVisibility(showBlack && other && toUserData.isHaveBlackBtn() ? VISIBLE : GONE);
        findViewById(R.id.w_share_report).setVisibility(showReport && other ? VISIBLE : GONE);
        findViewById(R.id.w_share_delete).setVisibility(showDelete && ownVideo ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored, close and report included, until setCallback is called.
        if (callback == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.w_share_wechat) {
            callback.onClickWeChat();
        } else if (id == R.id.w_share_pyq) {
            callback.onClickPyq();
        } else if (id == R.id.w_share_qq) {
            callback.onClickQQ();
        } else if (id == R.id.w_share_qzone) {
            callback.onClickQzoom();
        } else if (id == R.id.w_share_weibo) {
            callback.onClickWeibo();
        } else if (id == R.id.w_share_black) {
            callback.onClickBlack();
        } else if (id == R.id.w_share_report) {
            // The report button only shows when toUserData is set and belongs to another user, so
            // its uid is available here; the page opens before the callback hears of it.
            Intent intent = new Intent(getContext(), ReportNewActivity.class);
            intent.putExtra("REPORT_USER_ID", toUserData.getUid());
            getContext().startActivity(intent);
            callback.onReport();
        } else if (id == R.id.w_share_delete) {
            callback.onDeleteVideo();
        } else {
            // The only remaining id in the list is the close button.
            callback.onClose();
        }
    }
}
