package com.elvora.yiguanjia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elvora.yiguanjia.myBean.login_Bean;
import com.elvora.yiguanjia.util.RAUtils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs' tests: one stand-in server for the run, re-seeded before each test, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("yiguanjia.api", server.baseUrl());
        server.reset();
        // statics outlive a test under Robolectric: the saved login and the last tap's time
        SPUtils.getInstance().clear();
        Field last = RAUtils.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Runs the main looper until the condition holds (answers come from Rx's io thread). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("timed out");
    }

    /** Lets requests in flight arrive, for checks that something did not happen. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A tap as a person makes it: not too soon after the last one (RAUtils drops those). */
    protected static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // the photo picker drops an opening within 800 ms (real time) of the last
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The latest toast's text: the app's own toasts, or utilcode's, which carry their own view. */
    protected static String toast() {
        shadowOf(getMainLooper()).idle();
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView()).trim();
    }

    /** Every text under a view, joined by newlines. */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** A TextView's text. */
    protected static String str(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Presses 确定 on the confirm dialog shown last. */
    protected static void confirm() {
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The dialog shown last, still showing. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Saves a certified driver's login as a finished login does. */
    protected static void loginAs(String uid) {
        login_Bean bean = new login_Bean();
        bean.setUid(uid);
        bean.setIsBand(1);
        bean.setIsCheck(2);
        cacheUtils.saveloginBean(bean);
        cacheUtils.saveUid(uid);
    }

    /** The screen opened last by open() or next(). */
    private static ActivityController<? extends Activity> opened;

    /** Opens a screen as the system does. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened = c;
        return c.get();
    }

    /** The screen opened last, re-created by the system as after a rotation: the new one. */
    protected static Activity recreated() {
        opened.recreate();
        shadowOf(getMainLooper()).idle();
        return opened.get();
    }

    /** The screen the given one started last: checks its class and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** Runs a step with the server out of reach, as when the network drops, and lets its failure arrive. */
    protected static void offline(Runnable step) {
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("yiguanjia.api", "http://127.0.0.1:" + s.getLocalPort() + "/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        step.run();
        System.setProperty("yiguanjia.api", server.baseUrl());
        settle();
    }

    /** A refresh that fails takes the old rows off the list: none is left to tap. */
    protected static void failedRefreshClears(View list) {
        offline(((SmartRefreshLayout) list.findViewById(R.id.refresh_lay))::autoRefresh);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.myrecycle)).getChildCount());
    }

    /** Switches the main screen to the tab of that fragment class, as a tap on it does; gives the tab's view. */
    protected static View tab(Activity main, Class<?> cls) {
        List<Fragment> tabs = ((FragmentActivity) main).getSupportFragmentManager().getFragments();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.fl_change).getParent();
        for (int i = 0; i < tabs.size(); i++) {
            if (cls.isInstance(tabs.get(i))) {
                for (int k = 0; k < bar.getChildCount(); k++) {
                    if (bar.getChildAt(k) instanceof CommonTabLayout) {
                        ((CommonTabLayout) bar.getChildAt(k)).setCurrentTab(i);
                    }
                }
                shadowOf(getMainLooper()).idle();
                return tabs.get(i).getView();
            }
        }
        throw new AssertionError(cls.getName());
    }

    /** A list's row, scrolled to, once the list has it. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps what opens the photo picker and answers it with new photo files, name.png each, in that order. */
    protected static void pickPhotos(Activity from, View opener, String... names) throws Exception {
        tap(opener);
        Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        List<LocalMedia> list = new ArrayList<>();
        File dir = Files.createTempDirectory("photos").toFile();
        dir.deleteOnExit();
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i] + ".png");
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            f.deleteOnExit();
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            list.add(m);
        }
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** The server's record with that id in one of its collections. */
    protected static JsonObject record(String collection, String id) {
        for (JsonElement e : server.state().getAsJsonArray(collection)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
