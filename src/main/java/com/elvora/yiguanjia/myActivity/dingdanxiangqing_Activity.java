/*
 * Order detail screen for the order id passed in the Intent. initData requests "ddxq" with that
 * id, and daRe fills the text fields and the item list from the reply. Each item row has two
 * buttons: one opens the stored photos, the other opens photo capture with request code 101. A
 * successful return from capture reloads the order. Tapping line1 dials the phone returned as
 * tzPhone. A failed detail request with error code 1 closes the screen.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myAdapter.dingdan_shangpin_Adapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.dd_sp_Bean;
import com.elvora.yiguanjia.myBean.dingdanBean;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;

public class dingdanxiangqing_Activity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    dingdan_shangpin_Adapter adapter;

    /**
     * An empty id makes initView finish the screen, and initData then skips the request.
     */
    String id;

    public static void launch(Context context,String id) {
        Intent intent = new Intent(context, dingdanxiangqing_Activity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }

        myrecycle.setLayoutManager(new LinearLayoutManager(this));//创建线性布局管理器
        // Starts with no rows; daRe supplies the items.
        adapter = new dingdan_shangpin_Adapter(null);
        myrecycle.setAdapter(adapter);

        // The lambda's adapter parameter shadows the field; its rows are cast to dd_sp_Bean.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            dd_sp_Bean dd_sp_bean = (dd_sp_Bean) adapter.getData().get(position);
            if (view.getId()==R.id.but1){
                // The toast appears only when all three pictures are empty. If any one is present,
                // all three are passed on, some possibly empty.
                if (TextUtils.isEmpty(dd_sp_bean.getReceivePic()) && TextUtils.isEmpty(dd_sp_bean.getReceivePic2())
                        && TextUtils.isEmpty(dd_sp_bean.getPicBeforeWash())){
                    ToastUtils.showToast(this,"无数据");
                }else {
                    yfzp_Activity.launch(this,dd_sp_bean.getReceivePic(),dd_sp_bean.getReceivePic2(),dd_sp_bean.getPicBeforeWash());
                }
            }
            if (view.getId()==R.id.but2){
                //拍照上传
                paizhao_Activity.launchResult(this,dd_sp_bean,101);
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(id)){
            // "daRe" names the result method. The final 1 is the errorCode that showError checks,
            // so a failure of this request closes the screen.
            mPresenter.urldata(new BaseObjectBean<dingdanBean>(),"ddxq",
                    Utils.getmp("id",id),"daRe",true,1);
        }
    }

    /**
     * Kept for the phone tap; stays null until the first successful response.
     */
    dingdanBean data;

    public void daRe(BaseObjectBean<dingdanBean> re){
        data = re.getData();
        text1.setText(re.getData().getAddressDetail());
        text2.setText(re.getData().getAddressName() + "  " + re.getData().getAddressPhone());
        text3.setText(re.getData().getOrderNum());
        // Example: an empty couponPrice shows "￥0.0", while "5" shows "￥5".
        text5.setText("￥" + (
                TextUtils.isEmpty(re.getData().getCouponPrice()) ? "0.0" : re.getData().getCouponPrice()
        ));
        text6.setText(re.getData().getSum());
        text7.setText(re.getData().getpayTypeSr());
        text8.setText(re.getData().getCreateDate());
        text9.setText(re.getData().getTzName());
        text10.setText(re.getData().getRemarks());
        // Photos are required only when sjNeedPic is 1; any other value turns the requirement off.
        adapter.setNeedPic(re.getData().getSjNeedPic()==1);
        // setNewData replaces the whole list, so a reload after a photo upload refreshes every
        // row.
        adapter.setNewData(re.getData().getAtOrderDetailList());
    }

    @Override
    public void showError(Throwable e, int errorCode) {
        super.showError(e, errorCode);
        // Only the detail requests pass error code 1; other codes just get the base toast
        // handling.
        if (errorCode==1){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns a result other than RESULT_OK and triggers no reload.
        if (requestCode==101 && resultCode==RESULT_OK &&!TextUtils.isEmpty(id)){
            mPresenter.urldata(new BaseObjectBean<dingdanBean>(),"ddxq",
                    Utils.getmp("id",id),"daRe",true,1);
        }
    }

    @OnClick({R.id.line1})
    public void clickView(View v){
        if (RAUtils.isNotLegal()) return;
        switch (v.getId()){
            case R.id.line1:
                // Nothing is dialled before the first response arrives or when the phone field is
                // empty.
                if (data!=null && !TextUtils.isEmpty(data.getTzPhone())){
                    Utils.callPhone(data.getTzPhone());
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dingdanxiangqing_layout;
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
