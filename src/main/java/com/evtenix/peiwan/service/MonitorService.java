package com.evtenix.peiwan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.ui.live.service.RtcManager;

/**
 * Watches the app during a one-to-one call: when the user removes the app from the recent tasks,
 * the call's RTC channel is left and the call timer stopped.
 */
public class MonitorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (RtcManager.isInRoom) {
            RtcManager.leaveChannel();
        }
        CuckooApplication.getInstances().stopCallTimer();
        stopSelf();
    }
}
