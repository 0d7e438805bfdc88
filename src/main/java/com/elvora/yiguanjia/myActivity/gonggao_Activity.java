/*
 * Notice list screen with pull-to-refresh and paging. Refresh resets to the first page and clears
 * datalist. Load-more moves to the next page while the current page is below maxpage. Both call
 * postData, which sends "gg" with pageNo and pageSize. daRe appends the new items and recomputes
 * maxpage from the total count. Tapping an item fetches its detail under "ggxq", and hhxqRe opens
 * it in a web view under the item's title. mPageUtils, maxpage and datalist are the paging state
 * these callbacks and showError keep in step.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.view.NormalLvLoadingView;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myAdapter.gonggao_adapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.gonggaoBean;
import com.elvora.yiguanjia.myBean.xyBean;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class gonggao_Activity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    gonggao_adapter adapter;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize=10;
    /**
     * Starts at 1, so until the first reply arrives a load-more finds no further page.
     */
    private int maxpage=1;
    /**
     * The same list object is given to the adapter, so it is cleared and filled in place rather
     * than replaced.
     */
    private List<gonggaoBean> datalist;
    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, gonggao_Activity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        // This activity handles both refresh and load-more.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new gonggao_adapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gonggaoBean bean= (gonggaoBean) adapter.getItem(position);
                // The tapped bean goes with the request; hhxqRe takes a gonggaoBean as its second
                // parameter and uses its title.
                mPresenter.urldata(new BaseObjectBean(),"ggxq", Utils.getmp("id",bean.getId()),"hhxqRe",bean,true);
            }
        });
    }
    public void hhxqRe(BaseObjectBean<xyBean> re, gonggaoBean item) {
        webviewActivity.launchcon(this, item.getTitle(), re.getData().getDetail());
    }

    @Override
    public void initData() {
        // autoRefresh starts a refresh, which runs onRefresh and loads the first page.
        mSwiperefreshlayout.autoRefresh();

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // More pages are requested only while the current page is below maxpage; at the last page
        // the layout is told there is no more data.
        if(mPageUtils.getCurrentPageForString()<maxpage){
            mPageUtils.nextPage();
            postData();
        }else {
            ToastUtils.showToast(this,"没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        // The old items are removed before the request, so a refreshed list never mixes old and
        // new entries.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    @Override
    protected void onRightClickListener(View v) {

    }
    public void postData() {
        HashMap<String, String> map =Utils.getmp("pageNo", mPageUtils.getCurrentPageForString()+"",
                "pageSize",pageSize+"");

        mPresenter.urldata(new BaseObjectBean(),"gg",map,"daRe",false);
    }

    public void daRe(BaseObjectBean<BaseObjectListBean<gonggaoBean>> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // The total count divided into pages and rounded up: a count of 23 with pageSize 10 gives
        // 2 + 1 = 3, and a count of 20 gives exactly 2.
        maxpage=bean.getData().getCount()/pageSize+(bean.getData().getCount()%pageSize>0?1:0);
        if (bean.getData().getList().size()>0){
            for (gonggaoBean bean1:bean.getData().getList())
            {
                // Items already in the list, as judged by gonggaoBean's equals, are skipped, so an
                // overlapping page adds no duplicates.
                if (!datalist.contains(bean1)){
                    datalist.add(bean1);
                }
            }
        }
        adapter.notifyDataSetChanged();

        // The empty-state tip appears only when the adapter holds no items after the merge.
        if (adapter.getItemCount()==0){
            mLoadingLay.showLvNullTips(false,true);
            mLoadingLay.setNullTipsString("无数据");
        }else {
            mLoadingLay.showLvNullTips(false,false);
        }

    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Both finish calls run whichever operation failed, so neither the refresh nor the
        // load-more spinner stays showing.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();

        // A failed load-more gives its page back, so the next one asks for that page again.
        if (mPageUtils.getCurrentPageForString() > 1) {
            mPageUtils.prePage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gonggao_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }
}
