/*
 * Connects smjg_Activity's annotated fields to views in its layout and sends clicks on but1, but2
 * and line1 to clickView. The constructor looks up each view and casts it to the field's type, and
 * it keeps the three clickable views so that unbind can remove their listeners later. unbind
 * clears the target's fields and listeners, and may run only once.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class smjg_Activity_ViewBinding implements Unbinder {
  private smjg_Activity target;

  /**
   * References held only so unbind can detach the click listeners from these three views.
   */
  private View view7f0900a4;

  private View view7f0900a5;

  private View view7f0901aa;

  public smjg_Activity_ViewBinding(smjg_Activity target) {
    // Searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public smjg_Activity_ViewBinding(final smjg_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    // ButterKnife's findRequiredView throws when the id is missing from the layout, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    view7f0900a4 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive during the same
    // frame, so a double tap calls clickView only once.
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
    // line1 has no field in the activity; it is bound only for its click.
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
    smjg_Activity target = this.target;
    // A second call fails here because target was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.but1 = null;
    target.but2 = null;

    // Removing the listeners drops the inner classes' hold on the activity once the bindings are
    // cleared.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
