/*
 * Screen with three tabs over a ViewPager, one fragment_dangyuedingdan per tab, built with index
 * 0, 1 and 2. The pages are fed to PageAdapter together with the titles in sr, and the TabLayout
 * is then set up to follow the pager. Swiping and tapping tabs stay in sync through that setup.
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
import com.elvora.yiguanjia.myFragment.fragment_dangyuedingdan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class dangyuedingdan_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    List<fragment_dangyuedingdan> flist;
    /**
     * Title i labels the page built with index i, so the two lists must keep the same order.
     */
    String sr[] = {"待送往洗衣中心", "待送回","已完成"};

    public static void launch(Context context) {
        context.startActivity(new Intent(context, dangyuedingdan_Activity.class));
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        flist = new ArrayList<>();
        flist.add(new fragment_dangyuedingdan(0));
        flist.add(new fragment_dangyuedingdan(1));
        flist.add(new fragment_dangyuedingdan(2));

        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());

        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(),flist,Arrays.asList(sr)));
        // With autoRefresh false, the tabs are not rebuilt if the adapter later reports a data
        // change.
        tab_layout.setupWithViewPager(frag_page,false);
        // With only three pages, this limit keeps every fragment alive, so switching tabs never
        // recreates them.
        frag_page.setOffscreenPageLimit(3);//保持两侧各3页不销毁
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dangyuedingdan_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View button) {

    }

    @Override
    protected void retryStart() {

    }
}
