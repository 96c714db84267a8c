/*
 * Binds the views of the user home page layout to the fields of UserHomePagerActivity and routes
 * clicks on seven of them to its single onClick, which has to tell them apart by view id. The
 * parent binding runs first through super, then each view is looked up by id; a missing or wrongly
 * typed view throws at bind time with the field name in the message. unbind reverses this: it
 * nulls every field, clears the seven listeners it kept in its own view_ fields, and only then
 * lets the parent binding clear its part. A second unbind throws.
 */
package com.evtenix.peiwan.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.audiorecord.view.CommonSoundItemView;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.widget.NoScrollViewPager;
import com.evtenix.peiwan.widget.UserFollowView;
import com.evtenix.peiwan.widget.UserInfoLabelView;
import com.evtenix.peiwan.widget.custom_tab_layout.CustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The parent binding receives the same target and source first, and its unbind runs last.
 */
public class UserHomePagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is caught.
   */
  private UserHomePagerActivity target;

  /**
   * Each view_ field keeps one clickable view so that unbind can still remove its listener after
   * the target's fields are already null.
   */
  private View view_float_back;

  private View view_float_meun;

  private View view_ll_play_with_ll;

  private View view_ll_share_with_ll;

  private View view_ll_chat_with_ll;

  private View view_home_page_head_voice_csv;

  private View view_follow_view;

  @UiThread
  public UserHomePagerActivity_ViewBinding(UserHomePagerActivity target) {
    // Uses the window's decor view as root, so every id is searched in the whole activity window.
    // The content view must be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomePagerActivity_ViewBinding(final UserHomePagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.float_back, "field 'backIv'", ImageView.class);
    view_float_back = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // finished handling the previous one, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_meun, "field 'menuIv' and method 'onClick'");
    target.menuIv = Utils.castView(view, R.id.float_meun, "field 'menuIv'", ImageView.class);
    view_float_meun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields without click handling: findRequiredViewAsType looks up and casts in one step,
    // and throws on a missing id or a wrong class.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.home_page_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'noScrollViewPager'", NoScrollViewPager.class);
    target.customTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'customTabLayout'", CustomTabLayout.class);
    target.topBarRl = Utils.findRequiredViewAsType(source, R.id.home_page_title_bar_rl, "field 'topBarRl'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.home_page_title_name, "field 'titleName'", TextView.class);
    target.userSexAgeView = Utils.findRequiredViewAsType(source, R.id.sex_age_usa, "field 'userSexAgeView'", UserInfoLabelView.class);
    target.accompanyLevelView = Utils.findRequiredViewAsType(source, R.id.accompany_level_label_view, "field 'accompanyLevelView'", UserInfoLabelView.class);
    target.userLevelView = Utils.findRequiredViewAsType(source, R.id.user_level_label_view, "field 'userLevelView'", UserInfoLabelView.class);
    target.userMedalIv = Utils.findRequiredViewAsType(source, R.id.user_medal_iv, "field 'userMedalIv'", ImageView.class);
    target.officialCertificationTv = Utils.findRequiredViewAsType(source, R.id.official_certification_tv, "field 'officialCertificationTv'", TextView.class);
    target.onLineStateTv = Utils.findRequiredViewAsType(source, R.id.user_online_state, "field 'onLineStateTv'", TextView.class);
    // The follow button is bound as UserFollowView, and its clicks reach the same onClick as the
    // back and menu icons.
    view = Utils.findRequiredView(source, R.id.follow_view, "field 'followView' and method 'onClick'");
    target.followView = Utils.castView(view, R.id.follow_view, "field 'followView'", UserFollowView.class);
    view_follow_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nubleIv = Utils.findRequiredViewAsType(source, R.id.user_nuble_iv, "field 'nubleIv'", ImageView.class);
    // The voice intro view is bound as CommonSoundItemView; its clicks also go to onClick.
    view = Utils.findRequiredView(source, R.id.home_page_head_voice_csv, "field 'headVoiceCsv' and method 'onClick'");
    target.headVoiceCsv = Utils.castView(view, R.id.home_page_head_voice_csv, "field 'headVoiceCsv'", CommonSoundItemView.class);
    view_home_page_head_voice_csv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat_with_ll, "field 'chatWithLl' and method 'onClick'");
    target.chatWithLl = Utils.castView(view, R.id.ll_chat_with_ll, "field 'chatWithLl'", LinearLayout.class);
    view_ll_chat_with_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_with_ll, "field 'playWithLl' and method 'onClick'");
    target.playWithLl = Utils.castView(view, R.id.ll_play_with_ll, "field 'playWithLl'", LinearLayout.class);
    view_ll_play_with_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_with_ll, "field 'shareWithLl' and method 'onClick'");
    target.shareWithLl = Utils.castView(view, R.id.ll_share_with_ll, "field 'shareWithLl'", LinearLayout.class);
    view_ll_share_with_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headImgIv = Utils.findRequiredViewAsType(source, R.id.home_page_user_head_img_iv, "field 'headImgIv'", CircleImageView.class);
    target.officialIv = Utils.findRequiredViewAsType(source, R.id.home_page_user_official_iv, "field 'officialIv'", ImageView.class);
    target.homePageWallpaper = Utils.findRequiredViewAsType(source, R.id.home_page_wallpaper, "field 'homePageWallpaper'", XBanner.class);
    target.llNameInfo = Utils.findRequiredViewAsType(source, R.id.ll_name_info, "field 'llNameInfo'", RelativeLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the field clears below still reach the
    // activity.
    UserHomePagerActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views, so code that reads them after
    // unbind sees null.
    target.backIv = null;
    target.menuIv = null;
    target.appBarLayout = null;
    target.noScrollViewPager = null;
    target.customTabLayout = null;
    target.topBarRl = null;
    target.titleName = null;
    target.userSexAgeView = null;
    target.accompanyLevelView = null;
    target.userLevelView = null;
    target.userMedalIv = null;
    target.officialCertificationTv = null;
    target.onLineStateTv = null;
    target.followView = null;
    target.nubleIv = null;
    target.headVoiceCsv = null;
    target.tvUserName = null;
    target.chatWithLl = null;
    target.playWithLl = null;
    target.shareWithLl = null;
    target.headImgIv = null;
    target.officialIv = null;
    target.homePageWallpaper = null;
    target.llNameInfo = null;
    target.tv_location = null;

    // Listeners are removed so the views no longer hold anonymous listeners that point back at the
    // target activity.
    view_float_back.setOnClickListener(null);
    view_float_back = null;
    view_float_meun.setOnClickListener(null);
    view_float_meun = null;
    view_ll_play_with_ll.setOnClickListener(null);
    view_ll_play_with_ll = null;
    view_ll_share_with_ll.setOnClickListener(null);
    view_ll_share_with_ll = null;
    view_ll_chat_with_ll.setOnClickListener(null);
    view_ll_chat_with_ll = null;
    view_home_page_head_voice_csv.setOnClickListener(null);
    view_home_page_head_voice_csv = null;
    view_follow_view.setOnClickListener(null);
    view_follow_view = null;

    // Runs last, after this binding has cleared all of its own fields.
    super.unbind();
  }
}
