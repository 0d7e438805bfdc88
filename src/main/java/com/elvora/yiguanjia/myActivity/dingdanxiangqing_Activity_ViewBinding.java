/*
 * Binds the views of a dingdanxiangqing_Activity. The constructor finds each required view by id
 * under the source view and stores it in the activity's fields. It also attaches a debouncing
 * click listener to line1 that forwards taps to clickView. unbind undoes this exactly once: it
 * nulls the fields and detaches the listener, and any later call throws. The one-argument
 * constructor searches the window's decor view, so the layout must already be inflated, because
 * findRequiredView fails on a missing id.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class dingdanxiangqing_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  private dingdanxiangqing_Activity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View line1View;

  @UiThread
  public dingdanxiangqing_Activity_ViewBinding(dingdanxiangqing_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public dingdanxiangqing_Activity_ViewBinding(final dingdanxiangqing_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup fails, with the quoted field name in the message, if the
    // id is absent or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // line1 has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so quick
    // repeated taps reach clickView once.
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
    dingdanxiangqing_Activity target = this.target;
    // The target is copied to a local before the field is cleared; the null check turns a second
    // unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.myrecycle = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the row
    // view.
    line1View.setOnClickListener(null);
    line1View = null;
  }
}
