package com.elvora.yiguanjia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.elvora.yiguanjia.App;
import com.elvora.yiguanjia.myAdapter.GridImageAdapter;
import com.elvora.yiguanjia.myBean.GridImageAdapterBean;
import com.elvora.yiguanjia.myBean.addressBean;
import com.elvora.yiguanjia.myInterface.dia_log_interface;
import com.elvora.yiguanjia.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 各页面共用的小工具。
 */
public class Utils {

    /**
     * 按 键, 值, 键, 值 ... 的顺序组成请求参数。
     */
    public static HashMap<String, String> getmp(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 确认框，点确定时调 onQueding()。
     */
    public static void tishiDiaLog(Context context, String msg, dia_log_interface callback) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> callback.onQueding())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 打开拨号界面，号码已填好。
     */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * 用手机上的地图应用打开该坐标，标注名称和地址。
     */
    public static void openMap(String lat, String lng, String name, String address) {
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng
                + "(" + Uri.encode(name + " " + address) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(App.getInstance(), "未找到地图应用");
        }
    }

    /**
     * 手机号中间四位打码，如 138****5678；不足 7 位的原样返回。
     */
    public static String phonenume(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 已安装的 versionName。
     */
    public static String GetVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 服务器版本比已安装的新时为 true，按点分的各段数字比较（1.10 比 1.9 新）。
     */
    public static boolean isNew(Context context, String serverVersion) {
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        String[] server = serverVersion.split("\\.");
        String[] local = GetVersion(context).split("\\.");
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? versionPart(server[i]) : 0;
            int l = i < local.length ? versionPart(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private static int versionPart(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * 多个地址用 '|' 连成一个字符串。
     */
    public static String getPicByList(List<String> list) {
        return TextUtils.join("|", list);
    }

    /**
     * 输入框下方弹出候选列表。PopupWindow 存在输入框的 tag 里，点选后由调用方从那里关掉它。
     */
    public static void showPopupWindow(Context context, EditText editText, List<String> list,
                                       AdapterView.OnItemClickListener listener,
                                       PopupWindow.OnDismissListener dismissListener) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(listener);
        int height = list.size() > 5 ? dp2px(context, 200) : ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow pop = new PopupWindow(listView, editText.getWidth(), height, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setOnDismissListener(dismissListener);
        pop.showAsDropDown(editText);
        editText.setTag(pop);
    }

    /**
     * 选日期，确定后回调当天 0 点的 Date。
     */
    public static void ShowTimePicker(Context context, String title, OnTimeSelectListener listener) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, day);
            listener.onTimeSelect(c.getTime(), view);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }

    /**
     * 省市区三级联动选择，三列的下标对齐：cities.get(i) 是第 i 个省的市，districts.get(i).get(j) 是其第 j 个市的区。
     * 所选市或区为空时不回调。
     */
    public static void AddressPicker(Activity activity, String title, List<addressBean> provinces,
                                     List<List<addressBean>> cities, List<List<List<addressBean>>> districts,
                                     OnOptionsSelectListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        NumberPicker p1 = new NumberPicker(activity);
        NumberPicker p2 = new NumberPicker(activity);
        NumberPicker p3 = new NumberPicker(activity);
        for (NumberPicker p : new NumberPicker[]{p1, p2, p3}) {
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(false);
            layout.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setPickerData(p1, provinces);
        setPickerData(p2, cities.get(0));
        setPickerData(p3, districtsOf(districts, 0, 0));
        p1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setPickerData(p2, cities.get(newVal));
            setPickerData(p3, districtsOf(districts, newVal, 0));
        });
        p2.setOnValueChangedListener((picker, oldVal, newVal) ->
                setPickerData(p3, districtsOf(districts, p1.getValue(), newVal)));
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> {
                    List<addressBean> d = districtsOf(districts, p1.getValue(), p2.getValue());
                    if (d != null && !d.isEmpty()) {
                        listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), layout);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static List<addressBean> districtsOf(List<List<List<addressBean>>> districts, int i, int j) {
        List<List<addressBean>> list = districts.get(i);
        return list != null && j < list.size() ? list.get(j) : null;
    }

    private static void setPickerData(NumberPicker picker, List<addressBean> list) {
        String[] names;
        if (list == null || list.isEmpty()) {
            names = new String[]{""};
        } else {
            names = new String[list.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = list.get(i).getName();
            }
        }
        // 先清掉旧的显示值再改范围，否则新范围与旧数组长度不符会抛异常
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    /**
     * 在 RecyclerView 上放一个照片网格并返回它的 GridImageAdapterBean。加号格子打开 PictureSelector，
     * 最多共 max 张，结果以 req 回到页面的 onActivityResult；删除时去掉照片和它已上传的地址。
     * selectList 为已有的照片，可为 null。
     */
    public static GridImageAdapterBean getimgAdapter(Activity activity, List<LocalMedia> selectList, String key,
                                                     int req, int max, RecyclerView recyclerView) {
        GridImageAdapterBean bean = new GridImageAdapterBean();
        bean.setKey(key);
        bean.setReq(req);
        bean.setMax(max);
        bean.setRecycle(recyclerView);
        if (selectList != null) {
            bean.setSelectList(selectList);
        }
        GridImageAdapter adapter = new GridImageAdapter(activity, bean);
        bean.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
        return bean;
    }
}
