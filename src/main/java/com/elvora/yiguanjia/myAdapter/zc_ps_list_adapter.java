/*
 * Binds a selectable order row with its goods count, order number, date and sum. A checkbox reads
 * and writes the bean's isselect flag, so the selection lives in the data list, not in the views.
 * The caller can scan the list for selected orders. Tapping line1 opens the order detail screen
 * for that order's id.
 */
package com.elvora.yiguanjia.myAdapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myActivity.dingdanxiangqing_Activity;
import com.elvora.yiguanjia.myBean.dingdanBean;

import java.util.List;

public class zc_ps_list_adapter extends BaseQuickAdapter<dingdanBean, BaseViewHolder> {

    public zc_ps_list_adapter(List<dingdanBean> data) {
        super(R.layout.item_zc_ps_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, dingdanBean item) {

        CheckBox check = helper.getView(R.id.check);
        // Concatenating with "" makes the count a String, so the text-setting call shows the
        // number itself.
        helper.setText(R.id.text1, "" + item.getGoodsCounts());
        helper.setText(R.id.text2, item.getOrderNum());
        helper.setText(R.id.text3, item.getCreateDate());
        helper.setText(R.id.text4, item.getSum());

        // a recycled view still carries the previous item's listener
        check.setOnCheckedChangeListener(null);
        // The box is restored from the bean on every bind, so a recycled row shows this order's
        // choice and not the previous one's.
        check.setChecked(item.isIsselect());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writing into the bean is what keeps a tick after the row scrolls away and comes
                // back.
                item.setIsselect(isChecked);
            }
        });

        helper.getView(R.id.line1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the order id, so the detail screen loads the rest of the order
                // itself.
                dingdanxiangqing_Activity.launch(mContext, item.getId());
            }
        });

    }
}
