/*
 * Binds four views of AtAllFriendActivity from a root view into the activity's fields and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup is required, so a missing id or a view of the wrong type makes ButterKnife throw in
 * the constructor.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class AtAllFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AtAllFriendActivity target;

  @UiThread
  public AtAllFriendActivity_ViewBinding(AtAllFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtAllFriendActivity_ViewBinding(AtAllFriendActivity target, View source) {
    super(target, source);

    // Kept so that unbind can reach the same activity; it also marks whether the bindings are
    // still live.
    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    target.searchFriendEt = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'searchFriendEt'", EditText.class);
  }

  @Override
  public void unbind() {
    AtAllFriendActivity target = this.target;
    // The field is nulled on the next line, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.mSwRefresh = null;
    target.mRvContentList = null;
    target.searchFriendEt = null;

    // This class's fields are cleared before the base class clears the fields it bound.
    super.unbind();
  }
}
