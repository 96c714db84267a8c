/*
 * Connects MusicSortActivity's list view and back icon to its layout, in the ButterKnife style.
 * Clicks on back reach onViewClicked through a debouncing listener. unbind clears both fields and
 * the listener, and throws if it runs a second time.
 */
package com.evtenix.peiwan.ui.live.music;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.live.view.MusicDragListView;

public class MusicSortActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicSortActivity target;

  private View backView;

  @UiThread
  public MusicSortActivity_ViewBinding(MusicSortActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicSortActivity_ViewBinding(final MusicSortActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if rv is missing or is not a MusicDragListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mListView'", MusicDragListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MusicSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.back = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
