/*
 * Covers the publish page's refusals and the feed's rule against chatting with one's own post.
 * publishPage signs in, opens the feed's publish dialog and returns the PushDynamicActivity it
 * starts. pick taps the grid's last cell, chooses picture or video in the sheet, and answers the
 * gallery request with LocalMedia built from PublishPostTest.file paths. The publish tests count
 * dynamic_api/push_dynamic requests before acting and check that none was added; the own-post test
 * counts user_api/private_chat the same way.
 */
package com.evtenix.peiwan.dynamic;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.dynamic.fragment.DynamicFragment;
import com.evtenix.peiwan.dynamic.fragment.dynamicchild.DynamicHeFragment;
import com.evtenix.peiwan.ui.LoacationActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.PushDynamicActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The rules that posting rests on: what the publish page refuses or drops, a failed upload, one's own post. */
@RunWith(RobolectricTestRunner.class)
public class PostRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    static PushDynamicActivity publishPage() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        DynamicFragment feed = Posts.feed(main);
        feed.getView().findViewById(R.id.push_dynamic_ll).performClick();
        // The feed's button opens a dialog, and that dialog's entry, with the same id, starts the
        // publish page.
        ShadowDialog.getLatestDialog().findViewById(R.id.push_dynamic_ll).performClick();
        return StandIn.next(PushDynamicActivity.class);
    }

    /** Picks media of a kind (the picture or video button of the add cell's sheet) from the gallery. */
    static void pick(PushDynamicActivity page, int kind, String... names) throws IOException {
        RecyclerView grid = page.findViewById(R.id.recycler);
        // The grid's last child is taken as the add cell.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(kind).performClick();
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            LocalMedia media = new LocalMedia();
            media.setPath(PublishPostTest.file(name).getPath());
            picked.add(media);
        }
        // The gallery's answer is built with PictureSelector.putIntentResult and handed back for
        // the request the page started.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked));
        StandIn.waitFor("the grid", () -> true);
    }

    @Test
    public void publishPageRefusesEmptyTextKeepsNinePicturesAndOneVideo() throws IOException {
        PushDynamicActivity page = publishPage();
        int before = StandIn.count("dynamic_api/push_dynamic");
        // With the text empty, tapping push shows a toast and leaves the page open.
        page.findViewById(R.id.tv_push).performClick();
        assertEquals("内容不能为空！", StandIn.toast());
        assertFalse(page.isFinishing());

        RecyclerView grid = page.findViewById(R.id.recycler);
        // Ten pictures are picked, but the grid keeps nine and drops the add cell at that count.
        pick(page, R.id.push_dynamic_picture_tv, "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png",
                "8.png", "9.png", "10.png");
        assertEquals("nine pictures, no add cell", 9, grid.getAdapter().getItemCount());

        // a video replaces the pictures, and only one fits
        grid.getChildAt(0).findViewById(R.id.w_tv_delete).performClick();
        // Eight pictures remain after the delete, yet the count falls to 1 once two videos are
        // picked.
        pick(page, R.id.push_dynamic_video_tv, "a.mp4", "b.mp4");
        assertEquals(1, grid.getAdapter().getItemCount());

        // a place picked, then none: the post goes without a place
        for (int choice : new int[]{1, 0}) {
            page.findViewById(R.id.push_dynamic_location_rl).performClick();
            // The place screen is built from the intent peeked, not taken, from the page's queue.
            // PublishPostTest.answer then hands its result back to the page.
            LoacationActivity places = Robolectric.buildActivity(LoacationActivity.class,
                    shadowOf(page).peekNextStartedActivityForResult().intent).setup().get();
            RecyclerView list = places.findViewById(R.id.rv_content_list);
            // The place list must show exactly two rows before one is picked: row 1 in the first
            // round, then row 0.
            StandIn.waitFor("places", () -> list.getChildCount() == 2);
            list.getChildAt(choice).performClick();
            PublishPostTest.answer(page, places);
        }
        assertEquals("所在位置", ((TextView) page.findViewById(R.id.push_dynamic_location_tv)).getText().toString());
        // No push request went out during any of these steps.
        assertEquals(before, StandIn.count("dynamic_api/push_dynamic"));
    }

    @Test
    public void aFailedUploadSendsNoPost() throws IOException {
        PushDynamicActivity page = publishPage();
        pick(page, R.id.push_dynamic_picture_tv, "gone.png");
        // The file of that name in the page's cache directory is deleted before publishing, so the
        // upload has nothing to read.
        new File(page.getCacheDir(), "gone.png").delete();
        ((EditText) page.findViewById(R.id.et_input)).setText("图呢");
        int before = StandIn.count("dynamic_api/push_dynamic");
        page.findViewById(R.id.tv_push).performClick();
        // The failure shows a toast, adds no push request and keeps the page open.
        assertEquals("上传失败", StandIn.toast());
        assertEquals(before, StandIn.count("dynamic_api/push_dynamic"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void ownPostCannotBeChattedWith() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        int chats = StandIn.count("user_api/private_chat");
        RecyclerView he = Posts.rows(Posts.fragment(Posts.feed(main).getChildFragmentManager(), DynamicHeFragment.class), 3);
        // Row 2 of the feed is the signed-in user's own post. Tapping chat on it shows a toast and
        // sends no private_chat request.
        Posts.row(he, 2, R.id.item_tv_chat).performClick();
        assertEquals("不能给自己发送私信消息!", StandIn.toast());
        assertEquals(chats, StandIn.count("user_api/private_chat"));
    }
}
