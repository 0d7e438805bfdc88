/*
 * Collects feedback text with photos and submits them under the cached user id. Picked images go
 * into the grid's selection list and are uploaded right away. imgsRe records the returned URLs,
 * showError drops a failed batch from the selection, and the submit button sends the text and
 * uploaded URLs through the presenter. tjRe closes the screen after a successful submit. Text is
 * checked before photos, and only successfully uploaded photos count.
 */
package com.elvora.yiguanjia.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.GridImageAdapterBean;
import com.elvora.yiguanjia.myBean.files_return_Bean;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class yijianfankui_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Grid state: getSelectList drives the display, and getUpImgList holds the uploaded URLs sent
     * with the feedback.
     */
    GridImageAdapterBean gb;

    public static void launch(Context con){
        Intent it = new Intent(con,yijianfankui_Activity.class);
        con.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yijianfankui_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // 101 is the request code onActivityResult matches for picker results.
        gb = Utils.getimgAdapter(this, null,"pic",101,3,myrecycle);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.but1)
    public void clickView(View view){
        if (RAUtils.isNotLegal()) { return; }
        switch (view.getId()){
            case R.id.but1:
                // Empty text is reported before missing photos, so the user sees one prompt at a
                // time.
                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入反馈内容");
                }else if(gb.getUpImgList().size()==0){
                    ToastUtils.showToast(this,"请上传照片");
                }else {
                    // The user id comes from cacheUtils, and "tjRe" matches the name of the
                    // success handler below.
                    mPresenter.urldata(new BaseResponse(), "yjfk"
                            , Utils.getmp("uid", cacheUtils.getUid(), "content",ed1.getText().toString()
                                    ,"pic",Utils.getPicByList(gb.getUpImgList())), "tjRe");
                }
                break;
        }
    }

    public void tjRe(BaseResponse re){
        ToastUtils.showToast(this,"提交成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK&&requestCode==101){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if(list.size()>0){
                List<String> plist = new ArrayList<>();
                for(LocalMedia item:list){
                    // The compressed path is what gets uploaded.
                    plist.add(item.getCompressPath());
                }
                gb.getSelectList().addAll(list);
                gb.getAdapter().notifyDataSetChanged();
                // The tag is 10 plus the batch size, so showError knows how many trailing
                // selections to remove; picking 2 images gives 12.
                mPresenter.uploadfiles(plist,"imgsRe",true,list.size()+10);
            }
        }
    }

    public void imgsRe(files_return_Bean bean) {
        // Reply URLs are "|"-joined; each piece becomes one uploaded entry, so "u1|u2" adds two.
        for (String ss : bean.getUrl().split("\\|")) {
            gb.getUpImgList().add(ss);
        }
    }

    @Override
    public void showError(Throwable e, int tag) {
        super.showError(e, tag);
        // tag is the batch size + 10. For example, 12 means the last 2 selected images are
        // removed.
        if(tag>10){
            for(int i=0;i<tag-10;i++) {
                gb.getSelectList().remove(gb.getSelectList().size() - 1);
            }
            // Redraws the grid so the removed images disappear.
            gb.getAdapter().notifyDataSetChanged();
        }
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
