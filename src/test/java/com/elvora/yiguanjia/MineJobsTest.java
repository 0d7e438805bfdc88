/*
 * Tests the 我的 tab of the main screen and the screens it opens: profile editing, messages,
 * feedback, settings, customer service and logout, plus paging of the message lists. Each result
 * is checked against the server's stored records. mine() logs in as d1, builds MainActivity,
 * switches to fragment3's tab and waits for the profile to load. It keeps the controller in a
 * field so tests can pause and resume the screen or read the activities it started. pageCount uses
 * open() instead, so that recreated() can turn that screen and check that each tab reloads its own
 * list.
 */
package com.elvora.yiguanjia;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.yiguanjia.myActivity.MainActivity;
import com.elvora.yiguanjia.myActivity.gengduoshezhi_Activity;
import com.elvora.yiguanjia.myActivity.gerenziliao_Activity;
import com.elvora.yiguanjia.myActivity.login_Activity;
import com.elvora.yiguanjia.myActivity.pingtaikefu_Activity;
import com.elvora.yiguanjia.myActivity.webviewActivity;
import com.elvora.yiguanjia.myActivity.xiaoxi_Activity;
import com.elvora.yiguanjia.myActivity.yijianfankui_Activity;
import com.elvora.yiguanjia.myFragment.fragment3;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 and the page count. */
public class MineJobsTest extends JobTest {

    /**
     * Set by mine(). JUnit makes a new instance for each test, so it never carries over.
     */
    private ActivityController<MainActivity> controller;

    /** The main screen on its 我的 tab, once the profile has loaded. */
    private View mine() {
        loginAs("d1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View f = tab(controller.get(), fragment3.class);
        // The expected name appearing means the profile request has been answered.
        waitFor(() -> str(f, R.id.text1).equals("张师傅"));
        return f;
    }

    @Test
    public void profileAndEditing() throws Exception {
        View f = mine();
        assertEquals("138****0001", str(f, R.id.text2));
        // The cached icon is a full URL under the server's files path.
        assertEquals(server.baseUrl() + "files/avatar.png", cacheUtils.getinfoBean().getIcon());

        tap(f.findViewById(R.id.line1));
        Activity edit = next(controller.get(), gerenziliao_Activity.class);
        EditText name = edit.findViewById(R.id.ed1);
        assertEquals("张师傅", name.getText().toString());
        // The upload shows a dialog until it ends, hence the wait for no dialog below.
        pickPhotos(edit, edit.findViewById(R.id.img1), "avatar");
        waitFor(() -> dialog() == null);
        name.setText("张师傅2");
        tap(edit.findViewById(R.id.but1));
        // The edit screen finishes only once the save has gone through.
        waitFor(edit::isFinishing);
        JsonObject d1 = record("drivers", "d1");
        assertEquals("张师傅2", d1.get("nickName").getAsString());
        // The uploaded avatar is stored under files/up, replacing the original icon.
        assertTrue(d1.get("icon").getAsString().startsWith(server.baseUrl() + "files/up"));

        // Pausing and resuming makes the tab reload the profile, so both the name and the cached
        // icon follow the server.
        controller.pause().resume();
        waitFor(() -> str(f, R.id.text1).equals("张师傅2"));
        assertEquals(d1.get("icon").getAsString(), cacheUtils.getinfoBean().getIcon());
    }

    @Test
    public void messagesAndFeedback() throws Exception {
        View f = mine();
        tap(f.findViewById(R.id.img1));
        // Fragment 0 of xiaoxi_Activity holds the messages and fragment 1 the notices.
        List<Fragment> tabs = next(controller.get(), xiaoxi_Activity.class).getSupportFragmentManager().getFragments();
        RecyclerView messages = tabs.get(0).getView().findViewById(R.id.myrecycle);
        RecyclerView notices = tabs.get(1).getView().findViewById(R.id.myrecycle);
        // There are 3 messages, and 10 notices: the first page of 12.
        waitFor(() -> messages.getAdapter().getItemCount() == 3 && notices.getAdapter().getItemCount() == 10);
        assertTrue(text(row(messages, 0)).contains("订单 YGJ100001 已由团长收衣"));
        // Row 0 holds notice n12, and in pageCount row 11 holds n1, so the list runs from the
        // highest id down.
        assertTrue(text(row(notices, 0)).contains(record("notices", "n12").get("title").getAsString()));
        failedRefreshClears(tabs.get(0).getView());

        tap(f.findViewById(R.id.line2));
        Activity fk = next(controller.get(), yijianfankui_Activity.class);
        ((EditText) fk.findViewById(R.id.ed1)).setText("扫码偶尔失灵");
        RecyclerView grid = fk.findViewById(R.id.myrecycle);
        // Row 0 of the grid opens the picker. Two photos are returned, in order.
        pickPhotos(fk, row(grid, 0), "keep", "drop");
        waitFor(() -> dialog() == null);
        // The pic check below expects this delete to leave only the photo named keep.
        tap(row(grid, 1).findViewById(R.id.del));
        tap(fk.findViewById(R.id.but1));
        waitFor(fk::isFinishing);
        assertEquals("提交成功", toast());
        JsonArray all = server.state().getAsJsonArray("feedbacks");
        assertEquals(1, all.size());
        JsonObject fb = all.get(0).getAsJsonObject();
        assertEquals("d1", fb.get("uid").getAsString());
        assertEquals("扫码偶尔失灵", fb.get("content").getAsString());
        // the photo kept, not the one deleted from the grid
        String pic = fb.get("pic").getAsString();
        // The pattern allows no '|', so exactly one photo was sent, and its name ends in
        // _keep.png.
        assertTrue(pic, pic.matches("[^|]*_keep\\.png"));
    }

    @Test
    public void settings() throws Exception {
        View f = mine();
        // A 2048-byte file in the cache directory makes the shown cache size non-zero.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "glide.bin");
        Files.write(cache.toPath(), new byte[2048]);
        tap(f.findViewById(R.id.line3));
        Activity s = next(controller.get(), gengduoshezhi_Activity.class);
        View v = s.getWindow().getDecorView();
        assertEquals("V1.0.0", str(v, R.id.text1));
        // The size must start with a non-zero digit and end in KB or MB.
        assertTrue(str(v, R.id.text3), str(v, R.id.text3).matches("[1-9][0-9.]*[KM]B"));
        tap(s.findViewById(R.id.line3));
        // Clearing sets the size to 0B and removes the file.
        assertEquals("0B", str(v, R.id.text3));
        assertEquals("已清理", toast());
        assertFalse(cache.exists());

        tap(s.findViewById(R.id.line2));
        // the settings screen's own update dialog (not the loading one, nor the main screen's)
        waitFor(() -> dialog() != null && ((ContextWrapper) dialog().getContext()).getBaseContext() == s
                && text(dialog().getWindow().getDecorView()).contains("发现新版本 V1.1.0"));
        assertEquals("V1.1.0", str(v, R.id.text2));
        dialog().dismiss();
        // back from granting the install right to a screen the system re-created: no updater to resume
        Activity t = recreated();
        // Request code 10086 is delivered to the re-created screen. The test passes as long as
        // this does not throw.
        shadowOf(t).callOnActivityResult(10086, Activity.RESULT_OK, null);

        tap(t.findViewById(R.id.line4));
        // Confirming on line4 deletes the account: the d1 record is gone, the login screen opens
        // and the saved uid is empty.
        confirm();
        waitFor(() -> shadowOf(t).peekNextStartedActivity() != null);
        assertNull(record("drivers", "d1"));
        next(t, login_Activity.class);
        assertEquals("", cacheUtils.getUid());
    }

    @Test
    public void serviceAndLogout() {
        View f = mine();
        tap(f.findViewById(R.id.line4));
        Activity kf = next(controller.get(), pingtaikefu_Activity.class);
        assertEquals("400-800-1234", str(kf.getWindow().getDecorView(), R.id.text1));
        tap(kf.findViewById(R.id.line1));
        // The dial intent is started through the application, so it is read from the application's
        // shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // The array index doubles as the expected "type" extra: 0 for yhxy, 1 for ysxy.
        int[] links = {R.id.yhxy, R.id.ysxy};
        for (int type = 0; type < 2; type++) {
            tap(kf.findViewById(links[type]));
            Intent web = shadowOf(kf).getNextStartedActivity();
            assertEquals(webviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(type, web.getIntExtra("type", -1));
        }

        // deviceId is set on d1 after the login. Waiting for it means its removal below can
        // actually be seen.
        waitFor(() -> record("drivers", "d1").has("deviceId"));
        tap(f.findViewById(R.id.but1));
        confirm();
        next(controller.get(), login_Activity.class);
        // Logout removes deviceId from d1 and finishes the main screen.
        waitFor(() -> !record("drivers", "d1").has("deviceId"));
        assertTrue(controller.get().isFinishing());
        Activity again = Robolectric.buildActivity(login_Activity.class).setup().get();
        settle();
        // A fresh login screen starts nothing, so the saved login was cleared.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void pageCount() {
        loginAs("d1");
        // open() is used instead of mine() so that recreated() applies to this screen.
        FragmentActivity a = open(xiaoxi_Activity.class, null);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        // 12 notices at 10 a page: two pages, then no more
        View notices = tabs.get(1).getView();
        RecyclerView rv = notices.findViewById(R.id.myrecycle);
        SmartRefreshLayout refresh = notices.findViewById(R.id.refresh_lay);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Loading more fetches the second page, which brings the list to 12.
        refresh.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertTrue(text(row(rv, 11)).contains(record("notices", "n1").get("title").getAsString()));
        // A third page has nothing, so the toast shows and, after settle, the count stays at 12.
        refresh.autoLoadMore();
        assertEquals("没有更多了", toast());
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        // 3 messages: one page
        View messages = tabs.get(0).getView();
        waitFor(() -> ((RecyclerView) messages.findViewById(R.id.myrecycle)).getAdapter().getItemCount() == 3);
        // Resetting makes sure the toast checked next comes from the messages tab, not the notices
        // tab.
        ShadowToast.reset();
        ((SmartRefreshLayout) messages.findViewById(R.id.refresh_lay)).autoLoadMore();
        assertEquals("没有更多了", toast());
        // turned: each tab comes back with its own type
        List<Fragment> again = ((FragmentActivity) recreated()).getSupportFragmentManager().getFragments();
        // After re-creation, fragment 0 again lists 3 messages and fragment 1 lists 10 notices, so
        // neither tab takes the other's type.
        waitFor(() -> ((RecyclerView) again.get(0).getView().findViewById(R.id.myrecycle)).getAdapter().getItemCount() == 3
                && ((RecyclerView) again.get(1).getView().findViewById(R.id.myrecycle)).getAdapter().getItemCount() == 10);
    }
}
