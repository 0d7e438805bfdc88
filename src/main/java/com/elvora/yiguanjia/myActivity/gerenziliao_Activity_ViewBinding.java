/*
 * Binds the title bar, avatar image and two edit fields of a gerenziliao_Activity. Taps on img1
 * and but1 go to clickView through debouncing listeners. unbind clears the fields and both
 * listeners once; calling it again throws IllegalStateException.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class gerenziliao_Activity_ViewBinding implements Unbinder {
  private gerenziliao_Activity target;

  /**
   * img1View and but1View are kept only so unbind can detach their listeners.
   */
  private View img1View;

  private View but1View;

  @UiThread
  public gerenziliao_Activity_ViewBinding(gerenziliao_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public gerenziliao_Activity_ViewBinding(final gerenziliao_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // img1 is both a field and a click target, so it is found once as a plain view, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    // castView fails with the field name in the message if the view is not an ImageView.
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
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
  @CallSuper
  public void unbind() {
    gerenziliao_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img1 = null;
    target.ed1 = null;
    target.ed2 = null;

    // Listeners are removed before the references are dropped, so neither view keeps the activity
    // reachable.
    img1View.setOnClickListener(null);
    img1View = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
