/*
 * Drives the order screens in Robolectric after logging in as d1, and checks what each screen
 * shows against figures taken from the server's state JSON at the moment of the check. The helpers
 * own, orders, count and of turn that JSON and the view trees into comparable values.
 * showsEachType, opensDetail, pop, pickDate and pickSuggestion are steps shared by the tests.
 * Expected values are computed inside the waitFor lambdas, so each check re-reads the server state
 * rather than a snapshot taken earlier.
 */
package com.elvora.yiguanjia;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.elvora.yiguanjia.myActivity.MainActivity;
import com.elvora.yiguanjia.myActivity.dangyuedingdan_Activity;
import com.elvora.yiguanjia.myActivity.dingdanxiangqing_Activity;
import com.elvora.yiguanjia.myActivity.jinridingdan_list_Activity;
import com.elvora.yiguanjia.myActivity.paizhao_Activity;
import com.elvora.yiguanjia.myActivity.tuanzhang_dingdan_list_Activity;
import com.elvora.yiguanjia.myActivity.tuanzhang_list_Activity;
import com.elvora.yiguanjia.myActivity.tuanzhang_list_map_Activity;
import com.elvora.yiguanjia.myActivity.yfzp_Activity;
import com.elvora.yiguanjia.myBean.tuanzhangBean;
import com.elvora.yiguanjia.myFragment.fragment1;
import com.elvora.yiguanjia.myFragment.fragment2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team leaders, today's and this month's orders, 司机核货, the order detail. */
public class OrdersJobsTest extends JobTest {

    /**
     * Logging in comes first, so MainActivity is set up with d1's session already in place.
     */
    private static Activity home() {
        loginAs("d1");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A text of the screen itself, not of its list's rows (they use the same ids). */
    private static String own(View v, int id) {
        // Depth-first search that returns the first matching text or null; the cast assumes the
        // view carrying id is a TextView.
        if (v.getId() == id) return ((TextView) v).getText().toString();
        // The condition is re-checked on each pass, so a plain View runs no iterations, and a
        // RecyclerView's subtree is never entered, which keeps row views with the same ids from
        // matching.
        for (int i = 0; v instanceof ViewGroup && !(v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = own(((ViewGroup) v).getChildAt(i), id);
            if (s != null) return s;
        }
        return null;
    }

    /** The server's orders that pass, and their items: "orders/items". */
    private static String orders(Predicate<JsonObject> test) {
        // Counts the passing orders and adds up their atOrderDetailList sizes, so two passing
        // orders with 2 and 3 items give "2/5", the same shape as text1 + "/" + text2 in
        // showsEachType.
        int n = 0;
        int items = 0;
        for (JsonElement e : server.state().getAsJsonArray("orders")) {
            if (test.test(e.getAsJsonObject())) {
                n++;
                items += e.getAsJsonObject().getAsJsonArray("atOrderDetailList").size();
            }
        }
        return n + "/" + items;
    }

    private static int count(Predicate<JsonObject> test) {
        // Keeps only the order count, so "2/5" gives 2.
        return Integer.parseInt(orders(test).split("/")[0]);
    }

    private static Predicate<JsonObject> of(String tzId) {
        return o -> o.get("tzId").getAsString().equals(tzId);
    }

    @Test
    public void teamLeaders() {
        Activity main = home();
        tap(tab(main, fragment1.class).findViewById(R.id.line2));
        tuanzhang_list_Activity list = next(main, tuanzhang_list_Activity.class);
        View screen = list.getWindow().getDecorView();
        RecyclerView rv = list.findViewById(R.id.myrecycle);
        // The screen's own counter in text1 is checked first, then the adapter row count.
        waitFor(() -> str(screen, R.id.text1).equals("5"));
        assertEquals(5, rv.getAdapter().getItemCount());

        SearchView search = list.findViewById(R.id.searchinput);
        // Submits a name; the match is expected to be the single row carrying that phone number.
        search.setQuery("王丽", true);
        waitFor(() -> str(screen, R.id.text1).equals("1"));
        assertTrue(text(row(rv, 0)).contains("13900000001"));
        // The query is cleared without submitting, and all five rows are still expected back, so
        // the list reacts to the text change itself.
        search.setQuery("", false);
        waitFor(() -> str(screen, R.id.text1).equals("5"));

        tap(row(rv, 0));
        Activity orders = next(list, tuanzhang_dingdan_list_Activity.class);
        // Row 0 is expected to be leader t1, since its order screen must show t1's order count.
        waitFor(() -> str(orders.getWindow().getDecorView(), R.id.text1).equals("" + count(of("t1"))));
        assertEquals(count(of("t1")), ((RecyclerView) orders.findViewById(R.id.myrecycle)).getAdapter().getItemCount());
        failedRefreshClears(orders.getWindow().getDecorView());

        // the map: a marker per leader; t2's info window opens t2's orders
        tap(list.findViewById(R.id.img1));
        // Each MapView child is one marker's column whose tag is the Marker, so five children
        // means five leaders.
        Activity map = next(list, tuanzhang_list_map_Activity.class);
        ViewGroup mv = map.findViewById(R.id.map);
        assertEquals(5, mv.getChildCount());
        ViewGroup column = null;
        // Finds t2's column through the leader bean set as the marker's object.
        for (int i = 0; i < 5; i++) {
            Marker m = (Marker) mv.getChildAt(i).getTag();
            if (((tuanzhangBean) m.getObject()).getId().equals("t2")) column = (ViewGroup) mv.getChildAt(i);
        }
        // Before the tap, child 0 is the icon; showInfoWindow inserts the window at index 0, so
        // the next line reads the window, not the icon.
        tap(column.getChildAt(0));
        View window = column.getChildAt(0);
        assertTrue(text(window).contains("陈芳"));
        tap(window);
        Activity t2 = next(map, tuanzhang_dingdan_list_Activity.class);
        waitFor(() -> str(t2.getWindow().getDecorView(), R.id.text1).equals("" + count(of("t2"))));
    }

    @Test
    public void todaysAndMonthsOrders() {
        Activity main = home();
        // ISO year-month-day text; createDate is matched with startsWith, so today's screen uses
        // the whole date and the month's screen uses its first seven characters (year and month).
        String today = LocalDate.now().toString();
        Class<?>[] screens = {jinridingdan_list_Activity.class, dangyuedingdan_Activity.class};
        for (int k = 0; k < 2; k++) {
            // k = 0 opens today's orders from line3, k = 1 the month's orders from line4.
            tap(tab(main, fragment1.class).findViewById(k == 0 ? R.id.line3 : R.id.line4));
            FragmentActivity a = (FragmentActivity) next(main, (Class<? extends Activity>) screens[k]);
            String day = k == 0 ? today : today.substring(0, 7);
            showsEachType(a, day);
            failedRefreshClears(a.getSupportFragmentManager().getFragments().get(0).getView());
            // turned: each tab comes back with its own type
            a = (FragmentActivity) recreated();
            showsEachType(a, day);
            opensDetail(a, row(a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.myrecycle), 0));
        }
    }

    /** Each of the three tabs counts the orders of that day or month in its own statuses. */
    private static void showsEachType(FragmentActivity a, String day) {
        // Inclusive status ranges per tab: tab 0 takes 2–3, tab 1 takes 4–5, tab 2 takes 6, 7 and
        // 8.
        int[][] statuses = {{2, 3}, {4, 5}, {6, 8}};
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        for (int type = 0; type < 3; type++) {
            int[] s = statuses[type];
            String expected = orders(o -> o.get("createDate").getAsString().startsWith(day)
                    && o.get("status").getAsInt() >= s[0] && o.get("status").getAsInt() <= s[1]);
            View v = tabs.get(type).getView();
            // A tab holding 2 orders with 5 items in all must show "2" in text1 and "5" in text2
            // to equal "2/5".
            waitFor(() -> (str(v, R.id.text1) + "/" + str(v, R.id.text2)).equals(expected));
        }
    }

    @Test
    public void driverCheckList() {
        Activity main = home();
        View f = tab(main, fragment2.class);
        RecyclerView rv = f.findViewById(R.id.myrecycle);
        // The driver list starts with every order whose status is 2 or more, with no filter.
        int all = count(o -> o.get("status").getAsInt() >= 2);
        waitFor(() -> rv.getAdapter().getItemCount() == all);

        // dates: yesterday to today, each through the date picker
        LocalDate today = LocalDate.now();
        // Opens the date pop; its tag is read by pop, so this tap must come before pickDate.
        tap(f.findViewById(R.id.line1));
        pickDate(f, R.id.text1, today.minusDays(1));
        pickDate(f, R.id.text2, today);
        View dates = pop(f, R.id.line1);
        assertEquals(today.toString(), str(dates, R.id.text2));
        tap(dates.findViewById(R.id.but1));
        // ISO dates sort as text, so any createDate starting with yesterday's date or later
        // compares >= yesterday's date string.
        int recent = count(o -> o.get("status").getAsInt() >= 2
                && o.get("createDate").getAsString().compareTo(today.minusDays(1).toString()) >= 0);
        waitFor(() -> rv.getAdapter().getItemCount() == recent);

        // an order number from the suggestions
        tap(f.findViewById(R.id.line2));
        pickSuggestion(pop(f, R.id.line2), "YGJ100003");
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && text(row(rv, 0)).contains("YGJ100003"));

        // a leader's name from the suggestions (the names shown)
        tap(f.findViewById(R.id.line3));
        pickSuggestion(pop(f, R.id.line3), "陈芳");
        waitFor(() -> rv.getAdapter().getItemCount() == count(of("t2").and(o -> o.get("status").getAsInt() >= 2)));
        assertTrue(text(row(rv, 1)).contains("团长:陈芳"));

        ((SmartRefreshLayout) f.findViewById(R.id.refresh_lay)).autoRefresh();
        // After the refresh, the unfiltered count is expected again, not the leader filter's
        // count.
        waitFor(() -> rv.getAdapter().getItemCount() == all);
        // The list lives in a fragment of main, so the detail is expected to start from main.
        opensDetail(main, row(rv, 0));
        failedRefreshClears(f);
    }

    /** The order row opens the detail of that order. */
    private static void opensDetail(Activity from, View row) {
        tap(row);
        View d = next(from, dingdanxiangqing_Activity.class).getWindow().getDecorView();
        // Waits on the detail's own text3 so a row inside the detail's list cannot satisfy the
        // check.
        waitFor(() -> !own(d, R.id.text3).isEmpty());
        // The row must show the detail's text3 followed by a line break.
        assertTrue(text(row).contains(own(d, R.id.text3) + "\n"));
    }

    /** The content of the pop the filter row opened. */
    private static View pop(View f, int line) {
        // The filter row's tag holds its PopupWindow, which is only there once the row has been
        // tapped.
        return ((PopupWindow) f.findViewById(line).getTag()).getContentView();
    }

    private static void pickDate(View f, int field, LocalDate date) {
        tap(pop(f, R.id.line1).findViewById(field));
        // Tapping the field is what shows the picker, so the latest dialog is that picker.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 5 is passed as 4.
        d.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickSuggestion(View p, String value) {
        tap(p.findViewById(R.id.img1));
        EditText ed = p.findViewById(R.id.ed1);
        // The suggestion list is a ListView inside a PopupWindow held in the EditText's tag.
        ListView list = (ListView) ((PopupWindow) ed.getTag()).getContentView();
        // value must be among the suggestions; otherwise the search runs past the last position.
        int i = 0;
        while (!list.getItemAtPosition(i).equals(value)) i++;
        // No row view is passed; the position and the id are both i.
        list.performItemClick(null, i, i);
        // Choosing a suggestion must fill the field before but1 applies the filter.
        assertEquals(value, ed.getText().toString());
        tap(p.findViewById(R.id.but1));
    }

    @Test
    public void orderDetail() throws Exception {
        loginAs("d1");
        // The detail is opened straight from an Intent with order id o1, with no list in front of
        // it.
        Activity d = Robolectric.buildActivity(dingdanxiangqing_Activity.class, new Intent().putExtra("id", "o1")).setup().get();
        View s = d.getWindow().getDecorView();
        waitFor(() -> own(s, R.id.text3).equals("YGJ100001"));
        assertEquals("周女士  13700000001", own(s, R.id.text2));
        assertEquals("68.00", own(s, R.id.text6));
        assertEquals("王丽", own(s, R.id.text9));
        assertEquals("羽绒服袖口有污渍", own(s, R.id.text10));
        RecyclerView rv = d.findViewById(R.id.myrecycle);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(text(row(rv, 0)).contains("衬衫"));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.but2).getVisibility());
        // the declared value shows where there is one: the down jacket's, not the shirt's
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.llJiaZhi).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.llJiaZhi).getVisibility());
        assertEquals("￥2000", str(row(rv, 1), R.id.text5));

        // 查看照片: the groups the item has, a photo's preview
        tap(row(rv, 0).findViewById(R.id.but1));
        // but1 of row 0 opens yfzp_Activity, the photo screen, which here has ll2 hidden and two
        // groups.
        Activity photos = next(d, yfzp_Activity.class);
        assertEquals(View.GONE, photos.findViewById(R.id.ll2).getVisibility());
        RecyclerView group = photos.findViewById(R.id.recycle1);
        assertEquals(2, group.getAdapter().getItemCount());
        tap(row(group, 1));
        // Tapping a photo starts the preview activity from the photo screen.
        assertEquals(PictureExternalPreviewActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());

        // 拍照上传: three slots and two gallery photos
        tap(row(rv, 0).findViewById(R.id.but2));
        Intent request = shadowOf(d).peekNextStartedActivity();
        paizhao_Activity p = next(d, paizhao_Activity.class);
        pickPhotos(p, p.findViewById(R.id.llBase1), "slot1");
        pickPhotos(p, p.findViewById(R.id.llBase2), "slot2");
        pickPhotos(p, p.findViewById(R.id.llBase3), "slot3");
        RecyclerView gallery = p.findViewById(R.id.myrecycle);
        pickPhotos(p, row(gallery, 0), "gallery1", "gallery2");
        // Three rows in the gallery adapter after two gallery photos were picked.
        assertEquals(3, gallery.getAdapter().getItemCount());
        tap(p.findViewById(R.id.but1));
        // but1 uploads, and the screen finishing marks the upload as done.
        waitFor(p::isFinishing);
        // slot by slot, then the gallery, in that order
        String pics = item("o1", 0).get("receivePic2").getAsString();
        // Five names joined by "|", each ending in _name.png after any prefix without a "|", in
        // the order slot1, slot2, slot3, gallery1, gallery2; pics is the failure message.
        assertTrue(pics, pics.matches("[^|]*_slot1\\.png\\|[^|]*_slot2\\.png\\|[^|]*_slot3\\.png\\|[^|]*_gallery1\\.png\\|[^|]*_gallery2\\.png"));

        shadowOf(d).receiveResult(request, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        waitFor(() -> row(rv, 0).findViewById(R.id.but2).getVisibility() != View.VISIBLE);
        // Only the uploaded item loses its button; row 1 keeps its own.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.but2).getVisibility());
    }

    private static JsonObject item(String order, int i) {
        // The i-th item of the order's atOrderDetailList, read from the server's record, not from
        // the screen.
        return record("orders", order).getAsJsonArray("atOrderDetailList").get(i).getAsJsonObject();
    }
}
