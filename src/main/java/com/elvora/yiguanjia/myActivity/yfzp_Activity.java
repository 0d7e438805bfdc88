/*
 * Displays up to three groups of images, each passed as one "|"-joined string extra. For each
 * group, an empty or missing string hides its LinearLayout. Otherwise its RecyclerView gets a
 * four-column grid with 10dp spacing and an img_adapter over the split items. Nothing is fetched;
 * the screen shows only what the caller passes.
 */
package com.elvora.yiguanjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myAdapter.img_adapter;
import com.elvora.yiguanjia.utils.Utils;

import java.util.Arrays;

public class yfzp_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.recycle1)
    RecyclerView recycle1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.recycle3)
    RecyclerView recycle3;

    /**
     * Each argument is a list of image references joined with "|", and any of them may be null or
     * empty to hide that section.
     */
    public static void launch(Context con,String imgs1,String imgs2,String imgs3){
        Intent it = new Intent(con,yfzp_Activity.class);
        it.putExtra("imgs1",imgs1);
        it.putExtra("imgs2",imgs2);
        it.putExtra("imgs3",imgs3);
        con.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yfzp_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        String imgs1 = getIntent().getStringExtra("imgs1");
        // TextUtils.isEmpty covers both a missing extra and an empty string.
        if(TextUtils.isEmpty(imgs1)){
            ll1.setVisibility(View.GONE);
        }else {
            // With four columns, 6 images fill one full row and two cells of the next.
            recycle1.setLayoutManager(new GridLayoutManager(this, 4,RecyclerView.VERTICAL,false));
            recycle1.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 10), Utils.dp2px(this, 10)));
            // Arrays.asList gives a fixed-size view of the split array; "a|b|c" becomes three
            // items. The "\\|" escape is needed because split takes a regex.
            recycle1.setAdapter(new img_adapter(this,Arrays.asList(imgs1.split("\\|"))));
        }
        String imgs2 = getIntent().getStringExtra("imgs2");
        if(TextUtils.isEmpty(imgs2)){
            ll2.setVisibility(View.GONE);
        }else {
            // This two-argument form is also vertical and not reversed, so all three grids lay out
            // the same way.
            recycle2.setLayoutManager(new GridLayoutManager(this, 4));
            recycle2.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 10), Utils.dp2px(this, 10)));
            recycle2.setAdapter(new img_adapter(this,Arrays.asList(imgs2.split("\\|"))));
        }
        String imgs3 = getIntent().getStringExtra("imgs3");
        if(TextUtils.isEmpty(imgs3)){
            ll3.setVisibility(View.GONE);
        }else {
            recycle3.setLayoutManager(new GridLayoutManager(this, 4,RecyclerView.VERTICAL,false));
            recycle3.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 10), Utils.dp2px(this, 10)));
            recycle3.setAdapter(new img_adapter(this,Arrays.asList(imgs3.split("\\|"))));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }
}
