/*
 * Keeps at most one progress dialog through a single shared instance. The dialog is built in code
 * as a titleless window holding a ProgressBar, and hideLoading releases the reference.
 */
package com.lixin.commonlibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 全应用只有一个加载框：再次 showLoading 会换掉上一个。
 */
public class DialogUtils {

    private static final DialogUtils instance = new DialogUtils();

    private Dialog loadingDialog;

    public static DialogUtils getInstance() {
        return instance;
    }

    public void showLoading(Context context) {
        // The earlier dialog is dismissed first, so switching screens never leaves a second
        // spinner showing or an unreferenced one open.
        hideLoading();
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(new ProgressBar(context));
        // Only outside taps are blocked; cancelability by the back key is left at the Dialog
        // default.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the reference makes a second hideLoading a no-op.
            loadingDialog = null;
        }
    }
}
