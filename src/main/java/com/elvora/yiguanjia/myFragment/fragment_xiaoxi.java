/*
 * Paged list screen that loads items of one of two kinds, chosen by type, into a RecyclerView
 * inside a pull-to-refresh layout. initData starts a refresh. onRefresh resets to the first page
 * and empties the list, and onLoadMore moves to the next page while maxpage allows. Both then call
 * postData, which sends the page number and size through the presenter. The presenter calls daRe
 * back by name with the response; daRe recomputes maxpage, appends new items and switches the
 * empty-state view, while showError stops the spinners and steps the page back.
 */
package com.elvora.yiguanjia.myFragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.lixin.commonlibrary.view.NormalLvLoadingView;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myAdapter.xiaoxi_Adapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.gonggaoBean;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class fragment_xiaoxi extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    /**
     * Holds every item shown. onRefresh empties it and daRe appends to it, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<gonggaoBean> datalist;
    xiaoxi_Adapter adapter;
    /**
     * Holds the page sent as pageNo: setFirstPage on refresh, nextPage on load-more, and prePage
     * after a failure above page 1.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Starts at 1 before any response. daRe then sets it to count divided by pageSize, rounded up,
     * so it becomes 0 when count is 0.
     */
    private int maxpage=1;
    /**
     * 0 fetches through xx with the user's uid; any other value fetches through gg.
     */
    int type;
    /**
     * Public no-argument constructor, which the system needs to re-create the fragment; type then
     * comes only from the arguments.
     */
    public fragment_xiaoxi(){
    }
    public fragment_xiaoxi(int type){
        this.type=type;
        // Kept in the arguments too, so a page that the system re-creates gets its type back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiaoxi_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initView() {
        // type is read back from the arguments that the int constructor filled.
        type = getArguments().getInt("type");
        datalist= new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        // Both listeners are this fragment, so pulling down calls onRefresh and pulling up calls
        // onLoadMore.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext,10),Utils.dp2px(mContext,10)));
        // The adapter gets the same list that onRefresh and daRe later change in place before they
        // notify it.
        adapter = new xiaoxi_Adapter(datalist);
        myrecycle.setAdapter(adapter);

    }


    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // autoRefresh makes the first load go through onRefresh, so it gets the same page reset as
        // a pull-down.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void lazyLoad() {

    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // With count 23, maxpage is 3: pages 1 and 2 move on to the next page, and page 3 ends in
        // the no-more-data state.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        // The list is emptied and redrawn before the request, so old rows don't stay on screen
        // while page 1 loads.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }


    public void postData() {
        Map<String, String> map = Utils.getmp("pageNo", "" + mPageUtils.getCurrentPageForString(), "pageSize", "" + pageSize);


        if(type==0){
            map.put("uid", cacheUtils.getUid());
            // daRe is the handler name the presenter looks up on this fragment's class, so
            // renaming daRe stops delivery. false keeps the presenter from showing its loading
            // dialog.
            mPresenter.urldata(new BaseObjectBean(),"xx",map,"daRe",false);
        }else {
            mPresenter.urldata(new BaseObjectBean(),"gg",map,"daRe",false);
        }

    }
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    public void daRe(BaseObjectBean<BaseObjectListBean<gonggaoBean>> bean){
        // Both finish calls run because the response may answer either a refresh or a load-more.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();


        // Rounds up: count 23 gives 23/10 = 2, plus 1 for the remainder of 3, so 3; count 20 gives
        // exactly 2.
        maxpage=bean.getData().getCount()/pageSize+(bean.getData().getCount()%pageSize>0?1:0);

        if(bean.getData().getList().size()>0) {
            for (gonggaoBean bean1 : bean.getData().getList()) {
                // contains skips any item equal to one already listed, by gonggaoBean's equals, so
                // a page that overlaps the previous one adds no copies.
                if (!datalist.contains(bean1)) {
                    datalist.add(bean1);
                }
            }
        }
        adapter.notifyDataSetChanged();

        // This checks the adapter's total, not this page, so an empty load-more page keeps the
        // list and hides the empty tip.
        if (adapter.getItemCount() == 0){
            mLoadingLay.showLvNullTips(false,true);
            mLoadingLay.setNullTipsString("无数据");
        }
        else{
            mLoadingLay.showLvNullTips(false,false);
        }
    }

    @Override
    public void showError(Throwable e, int tag) {
        // The base class handles the error first; then both spinners stop, whichever one was
        // running.
        super.showError(e,tag);
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (mPageUtils.getCurrentPageForString() > 1) {
            mPageUtils.prePage();
        }
    }
}
