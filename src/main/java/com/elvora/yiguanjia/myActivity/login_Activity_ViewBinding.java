/*
 * Connects login_Activity's fields and clicks to its layout views, and disconnects them again on
 * unbind. The constructor looks up ed1, ed2 and check, then but1, but2, yhxy, ysxy and line1. On
 * each of the last five it sets a debouncing listener that forwards the view to clickView, where
 * the id selects the branch. Each of those five views is also kept in its own field, so unbind can
 * remove its listener after nulling the activity's fields.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.yiguanjia.R;

public class login_Activity_ViewBinding implements Unbinder {
  private login_Activity target;

  private View view7f0900a4;

  private View view7f0900a5;

  private View view7f0903fc;

  private View view7f09056b;

  private View view7f0901aa;

  /**
   * With only the activity given, all ids are looked up in the window's decor view.
   */
  public login_Activity_ViewBinding(login_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public login_Activity_ViewBinding(final login_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found in source or the view has the wrong type,
    // so a layout change to these ids makes construction fail.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    view7f0900a4 = view;
    // The debouncing listener filters rapid repeated clicks before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'clickView'");
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxy, "method 'clickView'");
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    login_Activity target = this.target;
    // A second unbind finds target null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed1 = null;
    target.ed2 = null;
    target.check = null;
    target.but1 = null;
    target.but2 = null;

    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
