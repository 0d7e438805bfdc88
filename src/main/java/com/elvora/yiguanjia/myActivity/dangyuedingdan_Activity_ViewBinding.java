/*
 * Finds titlebar, frag_page and tab_layout under a root view and assigns them to the
 * dangyuedingdan_Activity fields. No click listeners are set. unbind nulls the fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class dangyuedingdan_Activity_ViewBinding implements Unbinder {
  private dangyuedingdan_Activity target;

  public dangyuedingdan_Activity_ViewBinding(dangyuedingdan_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public dangyuedingdan_Activity_ViewBinding(dangyuedingdan_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    dangyuedingdan_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches a repeated unbind.
    this.target = null;

    target.titlebar = null;
    target.frag_page = null;
    target.tab_layout = null;
  }
}
