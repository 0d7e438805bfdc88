/*
 * Binds the title bar and three text views of a gengduoshezhi_Activity by id. Taps on the rows
 * line1 to line4 go to the activity's clickView through debouncing listeners. The four row
 * references are kept only so unbind can remove their listeners. unbind runs once: it nulls the
 * activity's fields, and any later call throws.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class gengduoshezhi_Activity_ViewBinding implements Unbinder {
  private gengduoshezhi_Activity target;

  /**
   * line1View to line4View each hold one clickable row; all four listeners call the same
   * clickView, which tells them apart by view id.
   */
  private View line1View;

  private View line2View;

  private View line3View;

  private View line4View;

  @UiThread
  public gengduoshezhi_Activity_ViewBinding(gengduoshezhi_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public gengduoshezhi_Activity_ViewBinding(final gengduoshezhi_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // findRequiredView throws if the row is missing, even though no field stores it, because a
    // listener must be attached to it.
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "method 'clickView'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "method 'clickView'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    gengduoshezhi_Activity target = this.target;
    // The null check makes unbind one-shot; the local copy lets the fields be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // Each listener is cleared before its reference is dropped; otherwise the row keeps a
    // reference to the activity.
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
  }
}
