/*
 * Tests a task's goods list, its return screen with photo uploads, and the barcode scan flow, each
 * against the test server's orders. Helpers act the way a driver would: openTask from HomeJobsTest
 * reaches a task's goods, choose ticks rows by order number, pick answers the photo picker, and
 * scan runs the capture screen and hands its result back. Results are checked on screen through
 * toasts and finishing activities, and on the server through each order's status and fields. The
 * last two tests cover refusals: a failed server answer, and upload checks that stop before
 * sending.
 */
package com.elvora.yiguanjia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.yiguanjia.myActivity.MainActivity;
import com.elvora.yiguanjia.myActivity.huowumingxi_Activity;
import com.elvora.yiguanjia.myActivity.myCaptureActivity;
import com.elvora.yiguanjia.myActivity.smjg_Activity;
import com.elvora.yiguanjia.myActivity.tuihui_Activity;
import com.elvora.yiguanjia.myFragment.fragment2;
import com.elvora.yiguanjia.presenter.myPresenter;
import com.google.gson.JsonObject;
import com.king.zxing.CaptureFragment;
import com.lixin.commonlibrary.base.BaseCommonMvpActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.elvora.yiguanjia.HomeJobsTest.count;
import static com.elvora.yiguanjia.HomeJobsTest.frag;
import static com.elvora.yiguanjia.HomeJobsTest.home;
import static com.elvora.yiguanjia.HomeJobsTest.main;
import static com.elvora.yiguanjia.HomeJobsTest.openTask;
import static com.elvora.yiguanjia.HomeJobsTest.tabs;
import static com.elvora.yiguanjia.HomeJobsTest.tasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A task's goods and the scan, and the rules under them: failed answers, upload checks. */
@Config(qualifiers = "w360dp-h800dp")
public class GoodsJobsTest extends JobTest {

    /**
     * A fresh folder per test holds the photo files, and its root also names the files that are
     * never created.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Reads the status field of the server's record for that order id.
     */
    private static int status(String order) {
        return record("orders", order).get("status").getAsInt();
    }

    /** Ticks the check box of the row showing that order number. */
    private static void choose(Activity a, String orderNum) {
        RecyclerView rv = a.findViewById(R.id.myrecycle);
        // Rows are matched by their whole text, so the first row containing the number wins, and a
        // number found in no row fails the test.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text(row(rv, i)).contains(orderNum)) {
                tap(row(rv, i).findViewById(R.id.check));
                return;
            }
        }
        fail("no row " + orderNum);
    }

    private static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    @Test
    public void loadingTaskLoadsChosenOrders() {
        MainActivity a = main();
        huowumingxi_Activity h = openTask(a, 0);
        // Task t1 has two orders. With none ticked, the load button refuses, and with two ticked,
        // the return button refuses because it takes one order only.
        waitFor(() -> count(root(h)) == 2);
        assertEquals("确定装货", str(root(h), R.id.but1));
        tap(h.findViewById(R.id.but1));
        assertEquals("请选择订单", toast());
        choose(h, "YGJ100001");
        choose(h, "YGJ100002");
        tap(h.findViewById(R.id.but2));
        assertEquals("只能选择一个订单", toast());
        // the leader's phone dials, the address opens a map
        tap(h.findViewById(R.id.line1));
        // The dial intent carries the leader's number as a tel: URI, and the address intent's data
        // starts with geo: and the coordinates.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        tap(h.findViewById(R.id.text3));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString()
                .startsWith("geo:30.278,120.13"));
        // load both
        tap(h.findViewById(R.id.but1));
        // Loading ends the screen with a toast and moves both chosen orders to status 3 on the
        // server.
        waitFor(h::isFinishing);
        assertEquals("操作成功", toast());
        assertEquals(3, status("o1"));
        assertEquals(3, status("o2"));
        // t1 left the loading tasks
        View zc = tasks(a, 0).getView();
        ((SmartRefreshLayout) zc.findViewById(R.id.refresh_lay)).autoRefresh();
        // After a refresh, the loading list is down from three tasks to two, and its first row no
        // longer names t1's leader 王丽.
        waitFor(() -> count(zc) == 2);
        assertFalse(text(row(zc.findViewById(R.id.myrecycle), 0)).contains("王丽"));
    }

    @Test
    public void deliveryTaskDeliversChosenOrder() {
        huowumingxi_Activity h = openTask(main(), 1);
        // The first delivery task has one order. Delivering it moves o6 to status 5, while o1,
        // which was not chosen here, stays at 2.
        waitFor(() -> count(root(h)) == 1);
        assertEquals("确定配送", str(root(h), R.id.but1));
        choose(h, "YGJ100006");
        tap(h.findViewById(R.id.but1));
        waitFor(h::isFinishing);
        assertEquals(5, status("o6"));
        assertEquals(2, status("o1"));
    }

    /** From t1's loading task, o1 chosen, 退回 opens the return screen. */
    private tuihui_Activity returnScreen() {
        huowumingxi_Activity h = openTask(main(), 0);
        waitFor(() -> count(root(h)) == 2);
        choose(h, "YGJ100001");
        tap(h.findViewById(R.id.but2));
        return next(h, tuihui_Activity.class);
    }

    /** The photo grid's add tile opens the picker; it answers with these files. */
    private static void pick(tuihui_Activity t, String... paths) {
        RecyclerView grid = t.findViewById(R.id.myrecycle);
        // The add tile is the grid's last item, so with n photos it sits at index n. The picker is
        // started for a result with request code 101.
        tap(row(grid, grid.getAdapter().getItemCount() - 1));
        ShadowActivity.IntentForResult req = shadowOf(t).getNextStartedActivityForResult();
        assertEquals(101, req.requestCode);
        // Each path serves as both the path and the compressed path of its LocalMedia, so the
        // screen gets the same file whichever one it reads.
        List<LocalMedia> list = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(p);
            m.setCompressPath(p);
            list.add(m);
        }
        shadowOf(t).receiveResult(req.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    private String photo(String name) throws Exception {
        // The bytes only make the file exist and be non-empty; the upload check tested below
        // refuses paths with no file behind them.
        File f = tmp.newFile(name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f.getPath();
    }

    @Test
    public void returnSendsReasonAndPhotos() throws Exception {
        tuihui_Activity t = returnScreen();
        // The checks run in order, photos first and then the reason, so with neither given only
        // the photo message shows.
        tap(t.findViewById(R.id.but1));
        assertEquals("请上传照片", toast());
        pick(t, photo("a.png"), photo("b.png"));
        // Picking starts an upload, and the test waits for its dialog to close before going on.
        waitFor(() -> dialog() == null);
        tap(t.findViewById(R.id.but1));
        assertEquals("请输入退回原因", toast());
        ((EditText) t.findViewById(R.id.ed1)).setText("衣物破损");
        tap(t.findViewById(R.id.but1));
        waitFor(t::isFinishing);
        assertEquals("操作成功", toast());
        // The return sets o1's back to 1 and stores the reason, keeps its status at 2, and joins
        // the uploaded names with '|'. Each name is a server file named up, digits, an underscore
        // and the original name.
        JsonObject o1 = record("orders", "o1");
        assertEquals(1, o1.get("back").getAsInt());
        assertEquals("衣物破损", o1.get("backReason").getAsString());
        String pics = o1.get("backPic").getAsString();
        assertTrue(pics, pics.matches(server.baseUrl() + "files/up\\d+_a\\.png\\|" + server.baseUrl() + "files/up\\d+_b\\.png"));
        assertEquals(2, status("o1"));
    }

    /** Scans code with the scan button of that page and opens the result it gives. */
    private static smjg_Activity scan(MainActivity a, View page, String code) {
        // The scan button must start myCaptureActivity for a result. The test builds that activity
        // from the same intent and feeds the code straight to its CaptureFragment, with no camera
        // involved.
        tap(page.findViewById(R.id.sys));
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(myCaptureActivity.class.getName(), req.intent.getComponent().getClassName());
        myCaptureActivity c = Robolectric.buildActivity(myCaptureActivity.class, req.intent).setup().get();
        ((CaptureFragment) c.getSupportFragmentManager().findFragmentById(R.id.myframe)).onScanResult(code);
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // The capture screen's result intent is handed back to the main activity, which must then
        // open smjg_Activity for the order found.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        return next(a, smjg_Activity.class);
    }

    /** Confirms the dialog a tap on that button opens. */
    private static void confirm(View button) {
        tap(button);
        confirm();
    }

    @Test
    public void scanLoadsOrDeliversTheOrder() {
        MainActivity a = main();
        // 司机核货's scan: o1 (团长已收衣) is loaded
        tabs(a).setCurrentTab(1);
        // The second tab's fragment2 has its own scan button; for o1 only the load button shows.
        smjg_Activity s = scan(a, frag(a.getSupportFragmentManager().getFragments(), fragment2.class, 0).getView(), "YGJ100001");
        waitFor(() -> str(root(s), R.id.text2).equals("YGJ100001"));
        assertEquals("王丽", str(root(s), R.id.text1));
        assertEquals(View.GONE, s.findViewById(R.id.but2).getVisibility());
        confirm(s.findViewById(R.id.but1));
        waitFor(s::isFinishing);
        assertEquals(3, status("o1"));
        // home's scan: o6 (清洗中) is delivered
        tabs(a).setCurrentTab(0);
        // Home's scan button leads to the same result screen. For o6 only the delivery button
        // shows, and confirming moves o6 to status 5.
        smjg_Activity s2 = scan(a, home(a).getView(), "YGJ100006");
        waitFor(() -> s2.findViewById(R.id.but2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s2.findViewById(R.id.but1).getVisibility());
        confirm(s2.findViewById(R.id.but2));
        waitFor(s2::isFinishing);
        assertEquals(5, status("o6"));
        // an unknown number
        smjg_Activity s3 = scan(a, home(a).getView(), "YGJ999999");
        waitFor(s3::isFinishing);
        assertEquals("无结果", toast());
    }

    @Test
    public void failedAnswerShowsServerMessageAndChangesNothing() {
        huowumingxi_Activity h = openTask(main(), 0);
        waitFor(() -> count(root(h)) == 2);
        // o2 was loaded meanwhile
        record("orders", "o2").addProperty("status", 3);
        choose(h, "YGJ100001");
        choose(h, "YGJ100002");
        // Loading both fails as one request: the server's message reaches the toast, o1 keeps
        // status 2 although it could be loaded on its own, and the screen stays open.
        tap(h.findViewById(R.id.but1));
        // the server's message, through showError (utilcode's toast: its text view's line)
        waitFor(() -> "订单 YGJ100002 当前为送往洗衣中心，不能装车".equals(toast()));
        assertEquals(2, status("o1"));
        assertFalse(h.isFinishing());
    }

    @Test
    public void uploadChecksReportTheCallersTag() throws Exception {
        tuihui_Activity t = returnScreen();
        RecyclerView grid = t.findViewById(R.id.myrecycle);
        pick(t, photo("a.png"));
        waitFor(() -> dialog() == null);
        // One photo plus the add tile gives two items.
        assertEquals(2, grid.getAdapter().getItemCount());
        // a batch with a missing file: refused before sending, its 2 photos (tag 12) taken off again
        pick(t, photo("b.png"), tmp.getRoot() + "/gone.png");
        // Two items again: the photo picked earlier stays, and only this batch is removed.
        assertEquals("文件不存在", toast());
        assertEquals(2, grid.getAdapter().getItemCount());
        // mPresenter is a private field of BaseCommonMvpActivity, so reflection reads it to call
        // the upload methods directly with chosen tags.
        Field f = BaseCommonMvpActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        myPresenter p = (myPresenter) f.get(t);
        // an empty batch (tag 10: nothing to take off); the messages are the checks' own, no answer's
        p.uploadfiles(Collections.emptyList(), "imgsRe", true, 10);
        assertEquals("文件路径不能为空", toast());
        assertEquals(2, grid.getAdapter().getItemCount());
        // one missing file, tag 11: the last photo taken off
        int toasts = ShadowToast.shownToastCount();
        p.uploadfile(tmp.getRoot() + "/gone.png", "imgsRe", true, 11);
        // Exactly one new toast shows the single-file check's message, and the grid drops from two
        // items to one, leaving only the add tile.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("文件不存在", toast());
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
