/*
 * Lists tuanzhangBean entries for the signed-in uid in a single request, with the total shown in
 * text1 and a SearchView that filters by key. initData loads on start. Submitting a non-empty
 * query sets key and reloads; clearing the query resets key and reloads everything. daRe keeps the
 * returned list for the img1 button, which hands it to the map screen, and tapping a row opens
 * that entry's order list. A failed load closes the screen through showError.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myAdapter.tuanzhang_Adapter;
import com.elvora.yiguanjia.myBean.BaseObjectBean;
import com.elvora.yiguanjia.myBean.BaseObjectListBean;
import com.elvora.yiguanjia.myBean.tuanzhangBean;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.util.ToastUtils;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;

import java.util.ArrayList;
import java.util.Map;

public class tuanzhang_list_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.searchinput)
    SearchView searchinput;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    tuanzhang_Adapter adapter;

    /**
     * Search text from the last submit; when it is null or empty, loaddata sends no key filter.
     */
    String key;

    /**
     * Last list from daRe, the same object handed to the adapter; the map button needs it to be
     * non-empty.
     */
    ArrayList<tuanzhangBean> list;


    public static void launch(Context context) {
        Intent intent = new Intent(context, tuanzhang_list_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuanzhang_list_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The SearchView's inner text field and plate are found by framework id names;
        // getIdentifier yields 0 when a name is absent, hence the null checks before restyling.
        int searchSrcTextId = searchinput.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchEditText = searchinput.findViewById(searchSrcTextId);
        if (searchEditText != null) {
            searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        int plateId = searchinput.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View plateView = searchinput.findViewById(plateId);
        if (plateView != null) {
            // Clearing the plate background removes the default drawable behind the query text.
            plateView.setBackground(null);
        }
        searchinput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // 当点击搜索按钮时触发该方法
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (TextUtils.isEmpty(query)) {
                    ToastUtils.showToast(tuanzhang_list_Activity.this, "请输入搜索内容");
                    // An empty submit only warns, and key and the list stay as they were.
                    return false;
                }
                tuanzhang_list_Activity.this.key = query;
                loaddata();
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            // 当搜索内容改变时触发该方法
            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not search; only clearing the field resets the filter and reloads
                // the full list.
                if (TextUtils.isEmpty(newText)) {
                    key = null;
                    loaddata();
                }
                return false;
            }
        });

        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; daRe fills it through setNewData.
        adapter = new tuanzhang_Adapter(null);
        myrecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tuanzhangBean bean = (tuanzhangBean) adapter.getItem(position);
                // Opens the order list for the tapped entry's id.
                tuanzhang_dingdan_list_Activity.launch(tuanzhang_list_Activity.this,bean.getId());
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
        loaddata();
    }

    @OnClick({R.id.img1})
    public void clickView(final View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img1:
                // The map screen closes itself on an empty list, so it opens only after daRe has
                // returned rows.
                if (list != null && list.size()>0){
                    tuanzhang_list_map_Activity.launch(this,list);
                }
                break;
        }
    }

    private void loaddata() {
        // Asking for page 1 with pageSize 10000 fetches the whole list in one call, so this screen
        // has no paging; the uid comes from cacheUtils, not from an intent.
        Map<String, String> map = Utils.getmp("uid", cacheUtils.getUid(), "pageNo", "1", "pageSize", "10000");
        if (!TextUtils.isEmpty(key)) {
            map.put("key", key);
        }
        // Tag 1 marks this request, so showError closes the screen when it fails.
        mPresenter.urldata(new BaseObjectBean<>(), "tzlb", map, "daRe", true, 1);
    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // A failed load with tag 1 closes the screen; other tags only get the default error
        // handling.
        if (tag == 1) {
            finish();
        }
    }


    public void daRe(BaseObjectBean<BaseObjectListBean<tuanzhangBean>> re) {
        // The list and count are replaced wholesale, so a search result fully replaces the
        // previous contents.
        list = re.getData().getList();
        adapter.setNewData(re.getData().getList());
        text1.setText("" + re.getData().getCount());
    }

}
