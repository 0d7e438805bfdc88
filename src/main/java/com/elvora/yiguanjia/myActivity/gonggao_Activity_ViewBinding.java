/*
 * Connects a gonggao_Activity to its views: the constructor looks up the title bar, refresh
 * layout, list and loading view by id under a root view and stores them in the activity's fields.
 * unbind sets those fields back to null, and it may run only once.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.view.NormalLvLoadingView;
import com.elvora.yiguanjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class gonggao_Activity_ViewBinding implements Unbinder {
  private gonggao_Activity target;

  /**
   * Uses the window's decor view as the lookup root, so each bound id is searched for across the
   * whole window.
   */
  public gonggao_Activity_ViewBinding(gonggao_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public gonggao_Activity_ViewBinding(gonggao_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    gonggao_Activity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
