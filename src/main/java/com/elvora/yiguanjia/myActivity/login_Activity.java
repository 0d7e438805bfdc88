/*
 * Drives a login screen with two routes: a phone number plus code typed into ed1 and ed2, and a
 * WeChat authorization through the Umeng share API. Clicks go through clickView, which checks the
 * inputs and the agreement checkbox and then hands a named request to mPresenter. The results come
 * back in yzmRe, dlRe and wxloginRe, whose names match the last argument of each request. The
 * WeChat route first fills the nickName, gander, openId and icon fields in mAuthListener, and
 * wxloginRe reads them later. initView skips the screen when both a login bean and a uid are
 * cached, and the "showService" preference decides whether the agreement dialog appears.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.utils.JActivityManager;
import com.elvora.yiguanjia.App;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.login_Bean;
import com.elvora.yiguanjia.update.UpdateUtils;
import com.elvora.yiguanjia.util.CountDownTimerUtils;
import com.elvora.yiguanjia.util.LogUtils;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.SpannableDialog;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class login_Activity extends BaseActivity {


    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, login_Activity.class));
    }

    /**
     * Every click on the five listed ids lands here, and the switch picks the branch by view id.
     */
    @OnClick({R.id.but1, R.id.but2, R.id.yhxy, R.id.ysxy, R.id.line1})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() returns true, the click is dropped before any branch runs.
        if (RAUtils.isNotLegal())
            return;
        switch (view.getId()) {
            case R.id.line1:
                //微信登录
                if (!check.isChecked()) {
                    ToastUtils.showToast(this, "请阅读协议并选择");
                } else {
                    // This only starts authorization; the outcome arrives later in mAuthListener's
                    // onComplete, onError or onCancel.
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mAuthListener);
                }

                break;
            case R.id.yhxy:
                // Index 0 here and 1 below are the same two values that the agreement dialog's
                // span clicks pass to launchcon.
                webviewActivity.launchcon(this, 0);
                break;
            case R.id.ysxy:
                webviewActivity.launchcon(this, 1);
                break;
            case R.id.but1:
                // Only emptiness is checked, so any non-empty text is sent as the phone number.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                // The last argument matches yzmRe below, which starts the countdown on but1.
                mPresenter.urldata(new BaseResponse(), "getyzm",
                        Utils.getmp("phone", ed1.getText().toString()), "yzmRe");
                break;
            case R.id.but2:
                // Checks run in the order phone, code, agreement. The first one that fails shows
                // its toast and returns, so a click shows at most one message.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                if (!check.isChecked()) {
                    ToastUtils.showToast(this, "请阅读协议并选择");
                    return;
                }

                // Phone and code go as two entries of one map, and the handler named here is dlRe.
                mPresenter.urldata(new BaseObjectBean(), "yzmdl",
                        Utils.getmp("phone", ed1.getText().toString(), "code", ed2.getText().toString()),
                        "dlRe");
                break;
        }
    }

    /**
     * Reached after the wxdl request. isBand 0 opens bdsjh_Activity with the uid and the profile
     * fields captured in onComplete. Any other value, or no data at all, falls through to dlRe,
     * which with null data only records showService.
     */
    public void wxloginRe(BaseObjectBean<login_Bean> re) {
        if (re.getData()!=null && re.getData().getIsBand() == 0) {
            bdsjh_Activity.launch(this,re.getData().getUid(),icon,nickName,gander);
        }else {
            dlRe(re);
        }
    }
    /**
     * Every response sets "showService", so the agreement dialog never shows again after a login
     * attempt. isCheck 0 saves the bean but not the uid. isCheck 1 saves nothing. Because
     * auto-login in initView needs both, only the last branch lets the next start skip this
     * screen. With no data nothing else happens: there is no uid to log in with.
     */
    public void dlRe(BaseObjectBean<login_Bean> re) {
        SPUtils.getInstance().put("showService", "1");
        if (re.getData()!=null && re.getData().getIsCheck() == 0) {
            cacheUtils.saveloginBean(re.getData());
            renzheng_Activity.launch(this);
        }else if (re.getData()!=null && re.getData().getIsCheck() == 1){
            ToastUtils.showToast(this, "审核中，请等待审核！");
        }else if (re.getData()!=null){
            cacheUtils.saveloginBean(re.getData());
            cacheUtils.saveUid(re.getData().getUid());
            MainActivity.launch(this);
            JActivityManager.getInstance().popAllActivityExceptOne(MainActivity.class);
        }
    }

    /**
     * re is not read: the method shows a toast and starts countdownutils, which initView built
     * around but1.
     */
    public void yzmRe(BaseResponse re) {
        ToastUtils.showToast(this, "验证码已发送");
        countdownutils.start();
    }


    /**
     * Created in initView and cancelled and cleared in onDestroy.
     */
    CountDownTimerUtils countdownutils;
    @Override
    public void initView() {
        countdownutils = new CountDownTimerUtils(but1);

        // The share config is applied before any line1 click can call getPlatformInfo, because
        // clicks only arrive after initView.
        UMShareConfig config=new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get (this);
        mShareAPI.setShareConfig(config);

        // Auto-login needs both a cached login bean and a non-empty uid, and dlRe's last branch is
        // the only place here that saves both. Execution goes on after MainActivity is launched,
        // so the listener, the dialog check and the update check below still run.
        if (cacheUtils.getloginBean() != null && !TextUtils.isEmpty(cacheUtils.getUid())) {
            App.getInstance().initSDK();
            MainActivity.launch(this);
            JActivityManager.getInstance().popAllActivityExceptOne(MainActivity.class);
        }
        // Checking the box calls initSDK, whether the user does it or setChecked(true) from the
        // dialog's agree button does; unchecking does nothing.
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                App.getInstance().initSDK();
            }
        });
        showService();

        UpdateUtils.getInstance().autoUpdate(this);
    }




    /**
     * Filled by mAuthListener.onComplete and read later by wxloginRe when it opens bdsjh_Activity.
     * They stay null until a WeChat authorization completes.
     */
    String nickName,gander,openId,icon;
    private UMShareAPI mShareAPI;
    /**
     * Receives the outcome of the getPlatformInfo call started from the line1 click.
     */
    private UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.showToast(login_Activity.this, "开始授权申请");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // only the keys are logged; the values hold tokens and user identifiers
            LogUtils.showLog("onComplete", "data=" + (data == null ? "null" : data.keySet().toString()));
            if (data != null) {
                openId = data.get("openid");
                icon = data.get("iconurl");
                nickName = data.get("name");
                // A gender value of "0" maps to the first label. Any other value, including a
                // missing key, maps to the second.
                gander = "0".equals(data.get("gender")) ? "男":"女";
                // An empty or missing openid counts as a failure, and no request is sent.
                if (TextUtils.isEmpty(openId)) {
                    ToastUtils.showToast(login_Activity.this, "授权失败");
                } else {
                    // Only the WEIXIN platform triggers a request, and the openid value is sent
                    // under the key unionId.
                    if (SHARE_MEDIA.WEIXIN == platform) {
                        Map<String, String> map = Utils.getmp("unionId", openId);
                        mPresenter.urldata(new BaseObjectBean(), "wxdl", map, "wxloginRe");
                    }
                }
            } else {
                ToastUtils.showToast(login_Activity.this, "授权失败，data=null");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // If the Throwable has no message, string concatenation shows the text null.
            ToastUtils.showToast(login_Activity.this, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(login_Activity.this, "取消授权申请");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownutils.cancel();
        countdownutils = null;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View rightView) {

    }

    @Override
    protected void retryStart() {

    }

    /**
     * The dialog shows only while the "showService" key is absent. The agree button writes that
     * key, and so does every dlRe call.
     */
    private void showService() {
        if (!SPUtils.getInstance().contains("showService")) {
            final String appName = Utils.getAppName(this);
            // Both titles go into the message and are also passed as the spans to highlight, so a
            // span click returns one of these exact strings. The four %s slots take appName twice,
            // then the two titles in order.
            final List<String> spanList = Arrays.asList("《用户服务协议》","《隐私声明》");
            String message;
            //消息内容设置
            message = String.format("感谢您下载%s！\n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用我们的产品前，请您务必审慎阅读、充分理解%s%s、%s各条款，我们会按照上述政策收集、存储、保护和使用您的个人信息。\n基于您的明示授权，我们会在必要范围内获取您的地理位置(为您提供个性化服务体验)、设备信息(以保障账户安全)、 相机(为了使用拍照功能)等权限或信息，您有权拒绝授权。更多详情敬请参阅上述条款。\n如您同意，请点击“同意”开始接受我们的服务。",
                    appName, appName,spanList.get(0),spanList.get(1));
            SpannableDialog dg = new SpannableDialog(this);
            dg.setTitle("服务协议和隐私政策")
                    .setMessage(message, spanList) //消息内容和需要高亮显示的部分
                    .setPositive("同意")
                    .setNegative("拒绝")
                    .setMessageClickListener(new SpannableDialog.OnSpanClickListener() {
                        @Override
                        public void onClick(String span) {
                            // Any span other than the first title opens index 1.
                            if(TextUtils.equals(span, spanList.get(0)))
                                webviewActivity.launchcon(login_Activity.this, 0);
                            else
                                webviewActivity.launchcon(login_Activity.this, 1);
                        }

                    }).setPositiveOnClickListener((dialog, which) -> {
                        // Writing the key stops the dialog from showing again. Refusing writes
                        // nothing, so the dialog reappears on the next initView.
                        SPUtils.getInstance().put("showService", "1");
                        // This fires the checkbox listener set in initView, which calls initSDK.
                        check.setChecked(true);
                    }).setNegativeOnClickListener((dialog, which) -> {
                    })
                    .show();
        }

    }
}
