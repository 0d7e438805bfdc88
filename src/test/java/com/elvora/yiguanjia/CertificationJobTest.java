/*
 * Drives the driver certification screen against the test server: it waits for the sample
 * pictures, feeds four photos through picker results, chooses an area in a three-column picker,
 * then submits a name with a bad and then a valid ID number. The final record check reads values
 * set by every earlier step, so the steps must run in this order. A second test pins CheckIdCard's
 * rules and Utils.isNew's version comparison with fixed inputs.
 */
package com.elvora.yiguanjia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvora.yiguanjia.myActivity.renzheng_Activity;
import com.elvora.yiguanjia.myBean.login_Bean;
import com.elvora.yiguanjia.util.CheckIdCard;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certification and the ID and version rules. */
public class CertificationJobTest extends JobTest {

    /**
     * Expected contents of the picker's first column, both when it first opens and when it is
     * reopened after a choice.
     */
    private static final String[] AREAS = {"浙江省", "江苏省", "上海市"};

    @Test
    public void certification() throws Exception {
        // d3 is new (isCheck 0): its login is saved as a code login saves it
        login_Bean bean = new login_Bean();
        bean.setUid("d3");
        cacheUtils.saveloginBean(bean);
        renzheng_Activity a = Robolectric.buildActivity(renzheng_Activity.class).setup().get();
        ImageView img1 = a.findViewById(R.id.img1);
        ImageView img4 = a.findViewById(R.id.img4);
        // The sample pictures arrive asynchronously, so the test waits for both ImageView tags
        // before checking that they point at the server's sample files.
        waitFor(() -> img1.getTag() != null && img4.getTag() != null);
        assertEquals(server.baseUrl() + "files/sample_licence.png", img1.getTag());
        assertEquals(server.baseUrl() + "files/sample_car3.png", img4.getTag());

        // The photos are small files in a temporary folder; their names photo0 to photo3 are what
        // the record check matches later.
        File dir = Files.createTempDirectory("renzheng").toFile();
        dir.deleteOnExit();
        int[] rows = {R.id.line1, R.id.line2, R.id.line3, R.id.line4};
        int[] tips = {R.id.text1, R.id.text2, R.id.text3, R.id.text4};
        // Each row starts the picker for a result with its own request code, 101 for the first row
        // up to 104 for the fourth. Answering with one LocalMedia whose path and compressed path
        // are the same file must hide that row's tip view.
        for (int i = 0; i < 4; i++) {
            tap(a.findViewById(rows[i]));
            ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(101 + i, req.requestCode);
            File f = new File(dir, "photo" + i + ".jpg");
            Files.write(f.toPath(), new byte[]{1, 2, 3, 4});
            f.deleteOnExit();
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
            View tip = a.findViewById(tips[i]);
            waitFor(() -> tip.getVisibility() == View.GONE);
        }

        TextView ed3 = a.findViewById(R.id.ed3);
        AlertDialog picker = openPicker(ed3);
        ViewGroup columns = (ViewGroup) shadowOf(picker).getView();
        assertArrayEquals(AREAS, ((NumberPicker) columns.getChildAt(0)).getDisplayedValues());
        // NumberPicker.setValue notifies no listener, so the test calls the change listener itself
        // for the first two columns; the last column has none after it to refill.
        for (int i = 0; i < 3; i++) { // scrolled to the second entry: province and city refill the next column
            NumberPicker p = (NumberPicker) columns.getChildAt(i);
            p.setValue(1);
            if (i < 2) {
                shadowOf(p).getOnValueChangeListener().onValueChange(p, 0, 1);
            }
        }
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Value 1 in each column picks the second entry: 江苏省 from AREAS, then the second city and
        // the second district of the refilled columns.
        assertEquals("江苏省-苏州市-姑苏区", ed3.getText().toString());
        // Reopening shows the full province list again. The dialog is then cancelled, and the
        // later record check shows that the cancel kept the earlier choice.
        picker = openPicker(ed3);
        columns = (ViewGroup) shadowOf(picker).getView();
        assertArrayEquals(AREAS, ((NumberPicker) columns.getChildAt(0)).getDisplayedValues());
        tap(picker.getButton(DialogInterface.BUTTON_NEGATIVE));

        ((EditText) a.findViewById(R.id.ed1)).setText("赵六");
        EditText id = a.findViewById(R.id.ed2);
        id.setText("330106198801011237");
        // This number differs from the valid one only in its last character. The screen refuses it
        // with a toast, and the driver's isCheck on the server stays 0.
        tap(a.findViewById(R.id.but1));
        assertEquals("请输入正确的证件号码", toast());
        assertEquals(0, record("drivers", "d3").get("isCheck").getAsInt());

        id.setText("330106198801011233");
        tap(a.findViewById(R.id.but1));
        // A valid number submits and closes the screen. The record then holds isCheck 1, the
        // entered name and number, and the chosen area as three codes.
        waitFor(() -> "已提交，请等待审核".equals(toast()));
        assertTrue(a.isFinishing());
        JsonObject d = record("drivers", "d3");
        assertEquals(1, d.get("isCheck").getAsInt());
        assertEquals("赵六", d.get("name").getAsString());
        assertEquals("330106198801011233", d.get("idNum").getAsString());
        assertEquals("320000/320500/320508", d.get("province").getAsString() + "/"
                + d.get("city").getAsString() + "/" + d.get("area").getAsString());
        // Photo 0 becomes the driving licence picture. Photos 1 to 3 are joined by '|' in row
        // order into carPic, and each stored name ends with an underscore and the original file
        // name.
        assertTrue(d.get("drivingLicencePic").getAsString().endsWith("_photo0.jpg"));
        assertTrue(d.get("carPic").getAsString().matches(".*_photo1\\.jpg\\|.*_photo2\\.jpg\\|.*_photo3\\.jpg"));
    }

    @Test
    public void idAndVersionRules() {
        // The same prefix ending in X passes in either case but fails with 1 instead; a
        // 17-character number fails on length alone.
        assertTrue(CheckIdCard.check("330106198801011233"));
        assertFalse(CheckIdCard.check("330106198801011237")); // wrong check digit
        assertTrue(CheckIdCard.check("11010519900101007X"));
        assertTrue(CheckIdCard.check("11010519900101007x"));
        assertFalse(CheckIdCard.check("110105199001010071"));
        assertFalse(CheckIdCard.check("110105198802301235")); // 2月30日
        assertFalse(CheckIdCard.check("110105209901011234")); // born in the future
        assertFalse(CheckIdCard.check("33010619880101123"));

        // Only a strictly higher version counts as new, and parts compare as numbers. 1.10.0 wins
        // because 10 > 0, and 10.0 wins on its first part despite having fewer parts. 1.0 does not
        // count as newer than 1.0.0, and 0.10.0 loses on its first part.
        Context c = RuntimeEnvironment.getApplication(); // installed 1.0.0
        assertTrue(Utils.isNew(c, "1.1.0"));
        assertTrue(Utils.isNew(c, "1.0.1"));
        assertFalse(Utils.isNew(c, "1.0.0"));
        assertFalse(Utils.isNew(c, "1.0"));
        assertFalse(Utils.isNew(c, "0.9.9"));
        assertTrue(Utils.isNew(c, "1.10.0"));
        assertTrue(Utils.isNew(c, "10.0"));
        assertFalse(Utils.isNew(c, "0.10.0"));
    }

    /** Taps the area field until the area tree has arrived and the picker opens. */
    private static AlertDialog openPicker(TextView ed3) {
        // The tap sits inside the condition, so it repeats each time waitFor checks, until an
        // AlertDialog whose view is a ViewGroup is showing.
        waitFor(() -> {
            tap(ed3);
            return dialog() instanceof AlertDialog && shadowOf((AlertDialog) dialog()).getView() instanceof ViewGroup;
        });
        return (AlertDialog) dialog();
    }
}
