/*
 * Tests the driver's main screen and what home shows: the update dialog, the push registration id,
 * bottom tab switching, home's counters, banner, notice line and task lists, and the paged notice
 * list with its detail page. Its static helpers are shared with GoodsJobsTest: main logs in as d1
 * and opens MainActivity; frag, home, tasks and tabs find fragments and views inside it; openTask
 * taps home's first task of a type. Expected values are read from the test server's records where
 * possible, so the checks follow the seeded data.
 */
package com.elvora.yiguanjia;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.yiguanjia.myActivity.MainActivity;
import com.elvora.yiguanjia.myActivity.gonggao_Activity;
import com.elvora.yiguanjia.myActivity.huowumingxi_Activity;
import com.elvora.yiguanjia.myActivity.webviewActivity;
import com.elvora.yiguanjia.myFragment.fragment1;
import com.elvora.yiguanjia.myFragment.fragment1_1;
import com.elvora.yiguanjia.myFragment.fragment2;
import com.elvora.yiguanjia.myFragment.fragment3;
import com.elvora.yiguanjia.myView.CustomTextSwitcher;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, home and the notices (on a phone tall enough for home's task list). */
@Config(qualifiers = "w360dp-h800dp")
public class HomeJobsTest extends JobTest {

    /** The main screen of driver d1, logged in. */
    static MainActivity main() {
        loginAs("d1");
        return open(MainActivity.class, null);
    }

    /** The nth fragment of that class in a fragment list. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T frag(List<Fragment> list, Class<T> cls, int nth) {
        for (Fragment f : list) {
            // Post-decrement counts matches only. With nth 1, the first fragment of the class
            // compares 1 with 0 and leaves nth at 0, so the second one is returned; other classes
            // never reach the decrement because && stops first.
            if (cls.isInstance(f) && nth-- == 0) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static fragment1 home(MainActivity a) {
        return frag(a.getSupportFragmentManager().getFragments(), fragment1.class, 0);
    }

    /** Home's loading (0) or delivery (1) task page. */
    static fragment1_1 tasks(MainActivity a, int type) {
        // The type picks by position among home's fragment1_1 children, so it depends on the
        // loading page being listed before the delivery page.
        return frag(home(a).getChildFragmentManager().getFragments(), fragment1_1.class, type);
    }

    /** The bottom tab bar (home has a tab_layout of its own). */
    static CommonTabLayout tabs(MainActivity a) {
        // The bar is found by position as the third child of the container holding fl_change, so
        // reordering that layout breaks the cast.
        return (CommonTabLayout) ((ViewGroup) a.findViewById(R.id.fl_change).getParent()).getChildAt(2);
    }

    /** Home's first task of that type (t1's) opens its goods list. */
    static huowumingxi_Activity openTask(MainActivity a, int type) {
        View page = tasks(a, type).getView();
        // The tasks arrive from the server after the page shows, so the test waits for at least
        // one row.
        waitFor(() -> count(page) > 0);
        tap(row(page.findViewById(R.id.myrecycle), 0));
        return next(a, huowumingxi_Activity.class);
    }

    static int count(View root) {
        return ((RecyclerView) root.findViewById(R.id.myrecycle)).getAdapter().getItemCount();
    }

    @Test
    public void mainScreenTabsPushIdAndUpdate() {
        MainActivity a = main();
        // the newer version's dialog, with its notes
        waitFor(() -> update() != null);
        String shown = text(update().getWindow().getDecorView());
        for (String s : new String[]{"发现新版本 V1.1.0", "优化装车与配送流程", "新增衣物照片上传", "修复已知问题"}) {
            assertTrue(shown, shown.contains(s));
        }
        // the push id reached the server
        String id = JPushInterface.getRegistrationID(a);
        waitFor(() -> record("drivers", "d1").has("deviceId"));
        assertEquals(id, record("drivers", "d1").get("deviceId").getAsString());

        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        Fragment f1 = frag(fs, fragment1.class, 0), f2 = frag(fs, fragment2.class, 0), f3 = frag(fs, fragment3.class, 0);
        // Only the current tab's fragment is visible; the others stay added but hidden, so each
        // switch checks all three.
        assertTrue(!f1.isHidden() && f2.isHidden() && f3.isHidden());
        CommonTabLayout tabs = tabs(a);
        tabs.setCurrentTab(1);
        // Idling the main looper lets the tab switch's fragment change run before the hidden
        // states are read.
        shadowOf(getMainLooper()).idle();
        assertTrue(f1.isHidden() && !f2.isHidden() && f3.isHidden());
        waitFor(() -> count(f2.getView()) > 0);
        assertTrue(text(row(f2.getView().findViewById(R.id.myrecycle), 0)).contains("YGJ1000"));
        tabs.setCurrentTab(2);
        shadowOf(getMainLooper()).idle();
        assertTrue(f1.isHidden() && f2.isHidden() && !f3.isHidden());
        // The profile shows the driver's name, and the phone number with its middle four digits
        // masked.
        waitFor(() -> str(f3.getView(), R.id.text1).equals("张师傅"));
        assertEquals("138****0001", str(f3.getView(), R.id.text2));
        tabs.setCurrentTab(0);
        shadowOf(getMainLooper()).idle();
        assertTrue(!f1.isHidden() && f2.isHidden() && f3.isHidden());
    }

    private static Dialog update() {
        // Returns the showing dialog whose text has the update heading, or null until one appears.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && text(d.getWindow().getDecorView()).contains("发现新版本")) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void homeCountersBannerNoticesAndTasks() {
        MainActivity a = main();
        View home = home(a).getView();
        // counters as the server counts them
        String today = LocalDate.now().toString();
        int day = 0, month = 0;
        for (JsonElement e : server.state().getAsJsonArray("orders")) {
            String created = e.getAsJsonObject().get("createDate").getAsString();
            day += created.startsWith(today) ? 1 : 0;
            month += created.startsWith(today.substring(0, 7)) ? 1 : 0;
        }
        waitFor(() -> str(home, R.id.text1).equals("5"));
        assertEquals(day + "", str(home, R.id.text2));
        assertEquals(month + "", str(home, R.id.text3));
        // banner: three pictures
        Banner banner = home.findViewById(R.id.banner);
        // The test waits for more than three children, but exactly three of them are ImageViews,
        // one per picture.
        waitFor(() -> banner.getChildCount() > 3);
        int pics = 0;
        for (int i = 0; i < banner.getChildCount(); i++) {
            pics += banner.getChildAt(i) instanceof android.widget.ImageView ? 1 : 0;
        }
        assertEquals(3, pics);
        // the notice line: newest title first, the next after 4 s
        CustomTextSwitcher gg = home.findViewById(R.id.gg);
        waitFor(() -> title(gg).equals(notice("n12")));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(notice("n11"), title(gg));

        // task tabs and their lists
        TabLayout tl = home.findViewById(R.id.tab_layout);
        // Each tab title carries its list's count, 3 loading and 2 delivery tasks, which match the
        // rows of the two lists.
        waitFor(() -> "装车任务 3".equals(tl.getTabAt(0).getText() + "") && "配送任务 2".equals(tl.getTabAt(1).getText() + ""));
        View zc = tasks(a, 0).getView(), ps = tasks(a, 1).getView();
        assertEquals(3, count(zc));
        assertEquals(2, count(ps));
        RecyclerView zcList = zc.findViewById(R.id.myrecycle);
        assertTrue(text(row(zcList, 0)).contains("王丽  13900000001"));
        assertTrue(text(row(ps.findViewById(R.id.myrecycle), 1)).contains("赵敏"));
        // refresh: t2's only order was loaded meanwhile
        record("orders", "o3").addProperty("status", 3);
        SmartRefreshLayout refresh = zc.findViewById(R.id.refresh_lay);
        refresh.autoRefresh();
        // The refresh must pick up the server change: the loading tab's title and list both drop
        // from 3 to 2.
        waitFor(() -> "装车任务 2".equals(tl.getTabAt(0).getText() + ""));
        assertEquals(2, count(zc));
        // All the tasks fit on one page, so load-more only reports that there is no more and adds
        // nothing.
        refresh.autoLoadMore();
        assertEquals("没有更多了", toast());
        assertEquals(2, count(zc));
        failedRefreshClears(zc);

        // turned: each task page comes back with its own type and reports its count
        MainActivity b = (MainActivity) recreated();
        TabLayout again = home(b).getView().findViewById(R.id.tab_layout);
        waitFor(() -> "装车任务 2".equals(again.getTabAt(0).getText() + "") && "配送任务 2".equals(again.getTabAt(1).getText() + ""));
        // a task opens its goods list
        huowumingxi_Activity h = openTask(b, 0);
        // The goods screen shows t1's leader at once, while its two orders arrive later.
        assertEquals("王丽", str(h.findViewById(android.R.id.content), R.id.text1));
        waitFor(() -> count(h.findViewById(android.R.id.content)) == 2);
    }

    private static String title(CustomTextSwitcher gg) {
        return ((TextView) gg.getCurrentView()).getText().toString();
    }

    private static String notice(String id) {
        return record("notices", id).get("title").getAsString();
    }

    @Test
    public void noticesPageAndOpen() {
        MainActivity a = main();
        tap(home(a).getView().findViewById(R.id.line1));
        gonggao_Activity g = next(a, gonggao_Activity.class);
        View root = g.findViewById(android.R.id.content);
        // The first page holds 10 notices. A load-more made while offline fails, and the next one
        // still brings page two's remaining 2, for 12 in all.
        waitFor(() -> count(root) == 10);
        SmartRefreshLayout refresh = g.findViewById(R.id.refresh_lay);
        // a load-more that fails asks for the same page next time
        offline(refresh::autoLoadMore);
        refresh.autoLoadMore();
        waitFor(() -> count(root) == 12);
        refresh.autoLoadMore();
        assertEquals("没有更多了", toast());
        RecyclerView rv = g.findViewById(R.id.myrecycle);
        // The list runs newest first: row 0 is n12 and row 11 is n1.
        assertTrue(text(row(rv, 0)).contains(notice("n12")));
        assertTrue(text(row(rv, 11)).contains(notice("n1")));
        // the newest notice opens its text
        tap(row(rv, 0));
        // The detail screen does not start at once, so the test waits until a started activity is
        // queued.
        waitFor(() -> shadowOf(g).peekNextStartedActivity() != null);
        webviewActivity w = next(g, webviewActivity.class);
        assertEquals(notice("n12"), ((TitleBar) w.findViewById(R.id.titlebar)).getTitleView().getText().toString());
        // The notice's HTML is loaded as data and must equal the record's content exactly.
        String html = shadowOf((WebView) w.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertEquals(record("notices", "n12").get("content").getAsString(), html);
        assertFalse(w.isFinishing());
        failedRefreshClears(root);
    }
}
