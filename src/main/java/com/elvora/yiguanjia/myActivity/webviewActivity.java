/*
 * Shows a web page in one of three modes chosen by launch extras: a URL, an HTML string given
 * directly, or an int type for which HTML is fetched from the server. initView reads the extras
 * and, when no type was passed, loads the URL or HTML at once. initData issues the "xy" request
 * when type is zero or more, and daRe sets the title and loads the returned HTML. A loading dialog
 * shown at the end of initView is hidden when a page finishes or by dismissLoading, and any
 * request error closes the screen.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.xyBean;
import com.elvora.yiguanjia.utils.Utils;

public class webviewActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.webview)
    WebView webview;

    private String url;
    private String title;
    private String content;
    /**
     * Holds -1 when no type extra was given, which selects URL or content mode; 0 and 1 get their
     * own titles in daRe.
     */
    int type;

    public static void launch(Context con,String title,String url){
        Intent it = new Intent(con,webviewActivity.class);
        it.putExtra("url",url);
        it.putExtra("title",title);
        con.startActivity(it);
    }

    public static void launchcon(Context con,String title,String content){
        Intent it = new Intent(con,webviewActivity.class);
        it.putExtra("content",content);
        it.putExtra("title",title);
        con.startActivity(it);
    }

    /**
     * Passes only the type, so url, title and content stay null and the page body comes from the
     * server.
     */
    public static void launchcon(Context con,int type){
        Intent it = new Intent(con,webviewActivity.class);
        it.putExtra("type",type);
        con.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_layout;
    }

    @Override
    public void initData() {
        // type is read in initView; with the default -1 no request is made.
        if(type>=0) {
            mPresenter.urldata(new BaseObjectBean(),"xy"
                    , Utils.getmp("type",""+type), "daRe");
        }
    }

    public void daRe(BaseObjectBean<xyBean> re){
        if(type==0) {
            titlebar.setTitle("用户协议");
        }else if(type==1){
            titlebar.setTitle("隐私政策");
        }
        // With a null base URL the HTML is rendered without an origin of its own.
        webview.loadDataWithBaseURL(null, re.getData().getDetail(), "text/html", "UTF-8", null);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        type = getIntent().getIntExtra("type",-1);
        if(type<0) {
            // With no type there must be a URL or an HTML string to show, otherwise the screen
            // closes.
            if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content)) {
                finish();
                return;
            }
            if (!TextUtils.isEmpty(title)) {
                titlebar.setTitle(title);
            }
            // Content wins when both a URL and content are given.
            if (TextUtils.isEmpty(content)) {
                webview.loadUrl(url);
            } else {
                webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Links with http or https open inside this WebView; any other scheme is
                    // consumed by returning true and is not loaded. A null url makes startsWith
                    // throw, and false is returned instead.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the dialog shown at the end of initView once a page has loaded.
                DialogUtils.getInstance().hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        WebSettings settings = webview.getSettings();
        // Cached resources are used even when expired, and the network only when no cached copy
        // exists.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int tag) {
        super.showError(e, tag);
        // A failed request closes the screen instead of leaving an empty page.
        finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }
}
