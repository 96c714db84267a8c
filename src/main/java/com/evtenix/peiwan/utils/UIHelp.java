package com.evtenix.peiwan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evtenix.peiwan.ui.live.LiveRoomActivity;

/**
 * Screen starts shared by several places.
 */
public class UIHelp {

    /**
     * Opens the voice live room roomId, with the room password pwd ("" for none).
     */
    public static void startVoiceLiveRoomActivity(Context context, String roomId, String pwd) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(LiveRoomActivity.VOICE_ROOM_ID, roomId);
        intent.putExtra(LiveRoomActivity.VOICE_ROOM_PWD, pwd);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
