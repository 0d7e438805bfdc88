/*
 * Shows a paged list of orders and lets the user narrow it with three drop-down filters (date
 * range, order number, a name) or open a barcode scanner. The filter fields startTime, endTime,
 * orderNum, tzName and type are shared state: every filter submit and every pull-to-refresh sets
 * them, then calls sx, which rewinds to page 1, empties the list and calls postData. postData
 * sends the fields through the presenter, and daRe merges the returned rows into datalist and
 * recomputes how many pages exist. onLoadMore and showError step the page counter forward and back
 * around those requests.
 */
package com.elvora.yiguanjia.myFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.king.zxing.CameraScan;
import com.lixin.commonlibrary.utils.PageUtils;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.lixin.commonlibrary.view.NormalLvLoadingView;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myActivity.dingdanxiangqing_Activity;
import com.elvora.yiguanjia.myActivity.myCaptureActivity;
import com.elvora.yiguanjia.myActivity.smjg_Activity;
import com.elvora.yiguanjia.myAdapter.sjhh_Adapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.dingdanBean;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A fragment whose list refreshes and pages through SmartRefreshLayout, which calls back into this
 * class for both gestures.
 */
public class fragment2 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    /**
     * Current page number; sx resets it, onLoadMore advances it and showError steps it back.
     */
    private PageUtils mPageUtils = new PageUtils();

    /**
     * The same list object is handed to the adapter, so it is only cleared or appended in place
     * and then announced with notifyDataSetChanged.
     */
    private List<dingdanBean> datalist;
    sjhh_Adapter adapter;
    /**
     * With 1000 rows per page most result sets fit on page 1, so load-more usually ends at once.
     */
    private int pageSize = 1000;
    /**
     * Starts at 1 so the first load-more before any response reports no more data; daRe recomputes
     * it from the server count.
     */
    private int maxpage = 1;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    String startTime;
    String endTime;
    /**
     * Request type sent with every query: 0 for the unfiltered list or a date range, 1 for an
     * order number, 2 for a name.
     */
    int type;
    String orderNum;
    String tzName;
    Dialog dia;
    /**
     * Formats picked dates as four-digit year, month and day joined by dashes, the form sent as
     * startTime and endTime.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        datalist = new ArrayList<>();
        // setOnRefreshLoadMoreListener on the next line registers this for both refresh and
        // load-more.
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, 10));
        adapter=new sjhh_Adapter(datalist);
        myrecycle.setAdapter(adapter);
        // A tap opens the detail screen for that row's id; a null item, as getItem returns for an
        // out-of-range position, is ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dingdanBean data= (dingdanBean) adapter.getItem(position);
                if (data!=null){
                    dingdanxiangqing_Activity.launch(mContext,data.getId());
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the status bar style each time the fragment becomes visible again.
        if (!hidden){
            setStatusBar(true);
        }
    }

    @OnClick({R.id.line1, R.id.line2, R.id.line3,R.id.sys})
    public void clickView(View v){
        // When RAUtils.isNotLegal() returns true the click is dropped and no popup or scanner
        // opens.
        if (RAUtils.isNotLegal()){
            return;
        }
        switch (v.getId()){
            case R.id.sys:
                //启动扫码
                Intent intent1 = new Intent(mContext, myCaptureActivity.class);
                // Request code 100 is the one onActivityResult checks for the scan result.
                startActivityForResult(intent1, 100);
                break;
            case R.id.line1:
                showpop1();
                break;
            case R.id.line2:
                showpop2();
                break;
            case R.id.line3:
                showpop3();
                break;
        }
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    public void initData() {
        // Starts the refresh animation, which leads to onRefresh and so the first unfiltered load
        // of page 1.
        mSwiperefreshlayout.autoRefresh();
    }

    /**
     * Name filter popup; the PopupWindow is stored in line3's tag so the confirm button, built
     * before it exists, can later find and close it.
     */
    public void showpop3(){
        View pl= View.inflate(mContext,R.layout.pop_tuanzhang_layout,null);
        EditText ed1= pl.findViewById(R.id.ed1);
        Button but1= pl.findViewById(R.id.but1);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(mContext,"请输入团长昵称");
                }else {
                    // Type 2 with every other filter cleared, so the query carries only the
                    // entered name.
                    type=2;
                    orderNum=null;
                    startTime=null;
                    endTime=null;
                    tzName=ed1.getText().toString();
                    sx();
                    ((PopupWindow) line3.getTag()).dismiss();
                }
            }
        });
        ImageView img1= pl.findViewById(R.id.img1);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers the names from rows already loaded, each once; rows A, B, A give the
                // choices A and B.
                List<String> list = new ArrayList<>();
                for (dingdanBean d : datalist) {
                    if (!list.contains(d.getTzName())) {
                        list.add(d.getTzName());
                    }
                }
                Utils.showPopupWindow(mContext, ed1, list, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Fills the field with the chosen name and closes the picker, which this
                        // code expects in ed1's tag.
                        ed1.setText((String) parent.getItemAtPosition(position));
                        ((PopupWindow) ed1.getTag()).dismiss();
                    }
                }, null);
            }
        });
        // Fades in over 300 ms while a 500 ms vertical scale from 0 to full height, pinned at the
        // top edge, makes the panel unroll downward.
        AlphaAnimation macl = new AlphaAnimation(0, 1);
        macl.setDuration(300);
        macl.setFillAfter(true);
        ScaleAnimation macle = new ScaleAnimation(1, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF ,0.0f
        );
        macle.setDuration(500);
        macl.setFillAfter(true);
        final AnimationSet set = new AnimationSet(true);
        set.addAnimation(macl);
        set.addAnimation(macle);
        // Full screen width, 120 dp tall and focusable so the EditText can take input.
        PopupWindow pepop = new PopupWindow(pl, ScreenUtils.getScreenWidth(), Utils.dp2px(mContext,120), true);
        // A background drawable is set so a touch outside closes the popup.
        pepop.setBackgroundDrawable(new ColorDrawable());
        // Drops down 3 px below the filter bar item that opened it.
        pepop.showAsDropDown(line3, 0, 3);
        pl.startAnimation(set);
        line3.setTag(pepop);
    }

    /**
     * Order-number filter popup, built like showpop3 but stored in line2's tag.
     */
    public void showpop2(){
        View pl= View.inflate(mContext,R.layout.pop_dingdanhao_layout,null);
        EditText ed1= pl.findViewById(R.id.ed1);
        Button but1= pl.findViewById(R.id.but1);
        ImageView img1= pl.findViewById(R.id.img1);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every loaded row adds its order number, duplicates included.
                List<String> list = new ArrayList<>();
                for (dingdanBean d : datalist) {
                    list.add(d.getOrderNum());
                }
                Utils.showPopupWindow(mContext, ed1, list, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ed1.setText((String) parent.getItemAtPosition(position));
                        ((PopupWindow) ed1.getTag()).dismiss();
                    }
                }, null);
            }
        });
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(mContext,"请输入单号");
                }else {
                    // Type 1 with only the order number kept.
                    type=1;
                    orderNum=ed1.getText().toString();
                    startTime=null;
                    endTime=null;
                    tzName=null;
                    sx();
                    ((PopupWindow) line2.getTag()).dismiss();
                }
            }
        });
        AlphaAnimation macl = new AlphaAnimation(0, 1);
        macl.setDuration(300);
        macl.setFillAfter(true);
        ScaleAnimation macle = new ScaleAnimation(1, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF ,0.0f
        );
        macle.setDuration(500);
        macl.setFillAfter(true);
        final AnimationSet set = new AnimationSet(true);
        set.addAnimation(macl);
        set.addAnimation(macle);
        PopupWindow pepop = new PopupWindow(pl, ScreenUtils.getScreenWidth(), Utils.dp2px(mContext,120), true);
        pepop.setBackgroundDrawable(new ColorDrawable());
        pepop.showAsDropDown(line2, 0, 3);
        pl.startAnimation(set);
        line2.setTag(pepop);
    }

    /**
     * Date range popup; it is rebuilt each time a date is picked, so it pre-fills both fields from
     * startTime and endTime.
     */
    public void showpop1(){
        View pl= View.inflate(mContext,R.layout.pop_riqi_layout,null);
        TextView text1= pl.findViewById(R.id.text1);
        TextView text2= pl.findViewById(R.id.text2);
        Button but1= pl.findViewById(R.id.but1);
        if (!TextUtils.isEmpty(startTime)){
            text1.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            text2.setText(endTime);
        }
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PopupWindow) line1.getTag()).dismiss();
                Utils.ShowTimePicker(mContext, "开始日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        startTime = sf.format(date);
                        text1.setText(startTime);
                        showpop1();
                    }

                });
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PopupWindow) line1.getTag()).dismiss();
                Utils.ShowTimePicker(mContext, "结束日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime = sf.format(date);
                        text2.setText(endTime);
                        showpop1();
                    }

                });
            }
        });
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates must be chosen before the query runs; the chosen dates stay in the
                // fields for the next opening.
                if (TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
                    ToastUtils.showToast(mContext,"请选择开始和结束日期");
                }else {
                    // Keeps the date range, clears the other filters and uses type 0.
                    orderNum =null;
                    tzName =null;
                    type=0;
                    sx();
                    ((PopupWindow) line1.getTag()).dismiss();
                }
            }
        });
        AlphaAnimation macl = new AlphaAnimation(0, 1);
        macl.setDuration(300);
        macl.setFillAfter(true);
        ScaleAnimation macle = new ScaleAnimation(1, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF ,0.0f
        );
        macle.setDuration(500);
        macl.setFillAfter(true);
        final AnimationSet set = new AnimationSet(true);
        set.addAnimation(macl);
        set.addAnimation(macle);
        PopupWindow pepop = new PopupWindow(pl, ScreenUtils.getScreenWidth(), Utils.dp2px(mContext,120), true);
        pepop.setBackgroundDrawable(new ColorDrawable());
        pepop.showAsDropDown(line1, 0, 3);
        pl.startAnimation(set);
        line1.setTag(pepop);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment2_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is still on screen when the fragment is destroyed.
        if(dia!=null&&dia.isShowing()){
            dia.dismiss();
        }
    }

    @Override
    public void showError(Throwable e, int tag) {
        // Both spinners are stopped on failure as well as success, so the list never stays stuck
        // loading.
        handleThrowable(e);
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (mPageUtils.getCurrentPageForString() > 1) {
            mPageUtils.prePage();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pages are 1-based: with maxpage 3, pages 2 and 3 are fetched and a further pull shows
        // the no-more toast and locks load-more.
        if (mPageUtils.getCurrentPageForString() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * The page is reset before postData so the request asks for page 1, and the old rows vanish at
     * once rather than when the response arrives.
     */
    private void sx(){
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh drops every active filter and reloads the full list.
        type=0;
        startTime=null;
        endTime=null;
        orderNum=null;
        tzName=null;
        sx();
    }

    public void postData() {
        // Keys and values are passed alternately; page, page size, user id and type are always
        // sent.
        Map<String, String> mp = Utils.getmp("pageNo",
                mPageUtils.getCurrentPageForString() + "", "pageSize", pageSize + "","uid", cacheUtils.getUid(),"type",type+"");
        // Each optional filter is sent only when non-empty, so a cleared filter leaves no key in
        // the request.
        if(!TextUtils.isEmpty(startTime)){
            mp.put("startTime",startTime);
        }
        if(!TextUtils.isEmpty(endTime)){
            mp.put("endTime",endTime);
        }
        if(!TextUtils.isEmpty(orderNum)){
            mp.put("orderNum",orderNum);
        }
        if(!TextUtils.isEmpty(tzName)){
            mp.put("tzName",tzName);
        }
        // The string daRe names the method below that takes the response.
        mPresenter.urldata(new BaseObjectBean(), "sjhhlb", mp, "daRe", false);
    }

    /**
     * Merges one page of results into the list and switches between the list and the empty-state
     * tips.
     */
    public void daRe(BaseObjectBean<BaseObjectListBean<dingdanBean>> data) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Rounds up: a count of 2500 gives 2 + 1 = 3 pages, a count of 2000 gives 2, and a count
        // of 0 gives 0.
        maxpage = data.getData().getCount() / pageSize + (data.getData().getCount() % pageSize > 0 ? 1 : 0);
        if (data.getData().getList().size() > 0) {
            for (dingdanBean x : data.getData().getList()) {
                // Rows already present, as judged by dingdanBean.equals, are skipped, so a
                // repeated page adds nothing twice.
                if (!datalist.contains(x)) {
                    datalist.add(x);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // With no rows the loading view shows its empty tip with the given text; otherwise the tip
        // is hidden.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否扫码成功
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            smjg_Activity.launch(mContext,result);
        }
    }
}
