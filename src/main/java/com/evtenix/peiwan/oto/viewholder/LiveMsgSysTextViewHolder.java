/*
 * Binds a system message row by copying the message's text into the content view, with no sender
 * styling.
 */
package com.evtenix.peiwan.oto.viewholder;

import android.view.View;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.CustomSysMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;

public class LiveMsgSysTextViewHolder extends MsgViewBaseHolder {

    public TextView text;//消息

    public LiveMsgSysTextViewHolder(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void layoutViews(CustomMsg msg, int position) {
        // The adapter must route only CustomSysMsg here, or this cast throws ClassCastException.
        CustomSysMsg customMsgText = (CustomSysMsg) msg;
        text.setText(customMsgText.getText());
    }
}
