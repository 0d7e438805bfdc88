/*
 * One page of task list shown in fragment1's pager, with type 0 and type 1 calling different
 * endpoints. Every onResume triggers a pull-to-refresh that resets to page 1, empties datalist and
 * calls postData, and scrolling to the end asks for the next page until maxpage is reached. daRe
 * is the shared reply handler: it closes both refresh indicators, recomputes maxpage from the
 * server's total, appends new items, toggles the empty tip and reports the total so the parent can
 * label its tab.
 */
package com.elvora.yiguanjia.myFragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.lixin.commonlibrary.view.NormalLvLoadingView;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myActivity.huowumingxi_Activity;
import com.elvora.yiguanjia.myAdapter.renwu_Adapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.renwuBean;
import com.elvora.yiguanjia.myInterface.renwu_num_Interface;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class fragment1_1 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Starts at 1, so before the first reply a load-more finds no further page.
     */
    private int maxpage = 1;
    /**
     * The same list instance backs renwu_Adapter, so changes to it show after
     * notifyDataSetChanged.
     */
    private List<renwuBean> datalist;
    renwu_Adapter adapter;
    int type;//0装车1配送
    renwu_num_Interface mListener;

    public fragment1_1() {
    }

    public fragment1_1(int type, renwu_num_Interface mListener) {
        this.type = type;
        this.mListener = mListener;
        // Kept in the arguments too, so a page that the system re-creates gets its type back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment1_1_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        // The type from the arguments overrides the constructor field, so both creation paths read
        // the same value.
        type = getArguments().getInt("type");
        // A page that the system re-created has no listener; fragment1, which holds it, is the one.
        if (mListener == null) {
            mListener = (renwu_num_Interface) getParentFragment();
        }
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 10));
        adapter = new renwu_Adapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                renwuBean bean = (renwuBean) adapter.getItem(position);
                if (bean != null) {
                    huowumingxi_Activity.launch(mContext,bean,type);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh goes through onRefresh, so each return to this page reloads from the first
        // page.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(Throwable throwable, int tag) {
        handleThrowable(throwable);
        // Both indicators are closed because this handler cannot tell whether a refresh or a
        // load-more failed.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (mPageUtils.getCurrentPageForString() > 1) {
            mPageUtils.prePage();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With maxpage 3, pages 2 and 3 are fetched in turn; after that the footer switches to its
        // no-more-data state.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPageUtils.setFirstPage();
        // Clearing before the request keeps old rows from mixing with the first page of the new
        // reply.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }


    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    public void postData() {
        // pageNo comes from mPageUtils, which onRefresh resets and onLoadMore advances before
        // calling here.
        HashMap<String, String> map = Utils.getmp("pageNo", "" + mPageUtils.getCurrentPageForString(),
                "pageSize", "" + pageSize,"uid",cacheUtils.getUid());
        // Both endpoints answer into daRe; only the endpoint name differs by type.
        if (type == 0) {
            // 装车任务
            mPresenter.urldata(new BaseObjectBean(), "zcrw", map, "daRe",false);
        } else {
            // 配送任务
            mPresenter.urldata(new BaseObjectBean(), "psrw", map, "daRe",false);
        }
    }

    public void daRe(BaseObjectBean<BaseObjectListBean<renwuBean>> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounds up: a total of 25 with pageSize 10 gives 2 + 1 = 3 pages, 20 gives 2, and 0 gives
        // 0, so load-more stops at once.
        maxpage = bean.getData().getCount() / pageSize + (bean.getData().getCount() % pageSize > 0 ? 1 : 0);
        if (bean.getData().getList().size() > 0) {
            for (renwuBean renwuBean : bean.getData().getList()) {
                // Rows already present, as judged by renwuBean's equals, are skipped, so a page
                // fetched twice does not double its rows.
                if (!datalist.contains(renwuBean)) {
                    datalist.add(renwuBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
        if (mListener != null) {
            if (type == 0) {
                // The number in the label is the server's total, not the rows loaded so far; a
                // total of 25 shows 25 even with 10 rows on screen.
                mListener.setnum(0, "装车任务 " + bean.getData().getCount());
            } else {
                mListener.setnum(1, "配送任务 " + bean.getData().getCount());
            }
        }
    }
}
