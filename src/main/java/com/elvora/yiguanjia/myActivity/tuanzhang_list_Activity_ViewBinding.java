/*
 * Binds the list screen's title bar, search view, count text, img1 button and list by id into the
 * activity. It routes clicks on img1 to clickView and undoes all of this on unbind.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class tuanzhang_list_Activity_ViewBinding implements Unbinder {
  private tuanzhang_list_Activity target;

  private View img1View;

  public tuanzhang_list_Activity_ViewBinding(tuanzhang_list_Activity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public tuanzhang_list_Activity_ViewBinding(final tuanzhang_list_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.searchinput = Utils.findRequiredViewAsType(source, R.id.searchinput, "field 'searchinput'", SearchView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    View view;
    // img1 is fetched as a plain view first, so the same instance can be cast into the field and
    // kept for detaching its click listener.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    tuanzhang_list_Activity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.searchinput = null;
    target.text1 = null;
    target.img1 = null;
    target.myrecycle = null;
    // Detaching the listener stops a click after unbind from calling into the activity.
    img1View.setOnClickListener(null);
    img1View = null;
  }
}
