/*
 * Binds one goods line of an order. It loads the icon, shows the name and wash cost, and shows or
 * hides the value row and the support-fee and pack-fee label/amount pairs. It also decides whether
 * the second button appears. The caller sets needPic before the list binds or refreshes. Clicks on
 * but1 and but2 go to the adapter's child-click listener and are not handled here.
 */
package com.elvora.yiguanjia.myAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.dd_sp_Bean;
import com.elvora.yiguanjia.util.GlideUtils;

import java.util.List;

public class dingdan_shangpin_Adapter extends BaseQuickAdapter<dd_sp_Bean, BaseViewHolder> {

    /**
     * Stays false unless setNeedPic is called, so but2 is hidden by default. Changing it affects
     * only rows bound afterwards.
     */
    private boolean needPic=false;

    public void setNeedPic(boolean needPic) {
        this.needPic = needPic;
    }

    public dingdan_shangpin_Adapter(List<dd_sp_Bean> data) {
        super(R.layout.item_dingdan_shangpin_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, dd_sp_Bean item) {

        TextView text_3 = helper.getView(R.id.text_3);
        TextView text_4 = helper.getView(R.id.text_4);
        TextView text3 = helper.getView(R.id.text3);
        TextView text4 = helper.getView(R.id.text4);
        ImageView img1=helper.getView(R.id.img1);

        GlideUtils.loader(item.getIcon(),img1);
        helper.setText(R.id.text1, item.getGoodsName());
        helper.setText(R.id.text2, "￥" + item.getWashCost());

        helper.setText(R.id.text5, "￥" + item.getValue());
        // text5 is filled before the visibility check, but the whole llJiaZhi row is hidden
        // whenever the value is null or empty.
        helper.setVisible(R.id.llJiaZhi, !TextUtils.isEmpty(item.getValue()));
        // Only an exact 1 shows the support-fee label and amount together; 0, 2 or any other value
        // hides both.
        if (item.getIsSupport() == 1) {
            text_3.setVisibility(View.VISIBLE);
            text3.setVisibility(View.VISIBLE);
            text3.setText("￥" + item.getSupportFee());
        } else {
            text_3.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);
        }

        // Works the same way as the support flag: 1 shows the pack-fee pair, and anything else
        // hides it.
        if (item.getIsPack() == 1) {
            text_4.setVisibility(View.VISIBLE);
            text4.setVisibility(View.VISIBLE);
            text4.setText("￥" + item.getPackFee());
        } else {
            text_4.setVisibility(View.GONE);
            text4.setVisibility(View.GONE);
        }

        // but2 appears only when both conditions hold: needPic is true and receivePic2 is empty.
        // For example, needPic=true with a non-empty receivePic2 hides it.
        if (needPic){
            if (TextUtils.isEmpty(item.getReceivePic2())){
                helper.setVisible(R.id.but2,true);
            }else {
                helper.setVisible(R.id.but2,false);
            }
        }else {
            helper.setVisible(R.id.but2,false);
        }

        // Both ids are registered, so the child-click callback must tell them apart by view id.
        helper.addOnClickListener(R.id.but1,R.id.but2);
    }
}
