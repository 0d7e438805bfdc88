/*
 * Fills each row of an order list from a dingdanBean, writing the labelled group leader, order
 * number, creation date and sum into item_sjhh_layout.
 */
package com.elvora.yiguanjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.dingdanBean;

import java.util.List;

public class sjhh_Adapter extends BaseQuickAdapter<dingdanBean, BaseViewHolder> {

    public sjhh_Adapter(List<dingdanBean> data) {
        super(R.layout.item_sjhh_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, dingdanBean item) {
        helper.setText(R.id.text1, "团长:" + item.getTzName());
        helper.setText(R.id.text2, item.getOrderNum());
        helper.setText(R.id.text3, item.getCreateDate());
        helper.setText(R.id.text4, item.getSum());
    }
}
