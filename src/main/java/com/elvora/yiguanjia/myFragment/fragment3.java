/*
 * A profile page. Each time it resumes it requests the user's info under "grxx" and names daRe as
 * the reply handler; daRe caches the info and fills the avatar, nickname and phone. A tap on the
 * message icon or on one of the four rows opens another screen. The logout button asks for
 * confirmation, then sends a logout request, clears local login state and restarts at the login
 * screen.
 */
package com.elvora.yiguanjia.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myActivity.gengduoshezhi_Activity;
import com.elvora.yiguanjia.myActivity.gerenziliao_Activity;
import com.elvora.yiguanjia.myActivity.login_Activity;
import com.elvora.yiguanjia.myActivity.pingtaikefu_Activity;
import com.elvora.yiguanjia.myActivity.xiaoxi_Activity;
import com.elvora.yiguanjia.myActivity.yijianfankui_Activity;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.UserinfoBean;
import com.elvora.yiguanjia.myInterface.dia_log_interface;
import com.elvora.yiguanjia.util.GlideUtils;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;

public class fragment3 extends BaseFragment  {

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment3_layout;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        // An alpha of 0 asks for no tint over the status bar, and no view is passed to be pushed
        // below it.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs only when the page becomes visible. The status bar belongs to the activity, so
        // the page sets it again each time it is shown.
        if (!hidden) {
            setStatusBar(false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.img1,R.id.line1,R.id.line2,R.id.line3,R.id.line4,R.id.but1})
    public void clickView(View view){
        // A click is dropped whenever RAUtils.isNotLegal() returns true, before any view id is
        // checked.
        if (RAUtils.isNotLegal()){
            return;
        }
        switch (view.getId()){
            case R.id.img1:
                xiaoxi_Activity.launch(mContext);
                break;
            case R.id.line2:
                yijianfankui_Activity.launch(mContext);
                break;
            case R.id.line1:
                gerenziliao_Activity.launch(mContext);
                break;
            case R.id.line3:
                gengduoshezhi_Activity.launch(mContext);
                break;
            case R.id.line4:

                pingtaikefu_Activity.launch(mContext);
                break;
            case R.id.but1:
                Utils.tishiDiaLog(mContext, "确定要退出登录吗？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        // The uid is read for the logout request before cacheUtils.loginOut()
                        // clears local login state. The screens are closed before login_Activity
                        // starts, so the login screen is not among those closed.
                        mPresenter.urldata(new BaseResponse(),"logout", Utils.getmp("uid", cacheUtils.getUid()),"logoutRe",false);
                        cacheUtils.loginOut();
                        JActivityManager.getInstance().closeAllActivity();
                        login_Activity.launch(mContext);
                    }
                });

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, not once, so changes made on the profile or settings
        // screens show when the user comes back.
        mPresenter.urldata(new BaseObjectBean<UserinfoBean>(),"grxx",Utils.getmp("uid",cacheUtils.getUid()),"daRe");
    }


    /**
     * The logout request names this handler; local logout does not wait for it.
     */
    public void logoutRe(BaseResponse re) {

    }

    /**
     * Reply to the "grxx" request. It assumes getData() is non-null, caches the bean, and then
     * uses R.mipmap.icon for the avatar while it loads or if it fails.
     */
    public void daRe(BaseObjectBean<UserinfoBean> re ){
        cacheUtils.saveinfoBean(re.getData());

        GlideUtils.loaderCircle(re.getData().getIcon(),img2,R.mipmap.icon);
        text1.setText(re.getData().getNickName());
        text2.setText(Utils.phonenume(re.getData().getPhone()));

    }
}
