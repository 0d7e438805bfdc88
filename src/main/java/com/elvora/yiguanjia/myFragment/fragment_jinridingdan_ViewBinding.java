/*
 * Assigns fragment_jinridingdan's loading view, refresh layout, list and two text labels from a
 * given view tree and nulls them on unbind. There is no one-argument constructor, so the fragment
 * must pass its inflated root; a missing or mistyped id makes construction throw, and a second
 * unbind throws because the target is cleared first.
 */
package com.elvora.yiguanjia.myFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lixin.commonlibrary.view.NormalLvLoadingView;
import com.elvora.yiguanjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_jinridingdan's list views and its two total labels.
 */
public class fragment_jinridingdan_ViewBinding implements Unbinder {
  private fragment_jinridingdan target;

  @UiThread
  public fragment_jinridingdan_ViewBinding(fragment_jinridingdan target, View source) {
    this.target = target;

    // The field names differ from the ids (mLoadingLay from no_loading_lay, mSwiperefreshlayout
    // from refresh_lay), so a layout change must keep these ids.
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragment_jinridingdan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLay = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.text1 = null;
    target.text2 = null;
  }
}
