/*
 * Fills each row of a today's-orders list from a dingdanBean: the group leader with a fixed label,
 * the order number, the creation date and the sum, written into item_jinridingdan_layout.
 */
package com.elvora.yiguanjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.dingdanBean;

import java.util.List;

public class jinridingdan_adapter extends BaseQuickAdapter<dingdanBean, BaseViewHolder> {

    public jinridingdan_adapter(List<dingdanBean> data) {
        super(R.layout.item_jinridingdan_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, dingdanBean item) {
        helper.setText(R.id.text1, "团长:" + item.getTzName());
        helper.setText(R.id.text2, item.getOrderNum());
        helper.setText(R.id.text3, item.getCreateDate());
        helper.setText(R.id.text4, item.getSum());
    }
}
