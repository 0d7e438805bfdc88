/*
 * Connects a huowumingxi_Activity to its views and clicks. The constructor finds each view by id
 * under a root view, stores the typed views in the activity's fields, and sends clicks on text3,
 * but1, but2 and line1 to clickView. The four clicked views are also kept in this object so that
 * unbind can detach their listeners after it clears the fields.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class huowumingxi_Activity_ViewBinding implements Unbinder {
  private huowumingxi_Activity target;

  /**
   * These are held only so that unbind can remove the click listeners. line1 has no field in the
   * activity, so line1ClickView is the only reference to that view.
   */
  private View text3ClickView;
  private View but1ClickView;
  private View but2ClickView;
  private View line1ClickView;

  public huowumingxi_Activity_ViewBinding(huowumingxi_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public huowumingxi_Activity_ViewBinding(final huowumingxi_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // text3 is both a field and a click target, so it is found once as a plain View and then cast,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    huowumingxi_Activity target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
    target.img1 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.but1 = null;
    target.but2 = null;

    // Clearing the listeners releases the listener objects, which hold the activity through the
    // captured target.
    text3ClickView.setOnClickListener(null);
    text3ClickView = null;
    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
    but2ClickView.setOnClickListener(null);
    but2ClickView = null;
    line1ClickView.setOnClickListener(null);
    line1ClickView = null;
  }
}
