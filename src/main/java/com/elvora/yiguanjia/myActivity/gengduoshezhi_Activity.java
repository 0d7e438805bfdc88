/*
 * Settings screen showing the app version and cache size, with a version check, cache clearing and
 * account closure. Taps reach clickView. line2 sends key "bbsj" through mPresenter, and daRe shows
 * an update dialog when the server reports a newer version. line3 clears caches and re-reads the
 * size. line4 asks for confirmation, then sends "zxzh", and zxRe logs out. The update helper in
 * update is shared by daRe, onActivityResult and onDestroy, and each of them closes or resumes it.
 */
package com.elvora.yiguanjia.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.banbengengxinBean;
import com.elvora.yiguanjia.myInterface.dia_log_interface;
import com.elvora.yiguanjia.util.DataCleanManager;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.util.updateutil;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;

public class gengduoshezhi_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    /**
     * Null until daRe finds a newer version; reset to null whenever the helper is closed.
     */
    updateutil update;
    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, gengduoshezhi_Activity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        text1.setText("V"+Utils.GetVersion(this));

        // Reading the cache size may throw; any exception leaves the label empty instead of ending
        // the screen.
        try {
            text3.setText(DataCleanManager.getTotalCacheSize(this));
        }catch (Exception exception){
            text3.setText("");
        }

    }

    @Override
    public void initData() {
    }

    @Override
    protected void retryStart() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.line1,R.id.line2, R.id.line3,R.id.line4})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() returns true the tap is dropped before any branch runs.
        if (RAUtils.isNotLegal())
        return;
        // line1 is bound to this method but has no case here, so its taps do nothing.
        switch (view.getId()){
            case R.id.line2:
                getbb();
                break;
            case R.id.line3:
                try {
                    // Clearing first and then re-reading the size keeps the label in step with
                    // what remains; on failure the label is blanked, yet the toast still shows.
                    DataCleanManager.clearAllCache(this);
                    text3.setText(DataCleanManager.getTotalCacheSize(this));
                }catch (Exception exception){
                    text3.setText("");
                }
                ToastUtils.showToast(this,"已清理");
                break;
            case R.id.line4:
                Utils.tishiDiaLog(this, "确定是否注销此账号账号 注销后不可恢复！", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        // The closure request is sent only from the dialog's confirm callback,
                        // carrying the cached uid under "uid".
                        mPresenter.urldata(new BaseResponse(),"zxzh", Utils.getmp("uid", cacheUtils.getUid()),"zxRe");
                    }
                });
                break;
        }
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    private void getbb() {
        // The last argument "daRe" matches the name of the public method below that takes the
        // version reply.
        mPresenter.urldata(new BaseObjectBean(),"bbsj", Utils.getmp("uid", cacheUtils.getUid()),"daRe");

    }

    public void daRe(BaseObjectBean<banbengengxinBean> re) {
        // A dialog is shown only when Utils.isNew judges the server version newer; an older helper
        // is closed first, so two dialogs never stack.
        if (Utils.isNew(this,re.getData().getVersion())){
            if (update!=null){
                update.closed();
                update=null;
            }
            update = new updateutil(this,re.getData(), ScreenUtils.getScreenWidth());
            update.showdia();
            text2.setText("V"+re.getData().getVersion());
        }else {
            text2.setText("已是最新版");
        }
    }

    public void zxRe(BaseResponse re) {
        ToastUtils.showToast(this,"账号已注销");
        // Clears the stored login, closes the activities held by JActivityManager, then opens the
        // login screen from this context.
        cacheUtils.loginOut();
        JActivityManager.getInstance().closeAllActivity();
        login_Activity.launch(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the helper here keeps its dialog from outliving the activity.
        if (update!=null){
            update.closed();
            update=null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10086 coming back with RESULT_OK resumes the updater that daRe created. A screen
        // that was re-created meanwhile has none; the check is tapped again.
        if (requestCode==10086 && resultCode==Activity.RESULT_OK && update!=null){
            update.insetapk();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gengduoshezhi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }
}
