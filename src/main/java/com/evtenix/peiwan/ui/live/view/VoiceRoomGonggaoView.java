/*
 * A padded text view that reads the announcement once, in its constructor, from the shared room
 * information. Later changes to the announcement are not shown until a new view is made.
 */
package com.evtenix.peiwan.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * The current room's announcement, as shown in the announcement popup.
 */
public class VoiceRoomGonggaoView extends TextView {

    public VoiceRoomGonggaoView(Context context) {
        super(context);
        int padding = BGViewUtil.dp2px(12);
        setPadding(padding, padding, padding, padding);
        setTextColor(getResources().getColor(R.color.w_text));
        setTextSize(14);
        // With no room info the announcement is null, and both null and empty text fall back to
        // the no-announcement string.
        String announcement = LiveInformation.getInstance().getRoomInfo() == null ? null
                : LiveInformation.getInstance().getRoomInfo().getVoice().getAnnouncement();
        setText(TextUtils.isEmpty(announcement) ? getResources().getString(R.string.w_no_announcement) : announcement);
    }
}
