/*
 * Stand-in for the device that hosts the app: the README's start command runs this. It starts the stand-in server
 * (stubs/server) on this machine, opens the launcher screen, login_Activity under the App application class, in
 * Robolectric with RetrofitUtils' setting pointed at that server, and prints what the screen and its dialogs show.
 */
package host;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elvora.yiguanjia.myActivity.login_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("yiguanjia.api", server.baseUrl());
        try {
            login_Activity activity = Robolectric.buildActivity(login_Activity.class).setup().get();
            // the answers come back on Rx's io thread and are handed to the main looper
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(getMainLooper()).idle();
            }
            System.out.println("== 屏幕: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("== 对话框");
                    print(dialog.getWindow().getDecorView(), "  ");
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            System.out.println(indent + "[输入框] " + (e.getText().length() > 0 ? e.getText() : e.getHint()));
        } else if (v instanceof CompoundButton) {
            CompoundButton c = (CompoundButton) v;
            System.out.println(indent + (c.isChecked() ? "[x] " : "[ ] ") + c.getText());
        } else if (v instanceof Button) {
            System.out.println(indent + "[按钮] " + ((Button) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent);
            }
        }
    }
}
