/*
 * Collects order photos for a clothing or shoe order and submits them. Clothing gets three
 * labelled fixed slots and shoes get four, plus a two-column grid of up to maxCount extra gallery
 * images. initView picks the order type from the incoming order's goods category and builds the
 * grid. initData asks the presenter for a picture list, which yl8Re spreads over the slot images
 * and the grid's add tile. clickView drives picking and submitting, and picker results return
 * through onActivityResult by request code. Submission names imgsRe and then receive_picRe as
 * handlers, and ends with RESULT_OK.
 */
package com.elvora.yiguanjia.myActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.base.BaseResponse;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.dd_sp_Bean;
import com.elvora.yiguanjia.myBean.files_return_Bean;
import com.elvora.yiguanjia.myBean.picBean;
import com.elvora.yiguanjia.util.GlideEngine;
import com.elvora.yiguanjia.util.GlideUtils;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class paizhao_Activity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_paizhao;
    }

    /**
     * Starts the screen for one order, carried as the serializable "orderItem" extra that initView
     * reads back, so the order must not be null.
     */
    public static void launch(Context activity, dd_sp_Bean object) {
        Intent it = new Intent(activity, paizhao_Activity.class);
        it.putExtra("orderItem", object);
        activity.startActivity(it);
    }

    /**
     * Same as launch but started for a result under activitykey; receive_picRe returns RESULT_OK
     * with the original intent once the photos are posted.
     */
    public static void launchResult(Activity activity, dd_sp_Bean object, int activitykey) {
        Intent it = new Intent(activity, paizhao_Activity.class);
        it.putExtra("orderItem", object);
        activity.startActivityForResult(it, activitykey);
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @BindView(R.id.llBase1)
    LinearLayout llBase1;
    @BindView(R.id.llBase2)
    LinearLayout llBase2;
    @BindView(R.id.llBase3)
    LinearLayout llBase3;
    @BindView(R.id.llBase4)
    LinearLayout llBase4;
    @BindView(R.id.tvBase1)
    TextView tvBase1;
    @BindView(R.id.tvBase2)
    TextView tvBase2;
    @BindView(R.id.tvBase3)
    TextView tvBase3;
    @BindView(R.id.tvBase4)
    TextView tvBase4;
    @BindView(R.id.ivBase1)
    ImageView img1;
    @BindView(R.id.ivBase2)
    ImageView img2;
    @BindView(R.id.ivBase3)
    ImageView img3;
    @BindView(R.id.ivBase4)
    ImageView img4;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Order passed in by launch or launchResult; its goods category chooses the order type, and
     * its id is sent with the posted photo URL.
     */
    private dd_sp_Bean orderItem;

    /**
     * Set once in initView; initData and the submit check branch on it, so it must be set before
     * initData switches on it.
     */
    private OrderType orderType = null;
    private int maxCount = 10;//上限
    /**
     * Extra images from the multi-select gallery, in picker order; each picker result replaces the
     * whole list, and these images are uploaded after the fixed slots.
     */
    List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Adapter's backing list: a copy of mediaList plus a trailing null that the adapter draws as
     * the add tile, present only while fewer than maxCount images are chosen.
     */
    List<LocalMedia> mDataList = new ArrayList<>();
    /**
     * Image picked for each fixed slot, null until that slot's picker returns; media4 is only
     * required for shoes.
     */
    LocalMedia media1, media2, media3, media4;

    @Override
    public void initView() {
        orderItem = (dd_sp_Bean) getIntent().getSerializableExtra("orderItem");
        // Any category other than the shoe value, including null (TextUtils.equals accepts null),
        // counts as clothing; OTHER is never chosen here.
        orderType = TextUtils.equals(OrderType.SHOES.getValue(), orderItem.getGoodsCategory()) ? OrderType.SHOES : OrderType.CLOTHERS;
        // Clothing uses three slots and hides the fourth row; shoes show all four.
        switch (orderType) {
            case CLOTHERS:
                titlebar.setTitle("衣物照片");
                llBase4.setVisibility(View.GONE);
                tvBase1.setText("品牌");
                tvBase2.setText("正面");
                tvBase3.setText("反面");
                break;
            case SHOES:
                titlebar.setTitle("鞋子照片");
                llBase4.setVisibility(View.VISIBLE);
                tvBase1.setText("正面");
                tvBase2.setText("鞋头");
                tvBase3.setText("后跟");
                tvBase4.setText("鞋底");
                break;
        }
        // Two columns; the item decoration below relies on this when it splits gaps by even and
        // odd position.
        myrecycle.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // Starts the grid with just the add tile.
        resetDataList(new ArrayList<>());
        mAdapter = new ListAdapter(mDataList);
        myrecycle.setAdapter(mAdapter);
        myrecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 在这个方法中进行分割线的宽度计算等相关操作
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                // Example at density 2: height is 10 px. An even (left column) tile gets a 5 px
                // right inset and an odd one gets 5 px on the left, giving a 10 px gap between
                // columns. Positions 2 and up also get 10 px above, so the first row stays flush.
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                if (childLayoutPosition % 2 == 0) {
                    outRect.right = (int) (height / 2);
                } else {
                    outRect.left = (int) (height / 2);
                }
                if (childLayoutPosition >= 2) {
                    outRect.top = (int) height;
                }
            }
        });
        // Only the trailing add tile opens the gallery: its position equals mediaList.size()
        // because mDataList mirrors mediaList plus the null at the end. Taps on image tiles do
        // nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mediaList.size() == position) {
                openGallery();
            }
        });
        // Receives ivDelete taps registered in convert; the whole grid is refreshed because a
        // removal can also bring back the add tile.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDelete) {
                removeDataList(position);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initData() {
        // Type 8 is requested for clothing and 9 for shoes; the "yl8Re" argument matches the
        // handler method below.
        switch (orderType) {
            case CLOTHERS:
                mPresenter.urldata(new BaseObjectBean(), "sytp", Utils.getmp("type", "8"), "yl8Re", true, 10);
                break;
            case SHOES:
                mPresenter.urldata(new BaseObjectBean(), "sytp", Utils.getmp("type", "9"), "yl8Re", true, 10);
                break;
        }

    }

    /**
     * Splits the picture string on '|' and ignores it when it has fewer than four entries. The
     * first three entries go to the slot images, the fourth goes to img4 only when there are
     * exactly five, and the last always becomes the add tile's image. Example: "a|b|c|d" puts a,
     * b, c on img1 to img3 and d on the tile. "a|b|c|d|e" also puts d on img4 and e on the tile.
     * These only fill the ImageViews; media1 to media4 stay null.
     */
    public void yl8Re(BaseObjectBean<picBean> re) {
        if (!TextUtils.isEmpty(re.getData().getPic())) {
            // split takes a regex, so the bar is escaped to split on a literal '|'.
            List<String> list = Arrays.asList(re.getData().getPic().split("\\|"));
            if (list.size() >= 4) {
                GlideUtils.loader(list.get(0), img1);
                GlideUtils.loader(list.get(1), img2);
                GlideUtils.loader(list.get(2), img3);
                if (list.size() == 5) {
                    GlideUtils.loader(list.get(3), img4);
                }
                mAdapter.setDefaultImage(list.get(list.size() - 1));
            }
        }
    }

    @OnClick({R.id.llBase1, R.id.llBase2, R.id.llBase3, R.id.llBase4, R.id.but1})
    public void clickView(View view) {
        // Returns without acting whenever RAUtils.isNotLegal() reports true.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:
                // Submitting needs every visible slot filled and at least one extra gallery image;
                // either gap shows the same prompt.
                if (this.media1 == null || media2 == null || media3 == null
                        || (orderType == OrderType.SHOES && media4 == null))
                    ToastUtils.showToast(this, "请选择并上传图片");
                else if (mediaList.size() <= 0) {
                    ToastUtils.showToast(this, "请选择并上传图片");
                } else {
                    // Upload order is slot 1, 2, 3, slot 4 if picked, then gallery images in
                    // picker order, each as the compressed file produced under isCompress(true).
                    List<String> list = new ArrayList<>();
                    list.add(media1.getCompressPath());
                    list.add(media2.getCompressPath());
                    list.add(media3.getCompressPath());
                    if (media4 != null) list.add(media4.getCompressPath());
                    for (LocalMedia temp : mediaList) list.add(temp.getCompressPath());
                    // The last argument is the file count plus 10, for example 15 for three slots
                    // and two gallery images; imgsRe is named to receive the upload result.
                    mPresenter.uploadfiles(list, "imgsRe", true, list.size() + 10);
                }
                break;
            case R.id.llBase1:
                // Each slot opens a single-select picker with a camera option and preselects the
                // slot's current image. Its request code is 100 plus the slot number, so
                // onActivityResult can route the pick back.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .selectionData(media1 == null ? null : Arrays.asList(media1))
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(101);
                break;
            case R.id.llBase2:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .selectionData(media2 == null ? null : Arrays.asList(media2))
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(102);
                break;
            case R.id.llBase3:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .selectionData(media3 == null ? null : Arrays.asList(media3))
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(103);
                break;
            case R.id.llBase4:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .selectionData(media4 == null ? null : Arrays.asList(media4))
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .forResult(104);
                break;
        }
    }

    /**
     * Posts redata.getUrl() as receivePic together with this order's id, naming receive_picRe as
     * the handler.
     */
    public void imgsRe(files_return_Bean redata) {
        mPresenter.urldata(new BaseResponse(), "receive_pic", Utils.getmp("id", orderItem.getId(), "receivePic", redata.getUrl()), "receive_picRe", true);
    }

    /**
     * Hands back the original intent with RESULT_OK so a launchResult caller can react, then
     * closes.
     */
    public void receive_picRe(BaseResponse r) {
        ToastUtils.showToast(this, "提交成功");
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View rightView) {

    }


    /**
     * Copies the given list into mDataList and appends the null add tile unless maxCount is
     * reached. For example, 3 images give 4 tiles, while 10 give 10 tiles and no add tile. Callers
     * must call notifyDataSetChanged afterwards.
     */
    private void resetDataList(List<LocalMedia> localMedia) {
        mDataList.clear();
        mDataList.addAll(localMedia);
        if (mDataList.size() < maxCount) mDataList.add(null);
    }

    /**
     * Positions at or past mediaList.size() belong to the add tile, so they only produce an error
     * toast and remove nothing.
     */
    private void removeDataList(int position) {
        if (position < mediaList.size()) {
            mediaList.remove(position);
            resetDataList(mediaList);
        } else {
            ToastUtils.showToast(this, "图片选择错误请重新选择");
        }
    }

    /**
     * Multi-select picker capped at maxCount that preselects mediaList, so the returned list is
     * the complete new selection rather than an addition; request code 110.
     */
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxCount)
                .selectionData(mediaList)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 110://图库
                    // Replaces the gallery selection rather than appending, since the result
                    // already includes the preselected images.
                    mediaList = images;
                    resetDataList(mediaList);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 101:
                    // Single-select slots take the first returned image, store it in the slot's
                    // field and show its compressed path; an empty result keeps the previous pick.
                    if (images.size() > 0)
                        GlideUtils.loader((media1 = images.get(0)).getCompressPath(), img1);
                    break;
                case 102:
                    if (images.size() > 0)
                        GlideUtils.loader((media2 = images.get(0)).getCompressPath(), img2);
                    break;
                case 103:
                    if (images.size() > 0)
                        GlideUtils.loader((media3 = images.get(0)).getCompressPath(), img3);
                    break;
                case 104:
                    if (images.size() > 0)
                        GlideUtils.loader((media4 = images.get(0)).getCompressPath(), img4);
                    break;
            }
        }
    }

    /**
     * Created in initView; yl8Re and the click handlers rely on it existing.
     */
    private ListAdapter mAdapter;

    /**
     * Binds each mDataList entry to item_paizhao_layout. A null entry is the add tile showing the
     * image from setDefaultImage, and any other entry shows the picked image's compressed file.
     */
    public static class ListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
        private long index = -1;
        private String imagePath = "";

        public ListAdapter(List<LocalMedia> data) {
            super(R.layout.item_paizhao_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            // Add tile: delete control hidden, tvBase and llUpload shown; real images get the
            // reverse.
            if (item == null) {
                index = helper.getItemId();
                helper.setGone(R.id.ivDelete, false);
                helper.setGone(R.id.tvBase, true);
                helper.setGone(R.id.llUpload, true);
                GlideUtils.loader(imagePath, helper.getView(R.id.ivBase));
            } else {
                if (helper.getItemId() == index) index = -1;
                helper.setGone(R.id.ivDelete, true);
                helper.setGone(R.id.tvBase, false);
                helper.setGone(R.id.llUpload, false);
                GlideUtils.loader(item.getCompressPath(), helper.getView(R.id.ivBase));
            }
            // Registers ivDelete as a child click so the activity's item child listener receives
            // delete taps.
            helper.addOnClickListener(R.id.ivDelete);
        }

        /**
         * Refreshes every row so the add tile reloads with the new path.
         */
        public void setDefaultImage(String imgPath) {
            this.imagePath = imgPath;
            notifyDataSetChanged();
        }
    }

    /**
     * Category values compared with the order's goods category in initView; only SHOES and
     * CLOTHERS are ever chosen there.
     */
    public enum OrderType {
        SHOES("589dbacbf1c54f8ebda200458357a29f"),
        CLOTHERS("4182f4b6b8eb4448a355e440502a0d44"),
        OTHER("");
        private final String values;

        OrderType(String values) {
            this.values = values;
        }

        public String getValue() {
            return values;
        }
    }
}
