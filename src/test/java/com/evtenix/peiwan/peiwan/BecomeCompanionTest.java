/*
 * Robolectric tests that take a user through becoming a companion. games() goes from the companion
 * tab through the agreement to the game list, and check() picks the first game and returns its
 * avatar check screen once it has loaded. The first test starts its own StandInServer from a
 * temporary directory. Between steps it rewrites the auth-state answer, so the same screen is seen
 * first with no check, then under review, then passed. AppConfig.MAIN_URL points at that server
 * and is restored in finally. The second test publishes a skill against the shared server and
 * checks each field of the request it sends.
 */
package com.evtenix.peiwan.peiwan;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.CertificationTest;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.event.VoiceRecordEvent;
import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.peiwan.activity.AvatarCertificationActivity;
import com.evtenix.peiwan.peiwan.activity.BecomeAccompanyActivity;
import com.evtenix.peiwan.peiwan.activity.MoreGamesActivity;
import com.evtenix.peiwan.peiwan.activity.PublishInformationActivity;
import com.evtenix.peiwan.peiwan.fragment.AccompanyFragment;
import com.evtenix.peiwan.ui.MainActivityNewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import standin.StandInServer;

import static java.nio.charset.StandardCharsets.UTF_8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Becoming a companion: the agreement, a game, the avatar check sent and passed, then the skill's details, price and voice. */
@RunWith(RobolectricTestRunner.class)
public class BecomeCompanionTest {

    /**
     * Resolved both under the temporary data directory and under stubs/standin/data, so the submit
     * call keeps its stored answer. With ".json" removed it matches the start of the logged
     * request line.
     */
    private static final String SUBMIT = "mapi/public/index.php/api/playwith_api/submit_auth.json";

    /**
     * Runs once before the class's tests. They then find their requests through StandIn.mark and
     * StandIn.lastRequest.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /** From the companion tab: agrees to become one and reaches the games. */
    private static MoreGamesActivity games() {
        MainActivityNewActivity main = Ui.main("13800000003", 1);
        // The button is found in the fragment's own view. Each StandIn.next call is given the
        // activity class the preceding tap is expected to open.
        StandIn.tap(Ui.fragment(main, AccompanyFragment.class).getView().findViewById(R.id.iv_become_god_iv));
        BecomeAccompanyActivity become = StandIn.next(BecomeAccompanyActivity.class);
        // The agreement box is ticked before the continue button is tapped.
        StandIn.tap(become.findViewById(R.id.become_check_box_cb));
        StandIn.tap(become.findViewById(R.id.accompany_home_top_attribute_iv));
        return StandIn.next(MoreGamesActivity.class);
    }

    /** Picks the first game and lands on its avatar check, its state loaded. */
    private static AvatarCertificationActivity check(MoreGamesActivity games) {
        RecyclerView kinds = games.findViewById(R.id.rv_content_list);
        // The list is nested: each row of the outer list holds an inner RecyclerView of games. Row
        // 0 of row 0's inner list is the first game, and the tap lands on its iv_child_rl child.
        StandIn.tap(Ui.row((RecyclerView) Ui.row(kinds, 0).findViewById(R.id.more_games_class_rv), 0).findViewById(R.id.iv_child_rl));
        AvatarCertificationActivity check = StandIn.next(AvatarCertificationActivity.class);
        // Lets the screen's auth-state request be answered before returning, so callers see the
        // loaded state.
        StandIn.settle();
        return check;
    }

    @Test
    public void aNewCompanionSendsAPhotoAndTakesOrdersOncePassed() throws Exception {
        MoreGamesActivity games = games();
        // a server that has no check of this user's yet: the test answers the state as the check goes on
        File data = Files.createTempDirectory("check").toFile();
        // The folder that holds the copied submit answer is also where get_auth_state.json is
        // written, so both are served from the same API path.
        Path answers = Files.createDirectories(data.toPath().resolve(SUBMIT).getParent());
        Files.copy(Paths.get("stubs/standin/data").resolve(SUBMIT), data.toPath().resolve(SUBMIT));
        // Code 0 is the answer for a user with no check yet. The screen then shows the upload form
        // and no order button.
        Files.write(answers.resolve("get_auth_state.json"), "{\"code\":0,\"msg\":\"未认证\"}".getBytes(UTF_8));
        // Port 0 lets the system choose a free port, which getBaseUrl reports. Uploaded files go
        // to "uploads" inside the data directory.
        StandInServer server = StandInServer.start(0, data, new File(data, "uploads"), System.out);
        // Kept so that finally can point the app back at the shared server for the other tests.
        String mainServer = AppConfig.MAIN_URL;
        try {
            AppConfig.MAIN_URL = server.getBaseUrl().replaceAll("/$", "");
            AvatarCertificationActivity check = check(games);
            assertTrue(check.findViewById(R.id.avatar_certification_upload_info_rl).isShown());
            assertFalse(check.findViewById(R.id.avatar_certification_success_rl).isShown());
            assertFalse(StandIn.texts(check).contains("去接单"));
            // Submitting before any picture is picked is refused with a toast.
            StandIn.tap(check.findViewById(R.id.accompany_home_top_attribute_iv));
            assertEquals("请先选择认证图片", StandIn.toast());

            StandIn.tap(check.findViewById(R.id.avatar_certification_select_avatar_img_rl));
            CertificationTest.pickPicture(check);
            // Written before the submit tap, so the state read after submitting reports status 0,
            // shown as "审核中".
            Files.write(answers.resolve("get_auth_state.json"), "{\"code\":1,\"data\":{\"status\":0}}".getBytes(UTF_8));
            StandIn.tap(check.findViewById(R.id.accompany_home_top_attribute_iv));
            // The request log is expected to end with the upload, the submit and the state
            // re-read, in that order. So the upload is third from last and the submit is second
            // from last.
            String upload = server.getRequests().get(server.getRequests().size() - 3);
            String sent = server.getRequests().get(server.getRequests().size() - 2);
            assertTrue(upload, upload.startsWith("mapi/public/index.php/api/upload "));
            // The img value is cut from the upload line, from just after "file=" (5 characters) to
            // the end of ".png" (+4). For example, "…file=ab.png" gives "ab.png".
            assertTrue(sent, sent.startsWith(SUBMIT.replace(".json", "")) && sent.contains("game_id=1")
                    && sent.contains("img=" + upload.substring(upload.indexOf("file=") + 5, upload.indexOf(".png") + 4)));
            assertEquals("审核中", Ui.text(check.getWindow().getDecorView(), R.id.avatar_certification_success_tv));
            assertFalse(check.findViewById(R.id.avatar_certification_upload_info_rl).isShown());
            assertFalse(StandIn.texts(check).contains("去接单"));

            // Status 1 means passed. Calling check(games) again opens the game once more from the
            // same list, and the new screen reads the new answer.
            Files.write(answers.resolve("get_auth_state.json"), "{\"code\":1,\"data\":{\"status\":1}}".getBytes(UTF_8));
            check = check(games);
            assertEquals("审核已通过", Ui.text(check.getWindow().getDecorView(), R.id.avatar_certification_success_tv));
            assertTrue(StandIn.texts(check).contains("去接单"));
        } finally {
            AppConfig.MAIN_URL = mainServer;
            server.stop();
        }
    }

    @Test
    public void publishASkill() throws Exception {
        // The shared server's auth state already reports this user as passed, so the order button
        // is offered.
        AvatarCertificationActivity check = check(games());
        assertEquals("审核已通过", Ui.text(check.getWindow().getDecorView(), R.id.avatar_certification_success_tv));
        StandIn.tap(check.findViewById(R.id.avatar_certification_success_to_order_tv));
        PublishInformationActivity form = StandIn.next(PublishInformationActivity.class);
        RecyclerView groups = form.findViewById(R.id.publish_information_rv);
        // Chip 2 of group 0 and chip 0 of group 1 become the features sent below: 段位 王者 and 位置 打野.
        Ui.tapRow((RecyclerView) Ui.row(groups, 0).findViewById(R.id.publish_information_class_rv), 2);
        Ui.tapRow((RecyclerView) Ui.row(groups, 1).findViewById(R.id.publish_information_class_rv), 0);
        // Row 1 of the order styles becomes order_type=小时.
        Ui.tapRow((RecyclerView) form.findViewById(R.id.publish_information_footer_order_style_rv), 1);
        RecyclerView prices = form.findViewById(R.id.publish_information_footer_order_price_rv);
        // The last price row opens a dialog for a custom amount. The 50 typed into it is sent as
        // price=50.
        Ui.tapRow(prices, prices.getAdapter().getItemCount() - 1);
        Dialog price = Ui.dialog();
        ((EditText) price.findViewById(R.id.dialog_set_money_et)).setText("50");
        StandIn.tap(price.findViewById(R.id.dialog_set_money_finish));
        StandIn.tap(form.findViewById(R.id.publish_information_footer_day_tv));
        Dialog days = Ui.dialog();
        // Rows 5 and 6 of the day list are sent as "周六,周日".
        Ui.tapRow((RecyclerView) days.findViewById(R.id.accompany_list_info_rv), 5);
        Ui.tapRow((RecyclerView) days.findViewById(R.id.accompany_list_info_rv), 6);
        StandIn.tap(days.findViewById(R.id.accompany_list_info_bottom_rl));
        StandIn.tap(form.findViewById(R.id.publish_information_footer_time_tv));
        // Two pickers open in turn: the start wheel is turned 20 rows and the end wheel 3 rows.
        // The shown range 20:00-23:00 becomes start_time and end_time.
        pickHour(Ui.dialog(), 20);
        pickHour(Ui.dialog(), 3);
        assertEquals("20:00-23:00", Ui.text(form.getWindow().getDecorView(), R.id.publish_information_footer_time_tv));
        ((EditText) form.findViewById(R.id.publish_information_footer_sign_et)).setText("带你上王者");
        // the record page hands on a clip it has recorded (the microphone is not here)
        File clip = File.createTempFile("voice", ".aac");
        // A few bytes are enough for the file. Its length is taken from the metadata registered
        // next: 6000 ms, sent as duration=6.
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        // Posted the way the recording page would hand on a finished clip.
        EventBus.getDefault().post(new VoiceRecordEvent(200029, clip.getPath()));

        // Requests before this mark are ignored, so lastRequest finds only those caused by the
        // finish tap.
        int mark = StandIn.mark();
        StandIn.tap(form.findViewById(R.id.publish_information_finish_tv));
        String voice = StandIn.lastRequest(mark, "api/upload");
        String sent = StandIn.lastRequest(mark, "publish_skill");
        for (String part : new String[]{"game_id=1", "order_type=小时", "price=50", "day=周六,周日", "start_time=20:00",
                "end_time=23:00", "sign=带你上王者", "duration=6", "features=[{\"name\":\"段位\",\"val\":\"王者\"},{\"name\":\"位置\",\"val\":\"打野\"}]"}) {
            assertTrue(sent, sent.contains(part));
        }
        // voice_url must be the file name the voice upload reported, cut from "file=" up to the
        // end of ".aac".
        assertTrue(voice + " / " + sent, sent.contains("voice_url=" + voice.substring(voice.indexOf("file=") + 5, voice.indexOf(".aac") + 4)));
        // The form closes once the skill has been published.
        assertTrue(form.isFinishing());
    }

    /** Turns the one wheel of an hour picker by some rows and confirms. */
    private static void pickHour(Dialog picker, int rows) {
        // Laid out first so the wheel has a size before it is dragged.
        Ui.layout(picker.getWindow().getDecorView());
        Ui.drag(picker.findViewById(R.id.day_time_rv), rows);
        StandIn.tap(picker.findViewById(R.id.accompany_list_info_bottom_rl));
    }
}
