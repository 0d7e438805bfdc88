/*
 * Binds the title bar, the ViewPager and the tab layout of xiaoxi_Activity to its fields. unbind
 * nulls them and throws if the binding was already cleared. No click handlers are wired.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class xiaoxi_Activity_ViewBinding implements Unbinder {
  private xiaoxi_Activity target;

  public xiaoxi_Activity_ViewBinding(xiaoxi_Activity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public xiaoxi_Activity_ViewBinding(xiaoxi_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    xiaoxi_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above instead of touching the fields
    // again.
    this.target = null;

    target.titlebar = null;
    target.frag_page = null;
    target.tab_layout = null;
  }
}
