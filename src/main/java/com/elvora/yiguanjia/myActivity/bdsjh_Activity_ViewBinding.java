/*
 * Connects bdsjh_Activity's titlebar, ed1, ed2 and but1 fields to views found under a root view,
 * and routes clicks on but1 and but2 to clickView. unbind reverses this. The one-argument
 * constructor uses the window's decor view as the root. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class bdsjh_Activity_ViewBinding implements Unbinder {
  private bdsjh_Activity target;

  private View but1View;

  private View but2View;

  public bdsjh_Activity_ViewBinding(bdsjh_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public bdsjh_Activity_ViewBinding(final bdsjh_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    View view;
    // but1 is looked up once and serves both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // DebouncingOnClickListener filters rapid repeat taps before clickView is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // but2 has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.but2, "method 'clickView'");
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    bdsjh_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
  }
}
