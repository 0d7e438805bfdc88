/*
 * Connects a jinridingdan_list_Activity to its title bar, pager and tab layout by id under a root
 * view. unbind sets those fields back to null, and it may run only once.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class jinridingdan_list_Activity_ViewBinding implements Unbinder {
  private jinridingdan_list_Activity target;

  /**
   * Takes the window's decor view as the root, so all three ids are looked up across the whole
   * window.
   */
  public jinridingdan_list_Activity_ViewBinding(jinridingdan_list_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public jinridingdan_list_Activity_ViewBinding(jinridingdan_list_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    jinridingdan_list_Activity target = this.target;
    // A repeated unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.frag_page = null;
    target.tab_layout = null;
  }
}
