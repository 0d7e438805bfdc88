/*
 * Shows two message lists as tabs over a ViewPager, each a fragment_xiaoxi built with 0 or 1 and
 * titled by the matching entry of sr through PageAdapter. setupWithViewPager keeps the selected
 * tab and page in step.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myAdapter.PageAdapter;
import com.elvora.yiguanjia.myFragment.fragment_xiaoxi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class xiaoxi_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    List<fragment_xiaoxi> flist;
    /**
     * Tab titles in page order; each index matches the number passed to fragment_xiaoxi.
     */
    String[] sr = {"订单消息","系统消息"};

    public static void launch(Context con){
        Intent it = new Intent(con,xiaoxi_Activity.class);
        con.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaoxi_layout;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        flist = new ArrayList<>();
        flist.add(new fragment_xiaoxi(0));
        flist.add(new fragment_xiaoxi(1));
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        PageAdapter tab_page_adapter = new PageAdapter(getSupportFragmentManager(), flist, Arrays.asList(sr));
        frag_page.setAdapter(tab_page_adapter);
        // false stops the tabs from being rebuilt automatically when the adapter's data changes.
        tab_layout.setupWithViewPager(frag_page, false);
        // A limit of 2 covers both pages, so neither fragment's view is torn down when switching
        // tabs.
        frag_page.setOffscreenPageLimit(2);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }
}
