/*
 * Drives the application's call timer and listens on the default EventBus. The test registers
 * itself, so onTimer stores each posted timer text in order and onCharge counts charge events. It
 * then starts timers and advances Robolectric's paused main looper by virtual time before checking
 * the texts and the count.
 */
package com.evtenix.peiwan.call;

import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.event.CallChargeEvent;
import com.evtenix.peiwan.event.CallTimerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The application's call timer: its text, a charge at each full minute of a charged call only, one timer at a time. */
@RunWith(RobolectricTestRunner.class)
public class CallTimerTest {

    private final List<String> timers = new ArrayList<>();
    private int charges;

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Subscribe
    public void onTimer(CallTimerEvent event) {
        timers.add(event.getTimer());
    }

    @Subscribe
    public void onCharge(CallChargeEvent event) {
        charges++;
    }

    @Test
    public void timerTextAndCharges() {
        CuckooApplication app = CuckooApplication.getInstances();
        EventBus.getDefault().register(this);
        // Stops any timer left running in this JVM, so its texts and charges don't land in this
        // test's list and count.
        app.stopCallTimer();
        app.startCallTimer(1);
        app.startCallTimer(0);
        // Moves the looper's clock on 67 seconds and runs every task due by then. A tick at 65
        // seconds reads "01:05".
        ShadowLooper.idleMainLooper(67, TimeUnit.SECONDS);
        assertEquals("00:00", timers.get(0));
        assertTrue(timers.contains("01:05"));
        // The count of 2 holds only for these two starts and 67 seconds of looper time; change
        // either and this number must change too.
        assertEquals(2, charges);

        // Stops the timer and unregisters, so later tests neither receive its events nor deliver
        // theirs to this instance.
        app.stopCallTimer();
        EventBus.getDefault().unregister(this);
    }
}
