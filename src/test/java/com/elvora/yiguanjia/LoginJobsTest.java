/*
 * Drives the login screen through its agreement dialog, code login, automatic login and WeChat
 * login against the server that JobTest starts, and checks both the screens started and the driver
 * records the server holds afterwards. The helpers find the agreement dialog by its text, tap the
 * links inside its message, and run the send-code then enter-code sequence. enterCode fills in the
 * code the server last issued for a phone, so sendCode must run first for the same phone. The
 * WeChat account is set through wechat.* system properties, which a finally block clears so later
 * tests start without them.
 */
package com.elvora.yiguanjia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvora.yiguanjia.myActivity.MainActivity;
import com.elvora.yiguanjia.myActivity.bdsjh_Activity;
import com.elvora.yiguanjia.myActivity.login_Activity;
import com.elvora.yiguanjia.myActivity.renzheng_Activity;
import com.elvora.yiguanjia.myActivity.webviewActivity;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start, code login, auto-login, WeChat login. */
public class LoginJobsTest extends JobTest {

    @Test
    public void firstStartAgreement() {
        // startServer has just cleared the saved preferences, so this counts as a first start and
        // the agreement dialog shows.
        login_Activity a = Robolectric.buildActivity(login_Activity.class).setup().get();
        AlertDialog d = agreement();
        // Each link opens webviewActivity. showsAgreement consumes that start, so the second
        // link's check sees only its own screen.
        link(d, "《用户服务协议》");
        showsAgreement(a, "0", "用户协议");
        link(d, "《隐私声明》");
        showsAgreement(a, "1", "隐私政策");
        // Refusing closes the dialog and leaves the agreement box unticked.
        tap(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(d.isShowing());
        assertFalse(((CheckBox) a.findViewById(R.id.check)).isChecked());

        // refused: the next start asks again; 同意 ticks the box (and starts the SDKs)
        a = Robolectric.buildActivity(login_Activity.class).setup().get();
        // The refusal is not remembered, so the next build asks again.
        d = agreement();
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(d.isShowing());
        assertTrue(((CheckBox) a.findViewById(R.id.check)).isChecked());
        // After acceptance, a third start shows no dialog.
        Robolectric.buildActivity(login_Activity.class).setup();
        assertNull(findAgreement());
    }

    @Test
    public void codeLogin() {
        // agreed() has ticked the box, so the login checks get past the agreement rule.
        login_Activity a = agreed();
        Button get = a.findViewById(R.id.but1);
        // The label is kept so it can be compared once the countdown has ended.
        String label = get.getText().toString();
        sendCode(a, "13912345678");
        assertEquals("验证码已发送", toast());
        assertTrue(get.getText().toString().matches("\\d+秒后重新获取"));
        enterCode(a, "13912345678");
        // peekNextStartedActivity only waits and does not consume the start; next() then takes it
        // and checks its class.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, renzheng_Activity.class);
        JsonObject d = record("drivers", "d5");
        assertEquals("13912345678", d.get("phone").getAsString());
        // An unknown phone creates the driver d5 with isCheck 0 and leads to renzheng_Activity.
        assertEquals(0, d.get("isCheck").getAsInt());

        // the countdown ends and gives the button back
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 61 seconds of looper time is enough for the countdown to finish and re-enable the
        // button.
        assertTrue(get.isEnabled());
        assertEquals(label, get.getText().toString());

        sendCode(a, "13800000002");
        enterCode(a, "13800000002");
        // This phone's account gets the under-review toast and no screen is started.
        waitFor(() -> "审核中，请等待审核！".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        // The button must be enabled again, because sendCode waits for it to become disabled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        sendCode(a, "13800000001");
        enterCode(a, "13800000001");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, MainActivity.class);
        assertEquals("d1", cacheUtils.getUid());
    }

    @Test
    public void loginRules() {
        // Refusing the agreement leaves the box unticked, so each rule below can be reached in
        // turn.
        login_Activity a = Robolectric.buildActivity(login_Activity.class).setup().get();
        tap(agreement().getButton(DialogInterface.BUTTON_NEGATIVE));
        EditText phone = a.findViewById(R.id.ed1);
        EditText code = a.findViewById(R.id.ed2);
        // The rules are checked in this order: the phone first, then the code, then the agreement.
        // The WeChat entry (line1) also requires the agreement.
        tap(a.findViewById(R.id.but1));
        says("请输入手机号");
        tap(a.findViewById(R.id.but2));
        says("请输入手机号");
        phone.setText("13800000001");
        tap(a.findViewById(R.id.but2));
        says("请输入验证码");
        code.setText("123456");
        tap(a.findViewById(R.id.but2));
        says("请阅读协议并选择");
        tap(a.findViewById(R.id.line1));
        says("请阅读协议并选择");
        // None of the refused taps reached the server, so no code was issued.
        assertNull(server.lastCode("13800000001"));

        tap(a.findViewById(R.id.check));
        tap(a.findViewById(R.id.line1));
        // With the box ticked and no wechat.* properties set, the WeChat login fails with this
        // toast.
        waitFor(() -> "授权失败：未安装微信".equals(toast()));
        sendCode(a, "13800000001");
        // This always picks a code that differs from the issued one: 111111 if the server sent
        // 000000, otherwise 000000.
        code.setText("000000".equals(server.lastCode("13800000001")) ? "111111" : "000000");
        tap(a.findViewById(R.id.but2));
        waitFor(() -> "验证码错误".equals(toast()));
        // settle lets any late answer arrive before the checks that nothing was started and no uid
        // was saved.
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", cacheUtils.getUid());
    }

    @Test
    public void autoLogin() {
        // A saved login with isBand 1 and isCheck 2 makes the login screen go straight to
        // MainActivity with no taps.
        loginAs("d1");
        login_Activity a = Robolectric.buildActivity(login_Activity.class).setup().get();
        next(a, MainActivity.class);
    }

    @Test
    public void wechatLogin() {
        // The properties must be set before the screen is built and tapped. The finally block
        // below clears them.
        System.setProperty("wechat.openid", "wx-new-zhao");
        System.setProperty("wechat.name", "赵师傅");
        System.setProperty("wechat.gender", "0");
        System.setProperty("wechat.iconurl", "http://127.0.0.1/zhao.png");
        try {
            login_Activity a = agreed();
            tap(a.findViewById(R.id.line1));
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            // An unknown openid creates d5 carrying it as unionId and leads to bdsjh_Activity to
            // bind a phone.
            bdsjh_Activity b = next(a, bdsjh_Activity.class);
            assertEquals("wx-new-zhao", record("drivers", "d5").get("unionId").getAsString());
            sendCode(b, "13912345678");
            enterCode(b, "13912345678");
            waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
            next(b, renzheng_Activity.class);
            assertTrue(b.isFinishing());
            JsonObject d = record("drivers", "d5");
            assertEquals("13912345678", d.get("phone").getAsString());
            assertEquals("赵师傅", d.get("nickName").getAsString());
            // The gender value "0" ends up on the server as 男 in the gander field.
            assertEquals("男", d.get("gander").getAsString());

            // a known account logs straight in
            System.setProperty("wechat.openid", "wx-union-wang");
            // The first screen is still live, so tapping its WeChat entry again logs the known
            // account in as d4.
            tap(a.findViewById(R.id.line1));
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            next(a, MainActivity.class);
            assertEquals("d4", cacheUtils.getUid());
        } finally {
            // Cleared even when a check fails, since system properties outlive the test.
            for (String k : new String[]{"openid", "name", "gender", "iconurl"}) {
                System.clearProperty("wechat." + k);
            }
        }
    }

    /** A first start with the agreement accepted. */
    private static login_Activity agreed() {
        login_Activity a = Robolectric.buildActivity(login_Activity.class).setup().get();
        tap(agreement().getButton(DialogInterface.BUTTON_POSITIVE));
        return a;
    }

    private static AlertDialog agreement() {
        // Fails the test at once rather than handing a null to the caller.
        AlertDialog d = findAgreement();
        assertTrue("no agreement dialog", d != null);
        return d;
    }

    private static AlertDialog findAgreement() {
        // All dialogs that were shown are scanned, not just the latest, since another dialog may
        // have been shown after it. The match is by the privacy link's text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && text(d.getWindow().getDecorView()).contains("《隐私声明》")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** Taps the highlighted link with that text in the dialog's message. */
    private static void link(AlertDialog d, String link) {
        // The message view's text is expected to be Spanned, since the links are ClickableSpans.
        TextView tv = (TextView) shadowOf(d).getView();
        Spanned s = (Spanned) tv.getText();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            // Only a span whose covered text equals the link exactly is clicked.
            if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(link)) {
                span.onClick(tv);
            }
        }
        // Idling lets the click's activity start be recorded before next() looks for it.
        shadowOf(getMainLooper()).idle();
    }

    /** The web view opened from a shows the server's agreement of that type. */
    private static void showsAgreement(Activity a, String type, String title) {
        webviewActivity w = next(a, webviewActivity.class);
        WebView web = w.findViewById(R.id.webview);
        // The page content loads asynchronously, so the test waits for loadDataWithBaseURL before
        // comparing it with the server's agreements[type].
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(server.state().getAsJsonObject("agreements").get(type).getAsString(),
                shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(text(w.findViewById(R.id.titlebar)).contains(title));
    }

    /** 获取验证码 for that phone: the server sends a code and the countdown starts. */
    private static void sendCode(Activity a, String phone) {
        ((EditText) a.findViewById(R.id.ed1)).setText(phone);
        Button get = a.findViewById(R.id.but1);
        tap(get);
        // The button turning disabled shows the request was answered and the countdown has
        // started.
        waitFor(() -> !get.isEnabled());
        assertTrue(server.lastCode(phone) != null);
    }

    private static void enterCode(Activity a, String phone) {
        ((EditText) a.findViewById(R.id.ed2)).setText(server.lastCode(phone));
        tap(a.findViewById(R.id.but2));
    }

    private static void says(String message) {
        assertEquals(message, toast());
        // Resetting means the next says() cannot pass on this same toast.
        ShadowToast.reset();
    }
}
