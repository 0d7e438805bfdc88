/*
 * Main screen with a three-tab bottom bar whose tabs swap fragment1, fragment2 and fragment3 into
 * the fl_change frame. initView builds the tab entries from three parallel arrays and starts an
 * update check. It also registers an app lifecycle listener that repeats the update check whenever
 * the user returns to the app. It then sends the JPush registration id, the cached uid and type
 * "2" to the server under "push", naming pushRe as the response method. onDestroy clears the
 * listener again.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.bean.TabEntity;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myFragment.fragment1;
import com.elvora.yiguanjia.myFragment.fragment2;
import com.elvora.yiguanjia.myFragment.fragment3;
import com.elvora.yiguanjia.update.UpdateUtils;
import com.elvora.yiguanjia.util.ActivityManager;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.fl_change)
    FrameLayout mFlChange;
    @BindView(R.id.view)
    View mView;
    /**
     * mTitles, mIconSelectIds and mIconUnselectIds are read at the same index and the loop runs to
     * mTitles.length, so a shorter icon array throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles = {"首页", "司机核货", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.shouyemoren,R.mipmap.sijihehuomoren,R.mipmap.wodemoren};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_sel, R.mipmap.tab_sj_sel,
            R.mipmap.tab_mine_sel
    };

    fragment1 f1;
    fragment2 f2;
    fragment3 f3;

    /**
     * Both lists are filled in the same order, so tab entry i is shown with mFragments entry i.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static void launch(Context context) { //启动活动方法
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View button) {
    }

    @Override
    protected void retryStart() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);//设置状态栏全透明
        setStatusBar(true);
        //创建新底部tabs
        for (int i = 0; i < mTitles.length; i++) {
            // TabEntity receives the selected icon before the unselected one; swapping the arrays
            // inverts the highlight.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        f1 = new fragment1();
        f2 = new fragment2();
        f3 = new fragment3();

        mFragments.add(f1);mFragments.add(f2);mFragments.add(f3);

        // The tab layout switches the fragments itself inside the fl_change container, so no
        // fragment transaction code is needed here.
        mTabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Update check on first display; the lifecycle listener below repeats it on each return to
        // the app.
        UpdateUtils.getInstance().autoUpdate(this);

        ActivityManager.getInstance().registerListener(new ActivityManager.AppLifecycleCallbacks() {
            @Override
            public void onBackToApp() {
                // Calls the interface's default implementation first, then adds the update check
                // and a log of the registration id.
                ActivityManager.AppLifecycleCallbacks.super.onBackToApp();
                UpdateUtils.getInstance().autoUpdate(MainActivity.this);
                Log.e("MainActivity推送ID111",JPushInterface.getRegistrationID(MainActivity.this));
            }

            @Override
            public void onLeaveApp() {
                ActivityManager.AppLifecycleCallbacks.super.onLeaveApp();
            }
        });
        //获取手机的ID用来推送消息

        Log.e("MainActivity推送ID",JPushInterface.getRegistrationID(this));
        //向服务器传递推送ID
        HashMap<String, String> mp = Utils.getmp("uid", cacheUtils.getUid(),"deviceId", JPushInterface.getRegistrationID(this),
                "type","2");
        // The string "pushRe" matches the public method below, as "yzmRe" and "daRe" do in the
        // other screens; keep the two names in step when renaming.
        mPresenter.urldata(new BaseResponse(),"push",mp,"pushRe",false);

    }

    /**
     * The push registration response is accepted and ignored.
     */
    public void pushRe(BaseResponse re){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener registered in initView holds this screen, so it goes with it: a later
        // return to the app runs no update check on a closed screen.
        ActivityManager.getInstance().registerListener(null);
    }

}
