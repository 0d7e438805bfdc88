/*
 * Binds the activity's title bar, text field and photo list to its fields and routes taps on but1
 * to clickView. unbind reverses this and may run only once per binding, throwing on a second call.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class tuihui_Activity_ViewBinding implements Unbinder {
  private tuihui_Activity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View but1View;

  public tuihui_Activity_ViewBinding(tuihui_Activity target) {
    // Binding without a source view looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public tuihui_Activity_ViewBinding(final tuihui_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    // The debouncing listener collapses taps that arrive in quick succession, so rapid taps do not
    // call clickView repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    tuihui_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the check above.
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.myrecycle = null;

    but1View.setOnClickListener(null);
    but1View = null;
  }
}
