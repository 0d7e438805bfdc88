/*
 * Profile editing screen. initView fills the avatar, nickname and phone from the cached
 * UserinfoBean, or finishes at once when none is cached. Tapping img1 opens PictureSelector for
 * one compressed image. onActivityResult previews that image and uploads it with tag 1, and imgRe1
 * stores the returned url in info. Tapping but1 sends the uid, icon, nickname and phone under
 * "xggrxx", and tjRe closes the screen. info is shared by the upload, the submit and showError,
 * which read or write its icon.
 */
package com.elvora.yiguanjia.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.UserinfoBean;
import com.elvora.yiguanjia.myBean.files_return_Bean;
import com.elvora.yiguanjia.util.GlideEngine;
import com.elvora.yiguanjia.util.GlideUtils;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class gerenziliao_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    /**
     * Its icon changes only in imgRe1, so a submit carries a new avatar url only after that upload
     * has answered.
     */
    UserinfoBean info;

    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, gerenziliao_Activity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        info = cacheUtils.getinfoBean();
        if (info==null){
            // With no cached profile there is nothing to edit; the return skips filling the views.
            finish();
            return;
        }
        GlideUtils.loaderCircle(info.getIcon(),img1,R.mipmap.icon);
        ed1.setText(info.getNickName());
        ed2.setText(info.getPhone());
    }

    @Override
    public void initData() {
    }

    @Override
    protected void retryStart() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.img1,R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal())
        return;
        switch (view.getId()){
            case R.id.img1:
                // Request code 101 links the picker result to the branch in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(101);
                break;
            case R.id.but1:
                Map<String,String> map=new HashMap<>();
                map.put("uid",cacheUtils.getUid());
                // Empty values are left out of the map rather than sent as empty strings; with an
                // empty nickname only uid, icon and phone are sent.
                if (!TextUtils.isEmpty(info.getIcon())){
                    map.put("icon",info.getIcon());
                }
                if (!TextUtils.isEmpty(ed1.getText())){
                    map.put("nickName",ed1.getText().toString());
                }
                if (!TextUtils.isEmpty(ed2.getText())){
                    map.put("phone",ed2.getText().toString());
                }

                mPresenter.urldata(new BaseResponse(),"xggrxx",map,"tjRe");

                break;
        }
    }

    public void tjRe(BaseResponse re) {
        ToastUtils.showToast(this,"提交成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item's compressed path is used; an empty selection does
            // nothing.
            if (requestCode == 101 && selectList.size()>0) {
                String filename=selectList.get(0).getCompressPath();
                // The local file is shown at once, before the upload has finished.
                GlideUtils.loaderCircle(filename,img1,R.mipmap.icon);
                // Tag 1 marks this upload so showError can recognise its failure.
                mPresenter.uploadfile(filename,"imgRe1",true,1);
            }
        }
    }
    public void imgRe1(files_return_Bean redata) {
        info.setIcon(redata.getUrl());
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        if (tag==1){
            // A failed avatar upload reloads the image from info's icon, undoing the preview shown
            // in onActivityResult.
            GlideUtils.loaderCircle(info.getIcon(),img1,R.mipmap.icon);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gerenziliao_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }
}
