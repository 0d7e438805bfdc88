/*
 * Shows a title bar and three tabs over a ViewPager, where each page is a fragment_jinridingdan
 * built with index 0, 1 or 2. The titles in sr and the fragments in flist go to PageAdapter in the
 * same order, so title i goes with fragment i.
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
import com.elvora.yiguanjia.myFragment.fragment_jinridingdan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class jinridingdan_list_Activity extends BaseActivity{
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    List<fragment_jinridingdan> flist;
    /**
     * This array must hold as many titles as flist has fragments, in the same order as the indices
     * 0 to 2.
     */
    String[] sr={"待送往洗衣中心","待送回","已完成"};
    public static void launch(Context context){
        context.startActivity(new Intent(context,jinridingdan_list_Activity.class));
    }
    @Override
    public int getLayoutId() {
        return R.layout.jinridingdan_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        flist=new ArrayList<>();
        flist.add(new fragment_jinridingdan(0));
        flist.add(new fragment_jinridingdan(1));
        flist.add(new fragment_jinridingdan(2));

        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), flist, Arrays.asList(sr)));
        // Linking the tabs to the pager makes them follow the adapter's pages and titles when the
        // user swipes or taps.
        tab_layout.setupWithViewPager(frag_page,false);//TabLayout关联ViewPager
        // There are only three pages, so a limit of 3 keeps every fragment alive and switching
        // tabs never rebuilds a page.
        frag_page.setOffscreenPageLimit(3);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

}
