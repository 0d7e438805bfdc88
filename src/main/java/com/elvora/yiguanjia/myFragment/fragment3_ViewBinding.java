/*
 * Butterknife's binding for fragment3. The constructor finds each view in the inflated layout,
 * stores img1, img2, text1 and text2 into the fragment's fields, and attaches debounced listeners
 * to six views that all forward to fragment3.clickView. unbind reverses this: it nulls the fields,
 * removes the listeners and drops the fragment reference.
 */
package com.elvora.yiguanjia.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.yiguanjia.R;

public class fragment3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that makes a second unbind
   * throw.
   */
  private fragment3 target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; line1 to line4
   * and but1 have no field on the fragment.
   */
  private View img1View;
  private View line1View;
  private View line2View;
  private View line3View;
  private View line4View;
  private View but1View;

  public fragment3_ViewBinding(final fragment3 target, View source) {
    this.target = target;

    View view;
    // img1 is both a field and a click target, so it is looked up once and used for both. The
    // description string goes into the exception if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // The debouncing listener ignores a tap that comes right after another on any bound view,
    // until the main thread's next turn, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // These views are only click targets: they are looked up and wired, but not cast or stored on
    // the fragment.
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
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    fragment3 target = this.target;
    // Calling unbind twice is a caller error and fails here rather than touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.text1 = null;
    target.text2 = null;

    // Each listener captures the fragment, so it is removed to keep the views from holding the
    // fragment after unbind.
    img1View.setOnClickListener(null);
    img1View = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
