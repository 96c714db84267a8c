/*
 * Publishes from the feed's publish button in two ways and checks what is sent. The picture test
 * delivers two cache files as the gallery result and a place and a friend as the results of their
 * screens. It then types text and checks that the push request carries the type, city, friend id
 * and two uploaded image URLs before the page closes and the feed reloads. The video test
 * registers metadata, a frame and player info for one small file with the Robolectric shadows and
 * hands it back as the gallery pick. It then checks the upload's title and its video and cover
 * URLs.
 */
package com.evtenix.peiwan.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.dynamic.fragment.DynamicFragment;
import com.evtenix.peiwan.ui.AtFriendActivity;
import com.evtenix.peiwan.ui.LoacationActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.PushDynamicActivity;
import com.evtenix.peiwan.ui.PushVideoNewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing from the feed: a post of text, two pictures, a place and a mentioned friend; a short video. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /**
     * Writes a file into the app cache that holds only the text "picture " plus its name; the
     * tests pass on its path and extension.
     */
    static File file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // try-with-resources closes the stream even when the write throws.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("picture " + name).getBytes());
        }
        return f;
    }

    /** Hands the screen that the page started for a result to its caller, once it has answered. */
    static void answer(Activity caller, Activity picker) {
        // The caller's next started-for-result intent is taken off its queue, and the picker's
        // result code and result intent are delivered to the caller against it, as if the picker
        // had finished; each started screen can be answered once.
        ShadowActivity picked = shadowOf(picker);
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                picked.getResultCode(), picked.getResultIntent());
    }

    @Test
    public void pictureTextPlaceAndFriend() throws IOException {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        // An incoming text from user 100004 is set up before the feed opens; later the friend list
        // is expected to show one entry, and the push is expected to carry at_uid=100004.
        TIMMessage hello = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("hi");
        hello.addElement(text);
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "100004", hello);
        DynamicFragment feed = Posts.feed(main);
        feed.getView().findViewById(R.id.push_dynamic_ll).performClick();
        // The publish button opens a dialog, and that dialog's own push_dynamic_ll entry picks the
        // picture post.
        ShadowDialog.getLatestDialog().findViewById(R.id.push_dynamic_ll).performClick();
        // The auth check request must have been made before the publish page is expected.
        StandIn.lastRequest("user_api/get_is_auth");
        PushDynamicActivity page = StandIn.next(PushDynamicActivity.class);

        RecyclerView grid = page.findViewById(R.id.recycler);
        // The grid's first cell opens the dialog that chooses the picture source.
        grid.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.push_dynamic_picture_tv).performClick();
        // The gallery intent is taken off the queue so that the picks can be delivered against it.
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(file(name).getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // PictureSelector.putIntentResult packs both picks into the result intent that the page
        // reads back.
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The grid ends with three items: the two picks and one more cell.
        StandIn.waitFor("thumbnails", () -> grid.getAdapter().getItemCount() == 3);

        page.findViewById(R.id.push_dynamic_location_rl).performClick();
        // peek leaves the intent on the queue, so answer can still take it after a place is
        // picked.
        LoacationActivity places = Robolectric.buildActivity(LoacationActivity.class,
                shadowOf(page).peekNextStartedActivityForResult().intent).setup().get();
        RecyclerView placeList = places.findViewById(R.id.rv_content_list);
        StandIn.waitFor("places", () -> placeList.getChildCount() == 2);
        // The second of the two places is picked; the page then shows 北京市 as its location.
        placeList.getChildAt(1).performClick();
        answer(page, places);
        assertEquals("北京市", ((TextView) page.findViewById(R.id.push_dynamic_location_tv)).getText().toString());

        page.findViewById(R.id.push_dynamic_at_rl).performClick();
        AtFriendActivity friends = Robolectric.buildActivity(AtFriendActivity.class,
                shadowOf(page).peekNextStartedActivityForResult().intent).setup().get();
        StandIn.print(friends);
        RecyclerView friendList = friends.findViewById(R.id.conversation_list);
        // Exactly one friend row is expected before it is picked.
        StandIn.waitFor("friends", () -> friendList.getChildCount() == 1);
        friendList.getChildAt(0).performClick();
        answer(page, friends);

        EditText input = page.findViewById(R.id.et_input);
        input.append("周末一起开黑");
        StandIn.print(page);
        // The number of feed list requests is kept so that the reload after publishing shows up as
        // a rise.
        int lists = StandIn.count("dynamic_api/get_dynamic_list");
        page.findViewById(R.id.tv_push).performClick();
        String push = StandIn.lastRequest("dynamic_api/push_dynamic");
        // The request text is the failure message, so a failed check shows everything that was
        // sent.
        assertTrue(push, push.contains("type=1") && push.contains("city=北京市") && push.contains("at_uid=100004"));
        assertTrue(push, push.matches(".*img_url=http://127.0.0.1:\\d+/files/[^,]+\\.png,http://127.0.0.1:\\d+/files/[^,]+\\.png,.*"));
        // The page has to finish on its own after the push succeeds.
        StandIn.waitFor("closed", page::isFinishing);
        StandIn.waitFor("the feed loaded again", () -> StandIn.count("dynamic_api/get_dynamic_list") > lists);
    }

    @Test
    public void shortVideo() throws IOException {
        StandIn.config();
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String video = file("clip.mp4").getPath();
        // the device's media: a two-second clip with one frame
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame sits at 1,000,000 microseconds, one second into the 2000 ms clip, and matches
        // the 64 by 48 size given above.
        ShadowMediaMetadataRetriever.addFrame(video, 1_000_000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        // MediaInfo(2000, 0) gives the player the same 2000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 0));

        DynamicFragment feed = Posts.feed(main);
        feed.getView().findViewById(R.id.push_dynamic_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.push_video_ll).performClick();
        StandIn.lastRequest("get_certification_state");
        // The gallery is started for a result by the main screen, not by a publish page, so the
        // wait watches the main screen's queue.
        StandIn.waitFor("the gallery", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        LocalMedia media = new LocalMedia();
        media.setPath(video);
        media.setMimeType("video/mp4");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The video pick is delivered back to the main screen, which then opens
        // PushVideoNewActivity.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked));
        PushVideoNewActivity page = StandIn.next(PushVideoNewActivity.class);
        ((EditText) page.findViewById(R.id.et_input)).setText("五杀集锦");
        page.findViewById(R.id.tv_push).performClick();
        String sent = StandIn.lastRequest("video_api/upload_video");
        assertTrue(sent, sent.contains("title=五杀集锦")
                && sent.matches(".*video_url=http://127.0.0.1:\\d+/files/[^,]+\\.mp4,.*cover_url=http://127.0.0.1:\\d+/files/.*"));
        StandIn.waitFor("closed", page::isFinishing);
    }
}
