/*
 * Shows rounded image thumbnails from a list of path or URL strings. Tapping a thumbnail opens a
 * full-screen PictureSelector preview of every image in the adapter's data, starting at the tapped
 * one, with downloading disabled in the preview.
 */
package com.elvora.yiguanjia.myAdapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.util.GlideEngine;
import com.elvora.yiguanjia.util.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class img_adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The activity that PictureSelector.create uses to launch the preview screen.
     */
    Activity act;

    public img_adapter(Activity act,List<String> data) {
        super(R.layout.item_img_layout, data);
        this.act=act;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView img1=helper.getView(R.id.img1);
        GlideUtils.loaderRound(item,img1);
        // The listener is replaced on every bind, so a recycled row never opens the previous
        // item's image.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> list = new ArrayList<>();
                // The preview list is rebuilt from mData when the tap happens, so it reflects the
                // data at that moment rather than at bind time.
                for (String s : mData) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(s);
                    list.add(media);
                }
                PictureSelector.create(act).themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(mData.indexOf(item), list);
            }
        });
    }
}
