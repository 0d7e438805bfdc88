/*
 * Wires fragment2 to its layout: the constructor looks up the required views, stores them in the
 * fragment's fields, and routes taps on line1, line2, line3 and sys to clickView. It keeps each
 * clicked view so that unbind can detach the listeners and clear the fields.
 */
package com.elvora.yiguanjia.myFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lixin.commonlibrary.view.NormalLvLoadingView;
import com.elvora.yiguanjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class fragment2_ViewBinding implements Unbinder {
  private fragment2 target;

  private View line1ClickView;

  private View line2ClickView;

  private View line3ClickView;

  /**
   * sys has no field in the fragment, so this reference is the only way unbind can reach it.
   */
  private View sysClickView;

  public fragment2_ViewBinding(final fragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the text names the field and method for
    // that message.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1ClickView = view;
    // Debounced: a tap that follows another right away on any bound view is dropped, so one double
    // tap cannot open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'clickView'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "field 'line3' and method 'clickView'");
    target.line3 = Utils.castView(view, R.id.line3, "field 'line3'", LinearLayout.class);
    line3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    // Only the click is bound for sys; the fragment keeps no reference to the view.
    view = Utils.findRequiredView(source, R.id.sys, "method 'clickView'");
    sysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    fragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;

    line1ClickView.setOnClickListener(null);
    line1ClickView = null;
    line2ClickView.setOnClickListener(null);
    line2ClickView = null;
    line3ClickView.setOnClickListener(null);
    line3ClickView = null;
    sysClickView.setOnClickListener(null);
    sysClickView = null;
  }
}
