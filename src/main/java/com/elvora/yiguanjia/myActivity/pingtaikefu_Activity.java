/*
 * Shows the service phone number from the cached user info and handles three taps: line1 dials
 * that number, and yhxy and ysxy open webviewActivity with 0 and 1. initView closes the screen
 * when no user info is cached. clickView uses the same cached object, so it relies on initView
 * having found it.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.UserinfoBean;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;

public class pingtaikefu_Activity extends BaseActivity {

    public static void launch(Context activity) {
        Intent it = new Intent(activity, pingtaikefu_Activity.class);
        activity.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pingtaikefu_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line1)
    LinearLayout line1;
    UserinfoBean info;

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        info = cacheUtils.getinfoBean();
        // Without cached info there is no number to show or dial, so the screen closes right away.
        if (info == null) {
            finish();
            return;
        }
        text1.setText(info.getServerPhone());
    }

    @OnClick({R.id.line1, R.id.yhxy, R.id.ysxy})
    public void clickView(View view) {
        // Taps are ignored while RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.line1:
                Utils.callPhone(info.getServerPhone());
                break;
            case R.id.yhxy:
                webviewActivity.launchcon(this, 0);
                break;
            case R.id.ysxy:
                webviewActivity.launchcon(this, 1);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View rightView) {

    }
}
