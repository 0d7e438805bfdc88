/*
 * A paged order list with pull-to-refresh and load-more. postData asks for "jrdd" with the current
 * page, page size, uid, the page's type and time "1"; the reply goes to daRe. daRe appends new
 * rows to the list the adapter shows, updates the two totals and recomputes the last page. A pull,
 * or any resume, resets to page 1 and clears the list. A failed request steps the page back.
 */
package com.elvora.yiguanjia.myFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.lixin.commonlibrary.view.NormalLvLoadingView;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myActivity.dingdanxiangqing_Activity;
import com.elvora.yiguanjia.myAdapter.dangyuedingdan_adapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.dingdanBean;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class fragment_dangyuedingdan extends BaseFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * mPageUtils holds the page being asked for. maxpage starts at 1, so a load-more before the
     * first reply shows "no more".
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    private int maxpage = 1;
    /**
     * The same list instance is given to the adapter, so changes here show after
     * notifyDataSetChanged.
     */
    private List<dingdanBean> datalist ;
    dangyuedingdan_adapter adapter;
    int type;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    /**
     * Used by the system when it re-creates the fragment; the type then comes from the saved
     * arguments.
     */
    public fragment_dangyuedingdan() {
    }

    public fragment_dangyuedingdan(int type) {
        this.type = type;
        // Kept in the arguments too, so a page that the system re-creates gets its type back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dangyuedingdan_layout;
    }

    @Override
    public void lazyLoad() {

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
        // Arguments must hold "type", which the int constructor guarantees; otherwise
        // getArguments() returns null here.
        type = getArguments().getInt("type");
        datalist = new ArrayList<>();
        // This object handles both the pull and the load-more callbacks.
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 10));
        adapter = new dangyuedingdan_adapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check covers a position the adapter has no item for.
                dingdanBean data = (dingdanBean) adapter.getItem(position);
                if (data!=null){
                    dingdanxiangqing_Activity.launch(mContext,data.getId());
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs onRefresh, so the list reloads from page 1 whenever the page comes back
        // into view.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        // Both finish calls are made because either a refresh or a load-more may be in progress.
        handleThrowable(throwable);
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (mPageUtils.getCurrentPageForString() > 1) {
            mPageUtils.prePage();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: count 25 gives maxpage 3, so from page 3 a load-more shows "no more" without
        // sending a request.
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
        // The page is reset and the list cleared before the request. The adapter is told at once,
        // so rows are not bound from the emptied list while the request runs.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }


    public void postData(){
        // Every value is sent as a string. The time value "1" is the only request field that
        // differs from fragment_jinridingdan.
        HashMap<String, String> map = Utils.getmp("pageNo", "" + mPageUtils.getCurrentPageForString(),
                "pageSize", "" + pageSize,"uid", cacheUtils.getUid(),"type",type+"","time","1");
        mPresenter.urldata(new BaseObjectBean<BaseObjectListBean<dingdanBean>>(),"jrdd",map,"daRe",false);

    }

    public void daRe(BaseObjectBean<BaseObjectListBean<dingdanBean>> re) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // text1 shows the total order count from the list bean, and text2 shows clothesCount from
        // the outer bean.
        text1.setText(re.getData().getCount()+"");
        // maxpage is the ceiling of count / pageSize. For example, 25 gives 2 + 1 = 3, 20 gives 2,
        // and 0 gives 0.
        text2.setText(re.getClothesCount()+"");
        //进行分页
        maxpage = re.getData().getCount() / pageSize +
                (re.getData().getCount() % pageSize > 0 ? 1 : 0);

        // getList() must be non-null, since its size is read before the loop.
        if (re.getData().getList().size() > 0) {
            for (dingdanBean it : re.getData().getList()) {
                // contains relies on dingdanBean.equals, and a row already in the list is not
                // added again.
                if (!datalist.contains(it)) {
                    datalist.add(it);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty tip shows only when nothing has loaded across all pages so far.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }

    }
}
