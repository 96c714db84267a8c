package com.evtenix.peiwan;

import android.widget.EditText;

import com.evtenix.peiwan.official.OfficialCertificationActivity;
import com.evtenix.peiwan.official.OfficialCertificationResultActivity;
import com.evtenix.peiwan.ui.CertificationActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.RealNameCertificationActivity;
import com.evtenix.peiwan.ui.RealNameCertificationResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of certifying: real name first, the forms' checks, a refusal and its reason. */
@RunWith(RobolectricTestRunner.class)
public class CertificationRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    static CertificationActivity center(String mobile, String state) {
        MainActivityNewActivity main = MineSteps.mineTab(mobile);
        StandIn.tap(main, "认证");
        CertificationActivity center = StandIn.next(CertificationActivity.class);
        StandIn.waitFor("states", () -> StandIn.texts(center).contains(state));
        return center;
    }

    /** 阿杰's official certification was refused: the result page says so and gives the reason. */
    @Test
    public void aRefusalShowsItsReason() {
        CertificationActivity center = center("13800000002", "未通过");
        StandIn.tap(center, R.id.official_certification_rl);
        OfficialCertificationResultActivity result = StandIn.next(OfficialCertificationResultActivity.class);
        StandIn.waitFor("refused", () -> StandIn.texts(result).contains("审核已拒绝"));
        assertTrue(StandIn.toasts().contains("认证资料不清晰，请重新提交"));
    }

    /** 星星 has no real name yet: the other certifications send her to it; its form checks what is typed. */
    @Test
    public void realNameComesFirstAndIsChecked() throws Exception {
        CertificationActivity center = center("13800000003", "未认证");
        StandIn.tap(center, R.id.official_certification_rl);
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
        RealNameCertificationActivity form = StandIn.next(RealNameCertificationActivity.class);
        ((EditText) form.findViewById(R.id.real_name_et)).setText("李星星");
        ((EditText) form.findViewById(R.id.real_phone_et)).setText("1380000");
        ((EditText) form.findViewById(R.id.real_id_num_et)).setText("11010519491231002X");
        int mark = StandIn.mark();
        StandIn.tap(form, R.id.real_name_certification_submit_tv);
        ((EditText) form.findViewById(R.id.real_phone_et)).setText("13800000003");
        StandIn.tap(form, R.id.real_name_certification_submit_tv);
        assertEquals("[联系方式不规范, 证件人像面不可为空]", StandIn.toasts().subList(StandIn.toasts().size() - 2,
                StandIn.toasts().size()).toString());

        StandIn.tap(form, R.id.left_id_card_rl);
        CertificationTest.pickPicture(form);
        Thread.sleep(900); // the gallery opens once per tap, not for two taps within 0.8 s
        StandIn.tap(form, R.id.right_id_card_rl);
        CertificationTest.pickPicture(form);
        // a failed upload says so and takes its loading dialog away
        String server = com.evtenix.peiwan.manage.AppConfig.MAIN_URL;
        com.evtenix.peiwan.manage.AppConfig.MAIN_URL = "http://127.0.0.1:1";
        try {
            StandIn.tap(form, R.id.real_name_certification_submit_tv);
            StandIn.waitFor("the failure", () -> StandIn.toasts().contains("上传失败"));
        } finally {
            com.evtenix.peiwan.manage.AppConfig.MAIN_URL = server;
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        StandIn.tap(form, R.id.real_name_certification_submit_tv);
        RealNameCertificationResultActivity result = StandIn.next(RealNameCertificationResultActivity.class);
        StandIn.waitFor("pending", () -> StandIn.texts(result).contains("认证审核中"));
        List<String> sent = StandIn.since(mark, "user_api/submit_real_name");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).matches("\\{name=李星星, phone=13800000003, id_number=11010519491231002X, "
                + "img_front=http://127.0.0.1:\\d+/files/\\S+\\.png, img_back=http://127.0.0.1:\\d+/files/\\S+\\.png, uid=100003, .*"));
    }

    @Test
    public void anOfficialFormNeedsACategoryAndPictures() throws IOException {
        StandIn.signedInMain("13800000001");
        OfficialCertificationActivity form = Robolectric.buildActivity(OfficialCertificationActivity.class).setup().get();
        StandIn.waitFor("categories", () -> StandIn.texts(form).contains("游戏主播"));
        int mark = StandIn.mark();
        StandIn.tap(form, R.id.official_next_step_tv);
        StandIn.tap(form, "游戏主播");
        StandIn.tap(form, R.id.official_next_step_tv);
        StandIn.tap(form, R.id.official_next_step_tv);
        assertEquals("[请先选择分类, 请先选择认证图片]", StandIn.toasts().toString());
        assertTrue(StandIn.since(mark, "official_api/submit_certification").isEmpty());
    }
}
