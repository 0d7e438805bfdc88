/*
 * Fills MainActivity's tab layout, container and plain view fields from a view tree and nulls them
 * on unbind. The one-argument constructor uses the activity window's decor view as that tree; each
 * lookup is required, so a missing id makes construction throw.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvora.yiguanjia.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds MainActivity's tab bar, fragment container and the view under it. There are no click
 * bindings.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Kept only so unbind knows which activity's fields to clear.
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mFlChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'mFlChange'", FrameLayout.class);
    // A plain View field needs no cast.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind works once: the target is dropped below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mFlChange = null;
    target.mView = null;
  }
}
