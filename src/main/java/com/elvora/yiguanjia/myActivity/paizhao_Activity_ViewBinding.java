/*
 * Connects paizhao_Activity's view fields to the views in a root layout, and sends clicks on the
 * four slot rows and but1 to clickView. The constructor looks up each view by id and stores it in
 * the activity. It keeps the clickable views so unbind can detach their listeners. unbind then
 * clears every field and may run only once.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class paizhao_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private paizhao_Activity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View llBase1Click;
  private View llBase2Click;
  private View llBase3Click;
  private View llBase4Click;
  private View but1Click;

  /**
   * Searches the window's decor view, so the activity's content must already be set.
   */
  public paizhao_Activity_ViewBinding(paizhao_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public paizhao_Activity_ViewBinding(final paizhao_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and method in that error. Each slot row is bound both as a field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.llBase1, "field 'llBase1' and method 'clickView'");
    target.llBase1 = Utils.castView(view, R.id.llBase1, "field 'llBase1'", LinearLayout.class);
    llBase1Click = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBase2, "field 'llBase2' and method 'clickView'");
    target.llBase2 = Utils.castView(view, R.id.llBase2, "field 'llBase2'", LinearLayout.class);
    llBase2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBase3, "field 'llBase3' and method 'clickView'");
    target.llBase3 = Utils.castView(view, R.id.llBase3, "field 'llBase3'", LinearLayout.class);
    llBase3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBase4, "field 'llBase4' and method 'clickView'");
    target.llBase4 = Utils.castView(view, R.id.llBase4, "field 'llBase4'", LinearLayout.class);
    llBase4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Plain fields with no click handler; the view is checked against the given type, and a
    // mismatch throws.
    target.tvBase1 = Utils.findRequiredViewAsType(source, R.id.tvBase1, "field 'tvBase1'", TextView.class);
    target.tvBase2 = Utils.findRequiredViewAsType(source, R.id.tvBase2, "field 'tvBase2'", TextView.class);
    target.tvBase3 = Utils.findRequiredViewAsType(source, R.id.tvBase3, "field 'tvBase3'", TextView.class);
    target.tvBase4 = Utils.findRequiredViewAsType(source, R.id.tvBase4, "field 'tvBase4'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.ivBase1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.ivBase2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.ivBase3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.ivBase4, "field 'img4'", ImageView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // but1 gets only a click handler and no field, so unbind just removes its listener.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    paizhao_Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBase1 = null;
    target.llBase2 = null;
    target.llBase3 = null;
    target.llBase4 = null;
    target.tvBase1 = null;
    target.tvBase2 = null;
    target.tvBase3 = null;
    target.tvBase4 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.titlebar = null;
    target.myrecycle = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // callbacks.
    llBase1Click.setOnClickListener(null);
    llBase1Click = null;
    llBase2Click.setOnClickListener(null);
    llBase2Click = null;
    llBase3Click.setOnClickListener(null);
    llBase3Click = null;
    llBase4Click.setOnClickListener(null);
    llBase4Click = null;
    but1Click.setOnClickListener(null);
    but1Click = null;
  }
}
