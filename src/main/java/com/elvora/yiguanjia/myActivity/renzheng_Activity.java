/*
 * Collects a logged-in user's name, ID number, area and four photos, and submits them as one
 * "renzheng" request: img1 supplies the drivingLicencePic value and img2 to img4 supply carPic.
 * initData loads two sets of sample images and the area tree. Each photo is picked through
 * PictureSelector, previewed locally, then uploaded, and the URL the server returns is stored in
 * url1 to url4. The tag passed with each request is what showError checks: tags 1 to 4 undo a
 * single upload, and tag 10 closes the screen when any initial load fails. Submitting needs the
 * area tree loaded first, because pInfo, cInfo and dInfo are set only by the area picker.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.addressBean;
import com.elvora.yiguanjia.myBean.files_return_Bean;
import com.elvora.yiguanjia.myBean.login_Bean;
import com.elvora.yiguanjia.myBean.picBean;
import com.elvora.yiguanjia.util.CheckIdCard;
import com.elvora.yiguanjia.util.GlideEngine;
import com.elvora.yiguanjia.util.GlideUtils;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class renzheng_Activity extends BaseActivity {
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
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    TextView ed3;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    
    /**
     * Server URLs of the four uploaded photos, filled by imgRe1 to imgRe4 and set back to null by
     * showError when an upload fails; submit refuses while any of them is empty.
     */
    String url1,url2,url3,url4;
    /**
     * Cached login; its uid is the user id sent with the submission, so the screen cannot work
     * without it.
     */
    login_Bean info;
    /**
     * Area tree from areaRe: each entry's getChildren() holds the next level down, three levels
     * deep as the picker reads it; it stays null until the "area" request succeeds.
     */
    List<addressBean> areaInfo;
    public static void launch(Context context){
        Intent intent=new Intent(context,renzheng_Activity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.renzheng_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
         // Without a cached login there is no uid to submit, so the screen closes straight away.
         info= cacheUtils.getloginBean();
         if(info==null){
             finish();
         }
    }

    @Override
    public void initListener() {

    }
    @OnClick({
            R.id.but1,
            R.id.line1,
            R.id.line2,
            R.id.line3,
            R.id.line4,
            R.id.ed3,
    })
    public void clickView(View view){
        if(RAUtils.isNotLegal()){
            return;
        }
        switch (view.getId()){
            case R.id.line1:
                // Request codes 101 to 104 pair with img1 to img4 in onActivityResult; single
                // selection with compression on is why only the first result's compressed path is
                // used there.
                PictureSelector.create(renzheng_Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)//是否有拍照选项
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(101);
                break;
            case R.id.line2:
                PictureSelector.create(renzheng_Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)//是否有拍照选项
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(102);
                break;
            case R.id.line3:
                PictureSelector.create(renzheng_Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)//是否有拍照选项
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(103);
                break;
            case R.id.line4:
                PictureSelector.create(renzheng_Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)//是否有拍照选项
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(104);
                break;
            case R.id.ed3:
                // Until areaRe has stored the tree, tapping the area field does nothing.
                if(areaInfo==null){
                    return;
                }
                List<addressBean> pdata=new ArrayList<>();
                List<List<addressBean>> cdata=new ArrayList<>();
                List<List<List<addressBean>>> ddata=new ArrayList<>();
                // The picker shows every area except the last one; areaInfo itself stays whole,
                // so a second opening offers the same areas.
                // pdata, cdata and ddata must stay index-aligned, because the listener reads all
                // three with the same options1.
                for (int i=0;i<areaInfo.size()-1;i++){
                    pdata.add(areaInfo.get(i));
                    // A province with no children puts null into cdata here, while the branch
                    // below still gives ddata one empty list for it.
                    cdata.add(areaInfo.get(i).getChildren());
                    ddata.add(new ArrayList<List<addressBean>>());
                    if(areaInfo.get(i).getChildren()==null){
                        ddata.get(i).add(new ArrayList<addressBean>());
                    }else {
                        // One district list per city, in city order, so ddata.get(i).get(j)
                        // belongs to cdata.get(i).get(j); for example, a province with three
                        // cities gets three district lists here.
                        for (int i1=0;i1<areaInfo.get(i).getChildren().size();i1++){
                            ddata.get(i).add(areaInfo.get(i).getChildren().get(i1).getChildren());
                        }
                    }
                }
                Utils.AddressPicker(renzheng_Activity.this, "选择地区",pdata, cdata, ddata, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The three picker indices walk the aligned lists: options 0, 1, 2 select
                        // the first province, its second city and that city's third district, and
                        // ed3 then shows the three names joined by hyphens.
                        pInfo=pdata.get(options1);
                        cInfo=cdata.get(options1).get(options2);
                        dInfo=ddata.get(options1).get(options2).get(options3);
                        ed3.setText(pInfo.getName()+"-"+cInfo.getName()+"-"+dInfo.getName());
                    }
                });
                break;
            case R.id.but1:
                // Checks run in this order and only the first failure is reported; an empty field
                // shows its own hint text as the message.
                if(TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(renzheng_Activity.this,ed1.getHint().toString());
                }else if(TextUtils.isEmpty(ed2.getText())){
                    ToastUtils.showToast(renzheng_Activity.this,ed2.getHint().toString());
                }else if(TextUtils.isEmpty(ed3.getText())){
                    ToastUtils.showToast(renzheng_Activity.this,ed3.getHint().toString());
                }else if(!CheckIdCard.check(ed2.getText().toString())){
                    ToastUtils.showToast(renzheng_Activity.this,"请输入正确的证件号码");
                }else if(TextUtils.isEmpty(url1)){
                    ToastUtils.showToast(renzheng_Activity.this,"请上传驾驶证照片");
                }else if(TextUtils.isEmpty(url2)||TextUtils.isEmpty(url3)||TextUtils.isEmpty(url4)){
                    ToastUtils.showToast(renzheng_Activity.this,"请完整的上传车辆照片");
                }else{
                    // The three vehicle photo URLs are combined by Utils.getPicByList into the
                    // single carPic value.
                    String sjurl= Utils.getPicByList(Arrays.asList(url2,url3,url4));
                    // pInfo, cInfo and dInfo are non-null here because the picker listener is the
                    // only shown code that writes text into ed3, and the empty-ed3 check above has
                    // already passed; the string "tjRe" matches the handler that runs on success.
                    mPresenter.urldata(new BaseResponse(),"renzheng",
                            Utils.getmp("uid",info.getUid(),
                                    "name",ed1.getText().toString(),
                                    "idNum",ed2.getText().toString(),
                                    "drivingLicencePic",url1,
                                    "carPic",sjurl,
                                    "province",pInfo.getCode(),
                                    "city",cInfo.getCode(),
                                    "area",dInfo.getCode()
                            ),"tjRe");
                }
                break;
        }
    }
    /**
     * On a successful submission the user is told it awaits review and the screen closes.
     */
    public void tjRe(BaseResponse re){
        ToastUtils.showToast(renzheng_Activity.this,"已提交，请等待审核");
        finish();
    }
    @Override
    public void initData() {
        // All three start-up requests carry tag 10, so a failure in any one of them reaches
        // showError and finishes the activity.
        mPresenter.urldata(new BaseObjectBean(),"sytp",
                Utils.getmp("type","0"),"yl1Re",true,10);
        mPresenter.urldata(new BaseObjectBean(),"sytp",
                Utils.getmp("type","1"),"yl2Re",true,10);
        mPresenter.urldata(new BaseObjectBean(),"area",
                Utils.getmp("type","1"),"areaRe",true,10);
    }
    /**
     * The sample image URL is also kept as img1's tag, so showError can put it back after a failed
     * upload.
     */
    public void yl1Re(BaseObjectBean<picBean> re){
        GlideUtils.loader(re.getData().getPic(),img1);
        img1.setTag(re.getData().getPic());
    }
    public void yl2Re(BaseObjectBean<picBean> re){
        // The sample value is split on "|", and only a split into exactly three URLs fills img2 to
        // img4; any other count leaves those images and their tags unset.
        if(!TextUtils.isEmpty(re.getData().getPic())){
            List<String> urls=Arrays.asList(re.getData().getPic().split("\\|"));
            if(urls.size()==3){
                GlideUtils.loader(urls.get(0),img2);
                img2.setTag(urls.get(0));
                GlideUtils.loader(urls.get(1),img3);
                img3.setTag(urls.get(1));
                GlideUtils.loader(urls.get(2),img4);
                img4.setTag(urls.get(2));
            }
        }
    }
    /**
     * A null response leaves areaInfo as it was, so the area field keeps doing nothing.
     */
    public void areaRe(BaseObjectBean<ArrayList<addressBean>> re){
        if (re!=null){
            areaInfo=re.getData();
        }
    }
    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if(resultCode==RESULT_OK){
            List<LocalMedia> list=PictureSelector.obtainMultipleResult(data);
            String use_path;
            switch (requestCode){
                case 101:
                    if(list.size()>0){
                        // The compressed file is shown at once, before the upload finishes; tag 1
                        // routes an upload failure to the img1 branch of showError.
                        use_path=list.get(0).getCompressPath();
                        GlideUtils.loader(use_path,img1);
                        mPresenter.uploadfile(use_path,"imgRe1",true,1);
                    }
                    break;
                case 102:
                    if(list.size()>0){
                        use_path=list.get(0).getCompressPath();
                        GlideUtils.loader(use_path,img2);
                        mPresenter.uploadfile(use_path,"imgRe2",true,2);
                    }
                    break;
                case 103:
                    if(list.size()>0){
                        use_path=list.get(0).getCompressPath();
                        GlideUtils.loader(use_path,img3);
                        mPresenter.uploadfile(use_path,"imgRe3",true,3);
                    }
                    break;
                case 104:
                    if(list.size()>0){
                        use_path=list.get(0).getCompressPath();
                        GlideUtils.loader(use_path,img4);
                        mPresenter.uploadfile(use_path,"imgRe4",true,4);
                    }
                    break;
            }
        }
    }
    /**
     * A successful upload stores the server URL and hides the label over the photo; imgRe2 to
     * imgRe4 do the same for their own slots.
     */
    public void imgRe1(files_return_Bean redata){
        url1=redata.getUrl();
        text1.setVisibility(View.GONE);
    }
    public void imgRe2(files_return_Bean redata){
        url2=redata.getUrl();
        text2.setVisibility(View.GONE);
    }
    public void imgRe3(files_return_Bean redata){
        url3=redata.getUrl();
        text3.setVisibility(View.GONE);
    }
    public void imgRe4(files_return_Bean redata){
        url4=redata.getUrl();
        text4.setVisibility(View.GONE);
    }

    /**
     * For tags 1 to 4 the failed photo's URL is cleared, its label comes back and the sample image
     * from the view's tag replaces the local preview; if no sample loaded, the preview stays but
     * the URL is still gone, so submit will ask again.
     */
    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        if(tag==1){
            url1=null;
            text1.setVisibility(View.VISIBLE);
            if(img1.getTag()!=null)
                GlideUtils.loader(img1.getTag().toString(),img1);
        }else if(tag==2){
            url2=null;
            text2.setVisibility(View.VISIBLE);
            if(img2.getTag()!=null)
                GlideUtils.loader(img2.getTag().toString(),img2);
        }else if(tag==3){
            url3=null;
            text3.setVisibility(View.VISIBLE);
            if(img3.getTag()!=null)
                GlideUtils.loader(img3.getTag().toString(),img3);
        }else if(tag==4){
            url4=null;
            text4.setVisibility(View.VISIBLE);
            if(img4.getTag()!=null)
                GlideUtils.loader(img4.getTag().toString(),img4);
        }else if(tag==10){
            finish();
        }
    }
    /**
     * Province, city and district picked in the area dialog; their codes are sent as province,
     * city and area, and they stay null until a choice is made.
     */
    addressBean pInfo;
    addressBean cInfo;
    addressBean dInfo;
}
