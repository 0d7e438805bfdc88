/*
 * Connects a feedback activity's fields to views found under a source view. The one-argument
 * constructor searches the window's decor view, and the two-argument constructor does the lookups:
 * it fills titlebar, myrecycle and ed1, then sends clicks on R.id.but1 to the activity's
 * clickView. unbind() clears the fields and detaches the click listener. It may run only once,
 * because a second call throws.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;

public class yijianfankui_Activity_ViewBinding implements Unbinder {
    private yijianfankui_Activity target;
    private View view7f0900a4;

    public yijianfankui_Activity_ViewBinding(yijianfankui_Activity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public yijianfankui_Activity_ViewBinding(final yijianfankui_Activity target, View source) {
        this.target = target;

        // Fails with an exception that names the field if the id is missing from the source or
        // holds a view of another type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
        // The button is kept in a field only so that unbind() can remove its listener later.
        view7f0900a4 = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
        view7f0900a4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        yijianfankui_Activity target = this.target;
        // Clearing target first makes any later unbind() call fail here instead of touching views
        // a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.myrecycle = null;
        target.ed1 = null;

        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
    }
}
