/*
 * Shows a paged list of orders for the uid passed in by launch, with the total count in text1,
 * pull-to-refresh and load-more. onResume triggers a refresh. onRefresh resets to the first page
 * and clears the list, and onLoadMore advances the page only while it is below maxpage; both then
 * call postData. daRe appends the returned rows, recomputes maxpage from the total count and
 * toggles the empty tip, while showError ends both loading states and steps the page back. Tapping
 * a row opens its detail screen by id.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.lixin.commonlibrary.view.NormalLvLoadingView;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myAdapter.tuanzhangdingdan_adapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.dingdanBean;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class tuanzhang_dingdan_list_Activity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Set once from the launching intent; every request sends it as uid.
     */
    String uid;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    tuanzhangdingdan_adapter adapter;

    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Tracks the page to request next, and is shared by onRefresh, onLoadMore, showError and
     * postData.
     */
    private PageUtils mPageUtils = new PageUtils();
    private List<dingdanBean> datalist;
    private int pageSize = 10;
    /**
     * Total pages from the last response; daRe rewrites it after every successful load, and
     * onLoadMore stops once the current page reaches it.
     */
    private int maxpage = 1;


    /**
     * Passes the uid as the "uid" extra; initView closes the screen if it is missing or empty.
     */
    public static void launch(Context context, String uid) {
        Intent intent = new Intent(context, tuanzhang_dingdan_list_Activity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuanzhang_dingdan_list_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");
        // Without a uid no request can be built, so the screen closes before any views or
        // listeners are set up.
        if (TextUtils.isEmpty(uid)) {
            finish();
            return;
        }

        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        // This single registration covers both the refresh and the load-more callbacks of this
        // activity.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 10));
        adapter = new tuanzhangdingdan_adapter(datalist);
        myrecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row object is read back from the adapter and checked for null before its id
                // opens the detail screen.
                dingdanBean dingdanBean = (dingdanBean) adapter.getItem(position);
                if (dingdanBean != null){
                    dingdanxiangqing_Activity.launch(tuanzhang_dingdan_list_Activity.this,dingdanBean.getId());
                }
            }
        });
    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs onRefresh, so the list reloads from the first page each time the screen
        // comes back, for example after a detail screen closes.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        handleThrowable(throwable);
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (mPageUtils.getCurrentPageForString() > 1) {
            mPageUtils.prePage();
        }
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        // Worked example: with 25 orders and pageSize 10, maxpage is 3, so load-more advances from
        // pages 1 and 2 and reports no more data on page 3; with 0 orders maxpage is 0 and
        // load-more stops at once.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(tuanzhang_dingdan_list_Activity.this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        // Rows are cleared before the request, so a failed refresh leaves an empty list rather
        // than stale rows.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // Page number, page size and uid are all sent as strings; the last string passed with the
        // request names the daRe method below.
        HashMap<String, String> map = Utils.getmp("pageNo", "" + mPageUtils.getCurrentPageForString(), "pageSize", "" + pageSize, "uid", uid);
        mPresenter.urldata(new BaseObjectBean<>(), "tzdd", map, "daRe", false);
    }

    public void daRe(BaseObjectBean<BaseObjectListBean<dingdanBean>> re) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();

        // text1 shows the server's total count, not the number of rows loaded so far.
        text1.setText("" + re.getData().getCount());
        // Ceiling division of count by pageSize: a count of 25 gives 2, plus 1 for the remainder
        // of 5, so 3.
        maxpage = re.getData().getCount() / pageSize + (re.getData().getCount() % pageSize > 0 ? 1 : 0);
        if (re.getData().getList().size() > 0) {
            for (dingdanBean dingdanBean : re.getData().getList()) {
                // contains relies on dingdanBean.equals, so whether a row repeated across pages is
                // skipped depends on how that class defines equality.
                if (!datalist.contains(dingdanBean))
                    datalist.add(dingdanBean);
            }

        }
        adapter.notifyDataSetChanged();
        // The adapter count is checked after notifying, so the empty tip appears only when no rows
        // are held after this response.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

}
