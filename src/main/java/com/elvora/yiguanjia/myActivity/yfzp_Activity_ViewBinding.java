/*
 * Binds yfzp_Activity's title bar and its three section containers with their image lists to the
 * activity's fields. unbind nulls all seven and may run only once per binding. No click listeners
 * are set.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class yfzp_Activity_ViewBinding implements Unbinder {
  private yfzp_Activity target;

  public yfzp_Activity_ViewBinding(yfzp_Activity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public yfzp_Activity_ViewBinding(yfzp_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has another type, so the layout must contain all seven ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.recycle1 = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle1'", RecyclerView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.recycle3 = Utils.findRequiredViewAsType(source, R.id.recycle3, "field 'recycle3'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    yfzp_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second call hits the check above.
    this.target = null;

    target.titlebar = null;
    target.ll1 = null;
    target.recycle1 = null;
    target.ll2 = null;
    target.recycle2 = null;
    target.ll3 = null;
    target.recycle3 = null;
  }
}
