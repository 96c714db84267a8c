/*
 * Records a voice clip from the companion sign-up path and checks that only a clip of at least two
 * seconds is kept. The first test walks from the companion tab through the agreement, the game
 * list and the certification page to the publish form. It then holds the record button until the
 * timer reads 2S, releases it and saves. Robolectric has no microphone, so recorded reads the file
 * name the record page chose and writes bytes to it, and the clip's duration metadata is
 * registered for that path before release. The second test releases at once and expects the file
 * to be deleted and saving to do nothing.
 */
package com.evtenix.peiwan.audiorecord;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.dynamic.Posts;
import com.evtenix.peiwan.peiwan.activity.AvatarCertificationActivity;
import com.evtenix.peiwan.peiwan.activity.BecomeAccompanyActivity;
import com.evtenix.peiwan.peiwan.activity.MoreGamesActivity;
import com.evtenix.peiwan.peiwan.activity.PublishInformationActivity;
import com.evtenix.peiwan.peiwan.fragment.AccompanyFragment;
import com.evtenix.peiwan.ui.AudioRecordActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Recording a voice clip for one's companion card: hold to record, let go, keep it, and it shows on the form. */
@RunWith(RobolectricTestRunner.class)
public class AudioClipTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    static void touch(View v, int action) {
        // Uses the current uptime as both the down time and the event time, at point 10,10, with
        // no meta state.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void holdToRecordAndKeep() throws Exception {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        // Recording needs this permission, so it is granted before the record page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Switches the main screen to tab 1, where the companion fragment is found.
        Posts.tab(main, 1);
        Posts.fragment(main.getSupportFragmentManager(), AccompanyFragment.class).getView().findViewById(R.id.iv_become_god_iv).performClick();
        BecomeAccompanyActivity become = StandIn.next(BecomeAccompanyActivity.class);
        ((CheckBox) become.findViewById(R.id.become_check_box_cb)).setChecked(true);
        // The agreement box is checked first, so the attribute tap moves on to the game list.
        become.findViewById(R.id.accompany_home_top_attribute_iv).performClick();
        MoreGamesActivity games = StandIn.next(MoreGamesActivity.class);
        RecyclerView kinds = games.findViewById(R.id.rv_content_list);
        // Both lists fill asynchronously, so each one is waited on before a child is read.
        StandIn.waitFor("games", () -> kinds.getChildCount() > 0);
        RecyclerView first = kinds.getChildAt(0).findViewById(R.id.more_games_class_rv);
        StandIn.waitFor("a game", () -> first.getChildCount() > 0);
        first.getChildAt(0).findViewById(R.id.iv_child_rl).performClick();
        AvatarCertificationActivity certified = StandIn.next(AvatarCertificationActivity.class);
        View toOrder = certified.findViewById(R.id.avatar_certification_success_to_order_tv);
        // The certification page shows its button only once the certified status arrives.
        StandIn.waitFor("certified", () -> toOrder.getVisibility() == View.VISIBLE);
        toOrder.performClick();
        PublishInformationActivity form = StandIn.next(PublishInformationActivity.class);
        form.findViewById(R.id.publish_information_footer_voice_tv).performClick();
        AudioRecordActivity record = StandIn.next(AudioRecordActivity.class);

        View button = record.findViewById(R.id.iv_recording);
        touch(button, MotionEvent.ACTION_DOWN);
        TextView time = record.findViewById(R.id.rec_time_tv);
        // The timer text is polled until it reads 2S, so the hold lasts two seconds by the
        // recorder's own count.
        StandIn.waitFor("two seconds", () -> time.getText().toString().equals("2S"));
        // The file name is known only after recording has started, so the file is written after
        // the down event.
        String clip = recorded(record);
        // Registers 2000 ms for this path before release, so a metadata read on release sees two
        // seconds.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        touch(button, MotionEvent.ACTION_UP);
        record.findViewById(R.id.ll_save).performClick();
        StandIn.waitFor("kept", record::isFinishing);
        View card = form.findViewById(R.id.publish_information_footer_voice_civ);
        StandIn.waitFor("the clip on the form", () -> card.getVisibility() == View.VISIBLE);
        StandIn.print(form);
    }

    @Test
    public void aClipShorterThanTwoSecondsIsDropped() throws Exception {
        StandIn.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // startRecordAudio is called from a bare activity, which reaches the record page without
        // the sign-up path.
        com.evtenix.peiwan.dynamic.AudioRecordJumpUtil.startRecordAudio(
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
        AudioRecordActivity record = StandIn.next(AudioRecordActivity.class);
        View button = record.findViewById(R.id.iv_recording);
        touch(button, MotionEvent.ACTION_DOWN);
        // The file is written now so the test can check afterwards that it is gone.
        File clip = new File(recorded(record));
        // Released at once, so the timer never reached two seconds.
        touch(button, MotionEvent.ACTION_UP);
        assertFalse("a short clip's file is deleted", clip.exists());
        // The label must return to its idle prompt.
        assertEquals("按住说话", ((TextView) record.findViewById(R.id.rec_time_tv)).getText().toString());
        record.findViewById(R.id.ll_save).performClick();
        // Saving does nothing without a kept clip, so the page stays open.
        assertFalse(record.isFinishing());
    }

    /** The device's microphone: the recorder's file, as the record page named it. */
    static String recorded(AudioRecordActivity record) throws Exception {
        // The field is read by reflection, and setAccessible allows this even when the field is
        // not public.
        java.lang.reflect.Field name = AudioRecordActivity.class.getDeclaredField("audioFileName");
        name.setAccessible(true);
        String clip = (String) name.get(record);
        // Writing 64 zero bytes gives the path a real, non-empty file.
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[64]);
        }
        return clip;
    }
}
