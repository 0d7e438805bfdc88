/*
 * Fills each row of a leader's order list from a dingdanBean, writing the status text, order
 * number, creation date and sum into item_tuanzhangdingdan_layout.
 */
package com.elvora.yiguanjia.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.dingdanBean;

import java.util.List;

public class tuanzhangdingdan_adapter extends BaseQuickAdapter<dingdanBean, BaseViewHolder> {

    public tuanzhangdingdan_adapter(List<dingdanBean> data) {
        super(R.layout.item_tuanzhangdingdan_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, dingdanBean item) {
        // This row shows the order's status text where the other order lists show the leader's
        // name.
        helper.setText(R.id.text1, item.getStatusSr());
        helper.setText(R.id.text2, item.getOrderNum());
        helper.setText(R.id.text3, item.getCreateDate());
        helper.setText(R.id.text4, item.getSum());
    }
}
