/*
 * Binds pingtaikefu_Activity's titlebar, text1 and line1 from a root view. Clicks on line1, yhxy
 * and ysxy go to clickView through debounced listeners. unbind may run once; it nulls the three
 * fields and detaches the three listeners.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class pingtaikefu_Activity_ViewBinding implements Unbinder {
  private pingtaikefu_Activity target;

  /**
   * Clickable views kept so unbind can remove their listeners; yhxy and ysxy have no field in the
   * activity.
   */
  private View line1Click;
  private View yhxyClick;
  private View ysxyClick;

  public pingtaikefu_Activity_ViewBinding(pingtaikefu_Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source, with the quoted text naming the field or
   * method in the error.
   */
  public pingtaikefu_Activity_ViewBinding(final pingtaikefu_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'clickView'");
    yhxyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "method 'clickView'");
    ysxyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    pingtaikefu_Activity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.line1 = null;

    line1Click.setOnClickListener(null);
    line1Click = null;
    yhxyClick.setOnClickListener(null);
    yhxyClick = null;
    ysxyClick.setOnClickListener(null);
    ysxyClick = null;
  }
}
