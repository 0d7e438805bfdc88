/*
 * Connects renzheng_Activity's title bar, labels, inputs and photo views to their layout ids and
 * attaches a debouncing click listener to each clickable view, all calling the same clickView, so
 * the activity tells them apart by the view it receives. The clickable views are kept in fields so
 * unbind can detach their listeners; unbind clears the activity's fields and throws if called a
 * second time.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

/**
 * Binds renzheng_Activity's views and routes its six click targets (the area field ed3, the four
 * photo rows and the submit button) to clickView.
 */
public class renzheng_Activity_ViewBinding implements Unbinder {
  private renzheng_Activity target;

  /**
   * These six fields exist only to remove the click listeners in unbind; the activity has no field
   * for but1 or line1 to line4.
   */
  private View ed3View;

  private View but1View;

  private View line1View;

  private View line2View;

  private View line3View;

  private View line4View;

  @UiThread
  public renzheng_Activity_ViewBinding(renzheng_Activity target) {
    // With no source given, lookups run over the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public renzheng_Activity_ViewBinding(final renzheng_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    // ed3 is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ed3, "field 'ed3' and method 'clickView'");
    // Throws when the view under ed3 is not a TextView, naming the field in the message.
    target.ed3 = Utils.castView(view, R.id.ed3, "field 'ed3'", TextView.class);
    ed3View = view;
    // DebouncingOnClickListener drops clicks that arrive before it posts its reset to the main
    // thread, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    // but1 and the line rows have no activity field: they are looked up only to receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Each line row gets its own listener instance, all routing to clickView.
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
  @CallSuper
  public void unbind() {
    renzheng_Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;

    // Listeners are removed as well as the references, since each anonymous listener holds the
    // activity through target.
    ed3View.setOnClickListener(null);
    ed3View = null;
    but1View.setOnClickListener(null);
    but1View = null;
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
