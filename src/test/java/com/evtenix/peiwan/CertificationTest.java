package com.evtenix.peiwan;

import android.app.Activity;
import android.content.Intent;

import com.evtenix.peiwan.official.OfficialCertificationActivity;
import com.evtenix.peiwan.official.OfficialCertificationResultActivity;
import com.evtenix.peiwan.ui.CertificationActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.RealNameCertificationResultActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The certifications from the mine tab: their states, the real-name result and an official certification sent. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /** Picks a picture in the gallery that the activity opened. */
    public static void pickPicture(Activity activity) throws IOException {
        File picture = File.createTempFile("card", ".png");
        // Gives the file some content; the .png suffix matters because the submitted image URL is
        // later matched against .png.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Taking the started intent consumes it, so a later StandIn.next waits for the screen
        // after the gallery, not the gallery itself.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // Delivers the selector's result to the form's onActivityResult, as if the user had picked
        // this one picture.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    @Test
    public void statesRealNameResultAndOfficialSent() throws IOException {
        MainActivityNewActivity main = MineSteps.mineTab("13800000001");
        StandIn.tap(main, "认证");
        CertificationActivity center = StandIn.next(CertificationActivity.class);
        StandIn.waitFor("states", () -> StandIn.texts(center).contains("已认证"));
        // The texts come in label and state pairs, so this fixes the order of the four
        // certifications and their states.
        assertEquals("[认证, 已认证, 认证, 未认证, 认证, 未认证, 认证, 已认证]", StandIn.texts(center).toString());

        StandIn.tap(center, R.id.real_name_certification_rl);
        RealNameCertificationResultActivity realName = StandIn.next(RealNameCertificationResultActivity.class);
        StandIn.waitFor("real name", () -> StandIn.texts(realName).contains("恭喜您，认证成功"));

        StandIn.tap(center, R.id.official_certification_rl);
        OfficialCertificationActivity form = StandIn.next(OfficialCertificationActivity.class);
        StandIn.waitFor("categories", () -> StandIn.texts(form).contains("自定义"));
        StandIn.tap(form, "自定义");
        // The custom category opens a dialog of its own, and its input and confirm views are
        // looked up in that dialog.
        android.app.Dialog custom = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) custom.findViewById(R.id.content_input_et)).setText("声优主播");
        StandIn.tap(custom.findViewById(R.id.confim_text_tv));
        StandIn.tap(form, R.id.official_next_step_tv);
        // Once a category is confirmed, the next step leaves the category row hidden.
        assertFalse(form.findViewById(R.id.official_upload_class_rl).isShown());
        StandIn.tap(form, "+");
        pickPicture(form);
        // Marking here limits the check below to requests made from the submitting tap onward.
        int mark = StandIn.mark();
        StandIn.tap(form, R.id.official_next_step_tv);
        OfficialCertificationResultActivity result = StandIn.next(OfficialCertificationResultActivity.class);
        StandIn.waitFor("state", () -> StandIn.texts(result).contains("审核中"));
        List<String> sent = StandIn.since(mark, "official_api/submit_certification");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).matches("\\{class_name=声优主播, images=http://127\\.0\\.0\\.1:\\d+/files/.*\\.png, uid=100001.*"));
    }
}
