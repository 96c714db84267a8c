/*
 * ButterKnife binding for AccompanyGameListDialog. The constructor looks up more_games_rv in the
 * dialog's decor view, or in a given source view, stores it in moreGamesRv and fails if the view
 * is missing. unbind clears the field and throws if it is called a second time.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class AccompanyGameListDialog_ViewBinding implements Unbinder {
  private AccompanyGameListDialog target;

  @UiThread
  public AccompanyGameListDialog_ViewBinding(AccompanyGameListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanyGameListDialog_ViewBinding(AccompanyGameListDialog target, View source) {
    this.target = target;

    target.moreGamesRv = Utils.findRequiredViewAsType(source, R.id.more_games_rv, "field 'moreGamesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanyGameListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreGamesRv = null;
  }
}
