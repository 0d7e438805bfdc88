/*
 * Binds a group-leader row: a circular icon loaded through GlideUtils, then name, phone and
 * address. Tapping the phone icon dials the row's number through Utils.callPhone.
 */
package com.elvora.yiguanjia.myAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.tuanzhangBean;
import com.elvora.yiguanjia.util.GlideUtils;
import com.elvora.yiguanjia.utils.Utils;

import java.util.List;

public class tuanzhang_Adapter extends BaseQuickAdapter<tuanzhangBean, BaseViewHolder> {

    public tuanzhang_Adapter(List<tuanzhangBean> data) {
        super(R.layout.item_tuanzhang_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, tuanzhangBean item) {
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loaderCircle(item.getIcon(),img1,R.mipmap.icon);

        helper.setText(R.id.text1, item.getName());
        helper.setText(R.id.text2, item.getPhone());
        helper.setText(R.id.text3, item.getAddress());

        ImageView dh_img = helper.getView(R.id.dh_img);
        // A new listener is set on each bind and captures this row's item, so a recycled view
        // dials the right number.
        dh_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty covers both null and "", so a leader with no phone makes the
                // tap do nothing.
                if (!TextUtils.isEmpty(item.getPhone()))
                    Utils.callPhone(item.getPhone());
            }
        });
    }
}
