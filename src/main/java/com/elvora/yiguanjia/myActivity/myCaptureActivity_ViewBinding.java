/*
 * Binds myCaptureActivity's titlebar field, using the window's decor view when no source is given,
 * and clears it on unbind. The lookup throws if the id is missing or the view is not a TitleBar. A
 * second unbind throws because target is already null.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class myCaptureActivity_ViewBinding implements Unbinder {
  private myCaptureActivity target;

  public myCaptureActivity_ViewBinding(myCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public myCaptureActivity_ViewBinding(myCaptureActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    myCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
