/*
 * Submits a return reason together with photos for the record whose id arrives in the "id" intent
 * extra. Picked images are added to the grid's selection list for display and uploaded right away.
 * imgsRe appends the returned URLs to a separate upload list, and showError trims the selection
 * list when an upload batch fails. The submit button sends the id, the reason and the joined
 * uploaded URLs through the presenter, and tjRe closes the screen once the request succeeds. Only
 * images whose upload has already succeeded count toward the submission.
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class tuihui_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    /**
     * Record id taken from the launching intent; the screen closes at start when it is missing or
     * empty.
     */
    String id;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Photo grid state: getSelectList is what the grid shows, and getUpImgList holds the server
     * URLs that go into the request.
     */
    GridImageAdapterBean gb;

    @Override
    public int getLayoutId() {
        return R.layout.tuihuiyuanyin_layout;
    }

    public static void launch(Context con, String id){
        Intent it = new Intent(con,tuihui_Activity.class);
        it.putExtra("id",id);
        con.startActivity(it);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // Nothing can be submitted without an id, so the activity finishes and initView returns
        // before building the grid.
        if(TextUtils.isEmpty(id)){
            finish();
            return;
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The request code 101 given here is the one onActivityResult checks for picker results.
        gb = Utils.getimgAdapter(this, null,"pic",101,9,myrecycle);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showError(Throwable e, int tag) {
        super.showError(e, tag);
        // A tag above 10 comes from uploadfiles, which was given batch size + 10. For
        // example, a failed batch of 3 images arrives as 13, and the last 3 selections are
        // removed. This relies on the failed batch still being at the tail of the selection list.
        if(tag>10){
            for(int i=0;i<tag-10;i++) {
                gb.getSelectList().remove(gb.getSelectList().size() - 1);
            }
            // Redraws the grid so the dropped images disappear from view.
            gb.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick(R.id.but1)
    public void clickView(View view){
        if (RAUtils.isNotLegal()) { return; }
        switch (view.getId()){
            case R.id.but1:
                // Checks the uploaded URL list rather than the selection, so photos still
                // uploading or whose upload failed do not pass this check.
                if(gb.getUpImgList().size()==0){
                    ToastUtils.showToast(this,"请上传照片");
                }else if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(this,"请输入退回原因");
                }else {
                    // The string "tjRe" matches the name of the success handler declared below.
                    mPresenter.urldata(new BaseResponse(),"ddth"
                            , Utils.getmp("id", id
                            ,"reason",ed1.getText().toString()
                            ,"pic",Utils.getPicByList(gb.getUpImgList())), "tjRe");
                }
                break;
        }
    }

    public void tjRe(BaseResponse re){
        ToastUtils.showToast(this,"操作成功");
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
                    // The compressed file path is what gets uploaded.
                    plist.add(item.getCompressPath());
                }
                gb.getSelectList().addAll(list);
                gb.getAdapter().notifyDataSetChanged();
                // The tag is the batch size plus 10, so showError can tell an upload failure from
                // other tags and knows how many selections to drop; 3 images give tag 13.
                mPresenter.uploadfiles(plist,"imgsRe",true,list.size()+10);
            }
        }
    }

    public void imgsRe(files_return_Bean bean) {
        // The reply joins URLs with "|", escaped because split takes a regex; "u1|u2" adds two
        // entries.
        for (String ss : bean.getUrl().split("\\|")) {
            gb.getUpImgList().add(ss);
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
