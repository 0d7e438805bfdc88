/*
 * Binds the map screen's title bar, count text, img1 button and MapView by id into the activity.
 * It sends img1 clicks to clickView and clears all of it on unbind.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class tuanzhang_list_map_Activity_ViewBinding implements Unbinder {
  private tuanzhang_list_map_Activity target;

  private View img1View;

  public tuanzhang_list_map_Activity_ViewBinding(tuanzhang_list_map_Activity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public tuanzhang_list_map_Activity_ViewBinding(final tuanzhang_list_map_Activity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    View view;
    // img1 is also kept as a plain view, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The MapView is a required binding like the others, so a missing map id throws here.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  public void unbind() {
    tuanzhang_list_map_Activity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.img1 = null;
    target.map = null;
    // Removing the click listener stops a late click from reaching the activity after unbind.
    img1View.setOnClickListener(null);
    img1View = null;
  }
}
