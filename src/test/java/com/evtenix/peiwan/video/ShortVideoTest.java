/*
 * Walks the home page's short video feed under Robolectric on a screen 1000dp tall, against
 * StandIn.server() started once for the class. The test opens the feed tab, waits until the pager
 * holds two pages, and works on the first one. It likes a video and checks the request and the new
 * count, then opens and closes the share sheet. It follows the poster's avatar to their page and
 * plays one of their videos. Last, it removes the feed fragment and checks that a gift added to
 * its banner view shows nothing.
 */
package com.evtenix.peiwan.video;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.dynamic.Posts;
import com.evtenix.peiwan.homevideo.HomeVideoRecyclerFragment;
import com.evtenix.peiwan.modle.GiftAnimationModel;
import com.evtenix.peiwan.ui.CuckooSmallVideoPlayerActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.fragment.MainHomeFragment;
import com.evtenix.peiwan.ui.live.UserHomePagerActivity;
import com.evtenix.peiwan.video.meetvideo.TikTokVideoFragment;
import com.evtenix.peiwan.widget.GiftAnimationContentView;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The short videos of the home page: a like, the share sheet, the poster's videos on their page, and the page's end. */
// a tall screen: the user page's header leaves a small one no room for its tabs' pages
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void videosLikeShareAndPosterPage() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        MainHomeFragment home = Posts.fragment(main.getSupportFragmentManager(), MainHomeFragment.class);
        ((TabLayout) home.getView().findViewById(R.id.s_home_tab)).getTabAt(3).view.performClick();
        TikTokVideoFragment videos = Posts.fragment(home.getChildFragmentManager(), TikTokVideoFragment.class);
        ViewPager pages = videos.getView().findViewById(R.id.vvp);
        // With ViewPager's default offscreen limit of 1, position 0 keeps pages 0 and 1, so two
        // children mean the first page and its neighbor are laid out.
        StandIn.waitFor("videos", () -> StandIn.requested("video_api/get_video_list") && pages.getAdapter() != null
                && pages.getChildCount() == 2);
        StandIn.print(main);
        View first = pages.getChildAt(0);

        first.findViewById(R.id.w_iv_love).performClick();
        // Checked right after the click, so the like request is sent before any answer is awaited;
        // the count is then waited for.
        assertTrue(StandIn.lastRequest("video_api/follow_video").contains("id=501"));
        StandIn.waitFor("liked", () -> ((TextView) first.findViewById(R.id.w_tv_love)).getText().toString().equals("19"));

        first.findViewById(R.id.w_tv_more).performClick();
        // The newest dialog Robolectric has seen, which here is the share sheet the more button
        // opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.w_share_report).getVisibility());
        sheet.findViewById(R.id.w_share_close).performClick();

        first.findViewById(R.id.w_iv_avatar).performClick();
        UserHomePagerActivity page = StandIn.next(UserHomePagerActivity.class);
        ((TabLayout) page.findViewById(R.id.tab)).getTabAt(1).view.performClick();
        HomeVideoRecyclerFragment own = Posts.fragment(page.getSupportFragmentManager(), HomeVideoRecyclerFragment.class);
        // The user page asks for the poster's videos once its video tab is chosen; to_user_id
        // names the poster behind the avatar.
        assertTrue(StandIn.lastRequest("video_api/get_user_video_list").contains("to_user_id=100004"));
        RecyclerView grid = own.getView().findViewById(R.id.rv_content_list);
        StandIn.waitFor("the poster's videos", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        StandIn.next(CuckooSmallVideoPlayerActivity.class);

        // the page ends with its banner queue stopped: a gift coming after shows nothing
        GiftAnimationContentView banners = videos.getView().findViewById(R.id.ll_gift_content);
        // commitNowAllowingStateLoss runs the removal synchronously, so the feed fragment has
        // ended its view before the gift is added.
        home.getChildFragmentManager().beginTransaction().remove(videos).commitNowAllowingStateLoss();
        GiftAnimationModel gift = new GiftAnimationModel();
        gift.setMsg("送出了玫瑰");
        banners.addGift(gift);
        assertFalse(StandIn.texts(banners).contains("送出了玫瑰"));
    }
}
