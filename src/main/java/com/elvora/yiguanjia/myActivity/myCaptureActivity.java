/*
 * Shows a full-screen capture view by placing a new CaptureFragment into R.id.myframe when
 * initView runs, then makes the status bar fully transparent. getTitleBar hands the bound
 * titlebar's id to the base class.
 */
package com.elvora.yiguanjia.myActivity;

import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.king.zxing.CaptureFragment;
import com.elvora.yiguanjia.R;

public class myCaptureActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    public void initView() {
        CaptureFragment captureFragment = new CaptureFragment();

        // commit is asynchronous, so the fragment is attached after initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.myframe, captureFragment).commit();
        //完全透明
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.mycapture_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View rightView) {

    }

    @Override
    protected void retryStart() {

    }
}
