/*
 * Home screen with a banner of images, three summary counts, a rotating line of notice titles,
 * five tappable entries and a two-page pager of task lists. Data is requested through
 * mPresenter.urldata, whose last string matches a public method here (lbtRe, sysjRe, ggRe). The
 * banner loads once in initData, while the counts and notices load again on every onResume. Each
 * pager page is a fragment1_1 that reports its total back through setnum, which rewrites the
 * matching tab's label. A scan started from the sys entry comes back through onActivityResult with
 * request code 100.
 */
package com.elvora.yiguanjia.myFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.king.zxing.CameraScan;
import com.elvora.yiguanjia.App;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myActivity.dangyuedingdan_Activity;
import com.elvora.yiguanjia.myActivity.gonggao_Activity;
import com.elvora.yiguanjia.myActivity.jinridingdan_list_Activity;
import com.elvora.yiguanjia.myActivity.myCaptureActivity;
import com.elvora.yiguanjia.myActivity.smjg_Activity;
import com.elvora.yiguanjia.myActivity.tuanzhang_list_Activity;
import com.elvora.yiguanjia.myAdapter.PageAdapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.bltBean;
import com.elvora.yiguanjia.myBean.gonggaoBean;
import com.elvora.yiguanjia.myBean.sysjBean;
import com.elvora.yiguanjia.myInterface.renwu_num_Interface;
import com.elvora.yiguanjia.myView.CustomTextSwitcher;
import com.elvora.yiguanjia.util.GlideRoundTransforms;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class fragment1 extends BaseFragment implements renwu_num_Interface {
    @Override
    protected int getTitleBar() {
        return 0;
    }

    @BindView(R.id.frag_page)
    ViewPager frag_page;
    /**
     * Both pages get this fragment as their renwu_num_Interface, so indexes 0 and 1 here are also
     * the tab indexes they pass to setnum.
     */
    List<fragment1_1> flist;
    /**
     * Titles handed to PageAdapter, one per page in flist order.
     */
    String[] sr = new String[]{"装车任务", "配送任务"};
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.gg)
    CustomTextSwitcher gg;

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        flist = new ArrayList<>();
        flist.add(new fragment1_1(0, this));
        flist.add(new fragment1_1(1, this));
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        frag_page.setAdapter(new PageAdapter(getChildFragmentManager(), flist, Arrays.asList(sr)));
        // Passing false keeps TabLayout from rebuilding its tabs when the adapter's data changes,
        // so labels written by setnum are not reset.
        tab_layout.setupWithViewPager(frag_page, false);
        // Keeps both pages alive, so each keeps its list and the count it last wrote into its tab.
        frag_page.setOffscreenPageLimit(2);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner items are cast to bltBean here, so whatever is passed to banner.update
                // must be a list of bltBean.
                bltBean bltBean = (bltBean) path;
                Glide.with(App.getInstance()).load(bltBean.getPic()).apply(
                        new RequestOptions().dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .transform(new GlideRoundTransforms(10))//圆角
                                .placeholder(R.drawable.drawable_normal_divider).error(R.drawable.drawable_normal_divider)
                ).into(imageView);
            }
        });
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setDelayTime(2000);
        // Started with no images; lbtRe fills it when the request from initData answers.
        banner.start();
        gg.setInAnimation(R.anim.dialog_enter);
        gg.setOutAnimation(R.anim.dialog_exit);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBar(false);
        }
    }

    @OnClick({R.id.sys, R.id.line1, R.id.line2, R.id.line3, R.id.line4})
    public void clickView(View view) {
        // Clicks are ignored whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.sys:
                Intent intent = new Intent(mContext, myCaptureActivity.class);
                // Request code 100 is the one onActivityResult checks before reading the scan
                // text.
                startActivityForResult(intent, 100);
                break;
            case R.id.line1://公告
                gonggao_Activity.launch(mContext);
                break;
            case R.id.line2://所有团
                tuanzhang_list_Activity.launch(mContext);
                break;
            case R.id.line3://今日订单
                jinridingdan_list_Activity.launch(mContext);
                break;
            case R.id.line4://当月订单
                dangyuedingdan_Activity.launch(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment1_layout;
    }

    @Override
    public void initData() {
        // Runs once per view; the string "lbtRe" matches the handler below that feeds the banner.
        mPresenter.urldata(new BaseObjectBean(), "lbt", null, "lbtRe");
    }

    public void lbtRe(BaseObjectBean<ArrayList<bltBean>> listBaseObjectBean) {
        banner.update(listBaseObjectBean.getData());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts and notices are requested on every resume, so returning from any of the launched
        // screens shows fresh figures.
        mPresenter.urldata(new BaseObjectBean(), "sysj", Utils.getmp("uid", cacheUtils.getUid()), "sysjRe");
        mPresenter.urldata(new BaseObjectBean(), "gg", Utils.getmp("pageNo", "1", "pageSize", "10"), "ggRe");
    }

    public void sysjRe(BaseObjectBean<sysjBean> bean) {
        // Appending an empty string makes a String, so setText(CharSequence) is used; setText with
        // a bare int would look the number up as a string resource id.
        text1.setText(bean.getData().getTzCount() + "");
        text2.setText(bean.getData().getTodayOrderCount() + "");
        text3.setText(bean.getData().getMonthOrderCount() + "");
    }

    public void ggRe(BaseObjectBean<BaseObjectListBean<gonggaoBean>> bean) {
        // An empty list leaves the switcher as it was, still showing any titles from an earlier
        // reply.
        if (bean.getData().getList().size() > 0) {
            List<String> list = new ArrayList<>();
            for (gonggaoBean item : bean.getData().getList()) {
                list.add(item.getTitle());
            }
            gg.bindData(list);
            gg.startSwitch(4000);
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result for another request code, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String scanResult = data.getStringExtra(CameraScan.SCAN_RESULT);
            smjg_Activity.launch(mContext, scanResult);
        }
    }

    @Override
    public void setnum(int index, CharSequence num) {
        // getTabAt returns null for an index with no tab, and in that case the text is dropped.
        TabLayout.Tab tab = tab_layout.getTabAt(index);
        if (tab != null) {
            tab.setText(num);
        }
    }
}
