/*
 * Shows one order looked up by the "num" value passed to launch, and lets the user confirm the
 * next step for it. initData sends "sys" with that num, and daRe fills four text views and reveals
 * but1 when the status is 2 or but2 when it is 4. Each button first asks for confirmation, then
 * sends "plzc" or "plps" with the order id; tjRe reports success and closes. A failed lookup, tag
 * 1, shows a toast and closes the screen.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.dingdanBean;
import com.elvora.yiguanjia.myInterface.dia_log_interface;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;

public class smjg_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    /**
     * Lookup key passed in through the "num" extra; an empty value makes initView close the
     * screen.
     */
    String num;
    public static void launch(Context context,String num){
        Intent intent=new Intent(context,smjg_Activity.class);
        intent.putExtra("num",num);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.smjg_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        num=getIntent().getStringExtra("num");
        if(TextUtils.isEmpty(num)){
            finish();
        }else{
            titlebar.getTitleView().getPaint().setFakeBoldText(true);
        }
    }
    /**
     * The order returned by the lookup; null until daRe runs, so line1 checks it before opening
     * the detail screen.
     */
    dingdanBean mydata;
    @Override
    public void initListener(){

    }
    @OnClick({R.id.line1,R.id.but2,R.id.but1})
    public void clickView(View view){
        if(RAUtils.isNotLegal())
            return;
        switch (view.getId()){
            case R.id.line1:
                if(mydata!=null) {
                    dingdanxiangqing_Activity.launch(smjg_Activity.this, mydata.getId());
                }
                break;
            // The buttons read mydata.getId() without a null check; daRe reveals them only after
            // it has set mydata.
            case R.id.but2:
                Utils.tishiDiaLog(this, "确定配送？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        // "ids" carries just this one order's id; success and failure follow the
                        // same route as the but1 request.
                        mPresenter.urldata(new BaseResponse(),"plps",Utils.getmp("ids",mydata.getId()),"tjRe");
                    }
                });
                break;
            case R.id.but1:
                Utils.tishiDiaLog(this, "确定装车？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        mPresenter.urldata(new BaseResponse(),"plzc",Utils.getmp("ids",mydata.getId()),"tjRe");
                    }
                });
                break;
        }
    }

    @Override
    public void initData() {
        // Guards against the case where initView has already called finish for a missing num; tag
        // 1 makes a lookup failure close the screen.
        if(!TextUtils.isEmpty(num)) {
            mPresenter.urldata(new BaseObjectBean(), "sys", Utils.getmp("num", num),
                    "daRe",true,1);
        }
    }
    public void daRe(BaseObjectBean<dingdanBean> re){
        mydata=re.getData();
        text1.setText(mydata.getTzName());
        text2.setText(mydata.getOrderNum());
        text3.setText(mydata.getCreateDate());
        text4.setText(mydata.getSum());
        // Status 2 offers but1 ("plzc") and status 4 offers but2 ("plps"); any other status
        // reveals neither button here.
        if(mydata.getStatus()==2){
            but1.setVisibility(View.VISIBLE);
        }else if(mydata.getStatus()==4){
            but2.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shared success handler for both button requests; it toasts and closes the screen, so the
     * order is not shown again after a change.
     */
    public void tjRe(BaseResponse re){
        ToastUtils.showToast(smjg_Activity.this,"操作成功");
        finish();
    }
    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        if(tag==1){
            ToastUtils.showToast(smjg_Activity.this,"无结果");
            finish();
        }
    }
    @Override
    protected void retryStart(){

    }

}
