/*
 * Connects fragment1's seven view fields to their views by id and sends clicks on the sys entry
 * and the four line entries to fragment1.clickView. The clickable views are held in fields so
 * unbind can take their listeners off. unbind then nulls every field, and calling it twice throws.
 */
package com.elvora.yiguanjia.myFragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myView.CustomTextSwitcher;
import com.youth.banner.Banner;

public class fragment1_ViewBinding implements Unbinder {
  private fragment1 target;

  private View sysView;

  private View line1View;

  private View line2View;

  private View line3View;

  private View line4View;

  public fragment1_ViewBinding(final fragment1 target, View source) {
    this.target = target;

    // Every lookup here throws if the layout lacks the id or the view has a different type, so the
    // layout must contain all seven views and the five click targets.
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gg = Utils.findRequiredViewAsType(source, R.id.gg, "field 'gg'", CustomTextSwitcher.class);
    // One local is reused for all five clickable views; each is stored in its own field before the
    // next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.sys, "method 'clickView'");
    sysView = view;
    // DebouncingOnClickListener ignores clicks until the main thread has moved on from the
    // previous one, so a quick double tap normally reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed on is the clicked one, whose id clickView switches on.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "method 'clickView'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "method 'clickView'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    fragment1 target = this.target;
    // target is cleared first, so a second call fails here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_page = null;
    target.tab_layout = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.banner = null;
    target.gg = null;

    // Removing the listener drops the anonymous class, and with it the reference to target, from a
    // view that may outlive the binding.
    sysView.setOnClickListener(null);
    sysView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
  }
}
