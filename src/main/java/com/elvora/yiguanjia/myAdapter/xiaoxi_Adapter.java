/*
 * Shows one message per row by writing a gonggaoBean's title and creation date into
 * item_xiaoxi_layout.
 */
package com.elvora.yiguanjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.gonggaoBean;

import java.util.List;

public class xiaoxi_Adapter extends BaseQuickAdapter<gonggaoBean, BaseViewHolder> {

    public xiaoxi_Adapter(List<gonggaoBean> data) {
        super(R.layout.item_xiaoxi_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, gonggaoBean item) {
        helper.setText(R.id.text1, item.getTitle());
        helper.setText(R.id.text2, item.getCreateDate());
    }
}
