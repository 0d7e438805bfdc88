/*
 * Keeps the logged-in user's login record, uid and profile in SPUtils' default SharedPreferences
 * under three fixed keys, with the two records stored as Gson JSON strings. Each getter reads its
 * key back, and loginOut removes all three keys, so later reads see nothing saved until the next
 * save.
 */
package com.elvora.yiguanjia.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.elvora.yiguanjia.myBean.UserinfoBean;
import com.elvora.yiguanjia.myBean.login_Bean;
import com.google.gson.Gson;

/**
 * 登录信息的本地保存（SharedPreferences，对象存为 JSON），重启后自动登录读取；退出登录时清除。
 */
public class cacheUtils {

    private static final String LOGIN_BEAN = "loginBean";
    private static final String UID = "uid";
    private static final String INFO_BEAN = "infoBean";

    private static final Gson gson = new Gson();

    public static void saveloginBean(login_Bean bean) {
        SPUtils.getInstance().put(LOGIN_BEAN, gson.toJson(bean));
    }

    /**
     * 没保存过时为 null。
     */
    public static login_Bean getloginBean() {
        String json = SPUtils.getInstance().getString(LOGIN_BEAN);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, login_Bean.class);
    }

    public static void saveUid(String uid) {
        SPUtils.getInstance().put(UID, uid);
    }

    /**
     * 没保存过时为 ""。
     */
    public static String getUid() {
        return SPUtils.getInstance().getString(UID);
    }

    public static void saveinfoBean(UserinfoBean bean) {
        SPUtils.getInstance().put(INFO_BEAN, gson.toJson(bean));
    }

    public static UserinfoBean getinfoBean() {
        String json = SPUtils.getInstance().getString(INFO_BEAN);
        // SPUtils gives "" for a key never written, and TextUtils.isEmpty turns that into null
        // before Gson sees it, just as getloginBean does.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserinfoBean.class);
    }

    public static void loginOut() {
        SPUtils.getInstance().remove(LOGIN_BEAN);
        SPUtils.getInstance().remove(UID);
        SPUtils.getInstance().remove(INFO_BEAN);
    }
}
