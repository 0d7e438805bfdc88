/*
 * Screen that binds a phone number to an account given by uid, icon, nickname and gender, all
 * passed in the launching Intent. but1 asks for a verification code for the number in ed1, and
 * yzmRe starts a countdown on but1 once the server answers. but2 posts phone, code and the carried
 * profile values under "bdsjh", and daRe routes the user by the returned isCheck. A missing uid,
 * nickName or gander closes the screen from initView.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.login_Bean;
import com.elvora.yiguanjia.util.CountDownTimerUtils;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;

public class bdsjh_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but1)
    Button but1;

    /**
     * Drives the countdown on but1; it is created in initView and cancelled and cleared in
     * onDestroy.
     */
    CountDownTimerUtils countdownutils;

    String uid;
    String icon;
    String nickName;
    String gander;

    /**
     * The four extra keys must match the getStringExtra keys in initView, including the spelling
     * "gander".
     */
    public static void launch(Context context,String uid,String icon,String nickName,String gander) {
        Intent intent = new Intent(context, bdsjh_Activity.class);
        intent.putExtra("uid",uid);
        intent.putExtra("icon",icon);
        intent.putExtra("nickName",nickName);
        intent.putExtra("gander",gander);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        uid = getIntent().getStringExtra("uid");
        // icon is not checked, so a null or empty icon is still sent with the bind request.
        icon = getIntent().getStringExtra("icon");

        // The timer is created before the checks below. Any of them may call finish(), and the
        // later onDestroy cancels this timer without a null check.
        countdownutils = new CountDownTimerUtils(but1);
        // finish() does not stop execution, so each failed check also returns.
        if (TextUtils.isEmpty(uid)) {
            finish();
            return;
        }
        nickName = getIntent().getStringExtra("nickName");
        if (TextUtils.isEmpty(nickName)) {
            finish();
            return;
        }
        gander = getIntent().getStringExtra("gander");
        if (TextUtils.isEmpty(gander)) {
            finish();
            return;
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.but1,R.id.but2})
    public void clickView(View v){
        // Clicks for which RAUtils.isNotLegal() returns true are dropped before either button is
        // handled.
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()){
            case R.id.but1:
                // Only emptiness is checked; the number's length and format are left to the
                // server.
                if (TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入手机号");
                    return;
                }
                // "yzmRe" names the method below that runs when the code request succeeds.
                mPresenter.urldata(new BaseResponse(),"getyzm",Utils.getmp("phone",ed1.getText().toString()),
                        "yzmRe");
                break;

            case R.id.but2:
                if (TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())){
                    ToastUtils.showToast(this,"请输入验证码");
                    return;
                }
                // ed2 goes out as "code" together with the profile values read from the Intent;
                // the reply is delivered to daRe.
                mPresenter.urldata(new BaseObjectBean<login_Bean>(),"bdsjh",
                        Utils.getmp("phone",ed1.getText().toString(),"code",ed2.getText().toString(),
                                "uid",uid,"icon",icon,"nickName",nickName,"gander",gander),
                        "daRe");
                break;
        }
    }

    /**
     * The countdown starts only after the server confirms the code was sent, not at the moment of
     * the click.
     */
    public void yzmRe(BaseResponse re){
        ToastUtils.showToast(this,"验证码已发送");
        countdownutils.start();
    }

    /**
     * The branch depends on isCheck. 0 caches the returned bean and opens the verification screen.
     * 1 shows "under review" and closes the screen. Any other value builds a bean holding only uid
     * and isCheck, caches it and the uid, and enters MainActivity. With no data the screen stays.
     */
    public void daRe(BaseObjectBean<login_Bean> re){
        if (re.getData()!=null && re.getData().getIsCheck()==0){
            // In this branch the whole returned bean is cached. The verified branch below caches a
            // new bean with only uid and isCheck.
            cacheUtils.saveloginBean(re.getData());
            //未认证
            renzheng_Activity.launch(this);
            finish();
        }else if (re.getData()!=null && re.getData().getIsCheck()==1){
            //审核中
            ToastUtils.showToast(this,"审核中，请等待审核！");
            finish();
        }else if (re.getData()!=null){
            //已认证
            login_Bean login_bean = new login_Bean();
            login_bean.setUid(uid);
            login_bean.setIsCheck(re.getData().getIsCheck());
            cacheUtils.saveloginBean(login_bean);
            cacheUtils.saveUid(uid);
            MainActivity.launch(this);
            // Called right after launching MainActivity, so every other screen in the manager's
            // stack, this one included, is removed.
            JActivityManager.getInstance().popAllActivityExceptOne(MainActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes initView created the timer; the timer is set to null afterwards so it no longer
        // refers to the button.
        countdownutils.cancel();
        countdownutils = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bdsjh_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View button) {

    }

    @Override
    protected void retryStart() {

    }
}
