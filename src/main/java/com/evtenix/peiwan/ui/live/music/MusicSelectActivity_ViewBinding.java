/*
 * Connects MusicSelectActivity's fields and click handlers to the views of its layout, in the
 * ButterKnife style. The constructor looks up bg, ed_music, recy and ok as required views, so a
 * missing id fails at bind time. Clicks on ok, back and ll_int_music are routed to the activity's
 * onClick through debouncing listeners. unbind clears those fields and listeners, then calls the
 * base unbind; calling it a second time throws.
 */
package com.evtenix.peiwan.ui.live.music;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.widget.SlideRecyclerView;

public class MusicSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicSelectActivity target;

  private View okView;
  private View backView;
  private View llIntMusicView;

  @UiThread
  public MusicSelectActivity_ViewBinding(MusicSelectActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicSelectActivity_ViewBinding(final MusicSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.ed_music = Utils.findRequiredViewAsType(source, R.id.ed_music, "field 'ed_music'", EditText.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SlideRecyclerView.class);
    View view;
    // ok is both a field and a click source, so it is looked up once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", ImageView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_int_music, "method 'onClick'");
    llIntMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicSelectActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.ed_music = null;
    target.recy = null;
    target.ok = null;

    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
    llIntMusicView.setOnClickListener(null);
    llIntMusicView = null;

    super.unbind();
  }
}
