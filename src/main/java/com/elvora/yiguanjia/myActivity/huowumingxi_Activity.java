/*
 * Shows one task's contact details and its list of orders, and lets the user act on the orders
 * they tick. launch packs the task bean and a type into the intent, and initView reads them back,
 * closing the screen if either is missing. Each onResume requests the order list, and daRe loads
 * the response into the adapter. clickView reads the ticked orders to send a batch request,
 * answered by tjRe, or to open tuihui_Activity for a single order.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myAdapter.zc_ps_list_adapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.dingdanBean;
import com.elvora.yiguanjia.myBean.renwuBean;
import com.elvora.yiguanjia.util.GlideUtils;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;

import java.util.HashMap;

public class huowumingxi_Activity extends BaseActivity{
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;

    zc_ps_list_adapter adapter;

    /**
     * A type of 0 selects the loading flow and any other non-negative value selects the delivery
     * flow; a negative type makes initView close the screen.
     */
    public static void launch(Context context, renwuBean bean,int type){
        Intent inte=new Intent(context,huowumingxi_Activity.class);
        inte.putExtra("rwbean",bean);
        inte.putExtra("type",type);
        context.startActivity(inte);
    }
    @Override
    public int getLayoutId() {
        return R.layout.huowumingxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        rwbean=(renwuBean)getIntent().getSerializableExtra("rwbean");
        if(rwbean==null){
            finish();
            return;
        }
        type=getIntent().getIntExtra("type",-1);
        if(type<0){
            finish();
            return;
        }
        if(type==0){but1.setText("确定装货");}else {but1.setText("确定配送");}
        GlideUtils.loaderCircle(rwbean.getIcon(),img1,R.mipmap.icon);
        text1.setText(rwbean.getName());
        text2.setText(rwbean.getPhone());
        text3.setText(rwbean.getAddress());

        // The adapter starts with no data; the list is filled only when daRe receives the response
        // to the request made in onResume.
        adapter=new zc_ps_list_adapter(null);
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        myrecycle.setAdapter(adapter);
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

    /**
     * Both are filled from the intent in initView, and onResume uses them to pick which task and
     * which list to request.
     */
    renwuBean rwbean;
    int type;
    @OnClick({R.id.text3,R.id.but1,R.id.but2,R.id.line1})
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()){
            case R.id.text3:
                Utils.openMap(rwbean.getLat(),rwbean.getLng(),rwbean.getName(),rwbean.getAddress());
                break;
            case R.id.but1:
                // Joins the ids of the ticked orders with commas. For ticked ids 3 and 7 it builds
                // "3,7,", and the substring below drops the last comma so that "3,7" is sent.
                StringBuffer s=new StringBuffer();
                for (dingdanBean bean:adapter.getData()) {
                    if(bean.isIsselect()){
                        s.append(bean.getId());
                        s.append(",");
                    }
                }
                if(s.length()==0){
                    ToastUtils.showToast(this,"请选择订单");
                    return;
                }
                // The last argument "tjRe" matches the name of the success method below. The
                // action name depends on type: "plzc" for 0 and "plps" otherwise.
                HashMap<String, String> mp = Utils.getmp("ids", s.substring(0, s.length() - 1));
                if(type==0){
                    mPresenter.urldata(new BaseResponse(),"plzc",mp,"tjRe");
                }else {
                    mPresenter.urldata(new BaseResponse(),"plps",mp,"tjRe");
                }
                break;
            case R.id.but2:
                // Exactly one order must be ticked: a second ticked order stops with a toast, and
                // so does having none ticked.
                dingdanBean bean1=null;
                for (dingdanBean bean:adapter.getData()) {
                    if(bean.isIsselect()){
                        if(bean1==null){
                            bean1=bean;
                        }else {
                            ToastUtils.showToast(this,"只能选择一个订单");
                            return;
                        }
                    }
                }
                if(bean1==null){
                    ToastUtils.showToast(this,"请选择订单");
                    return;
                }
                tuihui_Activity.launch(this,bean1.getId());
                break;
            case R.id.line1:
                if(!TextUtils.isEmpty(rwbean.getPhone()))Utils.callPhone(rwbean.getPhone());
                break;
        }
    }
    public void tjRe(BaseResponse re) {
        ToastUtils.showToast(this, "操作成功");
        finish();
    }
    @Override
    protected void onRightClickListener(View v) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs every time the screen returns to the front, so the list is reloaded after, for
        // example, coming back from tuihui_Activity. It asks for page 1 with a page size of 1000
        // for this task's id and type, names daRe as the handler and passes tag 1.
        if(rwbean!=null&&type>=0){
            mPresenter.urldata(new BaseObjectBean<BaseObjectListBean<dingdanBean>>(),"tzzgpslb",
                    Utils.getmp("uid",rwbean.getId(),"type",""+type,"pageNo","1","pageSize","1000"),"daRe",true,1);
        }
    }

    /**
     * Replaces the adapter's whole list with the beans from the response.
     */
    public void daRe(BaseObjectBean<BaseObjectListBean<dingdanBean>> re) {
        adapter.setNewData(re.getData().getList());
    }
    @Override
    public void showError(Throwable e, int tag) {
        super.showError(e, tag);
        // Tag 1 is the tag that the list request in onResume passes, so a failed list load closes
        // the screen; other failures get only the base handling.
        if(tag==1){finish();}
    }
}
