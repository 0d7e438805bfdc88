/*
 * Binds one task row from a renwuBean into item_renwu_layout: name and phone, address, order count
 * and goods count.
 */
package com.elvora.yiguanjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.renwuBean;

import java.util.List;

public class renwu_Adapter extends BaseQuickAdapter<renwuBean, BaseViewHolder> {

    public renwu_Adapter(List<renwuBean> data) {
        super(R.layout.item_renwu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, renwuBean item) {
        // Name and phone share one text view, separated by two spaces, so the result reads "name
        // phone".
        helper.setText(R.id.text1, item.getName() + "  " + item.getPhone());
        helper.setText(R.id.text2, item.getAddress());
        helper.setText(R.id.text3, item.getOrderCount());
        helper.setText(R.id.text4, item.getGoodsCount());

    }
}
