/*
 * Single shared checker: autoUpdate posts the uid to the version endpoint, switches threads
 * through RxHelper, and on success shows an updateutil dialog that replaces the one it showed
 * before.
 */
package com.elvora.yiguanjia.update;

import android.app.Activity;

import com.blankj.utilcode.util.ScreenUtils;
import com.elvora.yiguanjia.RetrofitUtils;
import com.elvora.yiguanjia.util.updateutil;
import com.elvora.yiguanjia.utils.Utils;
import com.elvora.yiguanjia.utils.cacheUtils;
import com.lixin.commonlibrary.http.RxHelper;

/**
 * 自动检查更新：向服务器要最新版本（bbsj），比已安装的新就弹出更新对话框。失败时不提示。
 */
public class UpdateUtils {

    /**
     * Created lazily in getInstance with no locking.
     */
    private static UpdateUtils instance;

    /** 上一次弹出的对话框和它所在的页面，再次弹出前先关掉 */
    private updateutil update;
    private Activity updateAct;

    public static UpdateUtils getInstance() {
        if (instance == null) {
            instance = new UpdateUtils();
        }
        return instance;
    }

    public void autoUpdate(Activity act) {
        RetrofitUtils.getApiUrl().bbsj(Utils.getmp("uid", cacheUtils.getUid()))
                .compose(RxHelper.handleMyResult())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(re -> {
                    // 应答到达时页面可能已关闭（如自动登录后的登录页）
                    if (act.isFinishing() || !Utils.isNew(act, re.getData().getVersion())) {
                        return;
                    }
                    // The previous dialog is closed only while its page is not destroyed.
                    if (update != null && !updateAct.isDestroyed()) {
                        update.closed();
                    }
                    update = new updateutil(act, re.getData(), ScreenUtils.getScreenWidth());
                    // Remembered so the next check can tell whether this page still exists.
                    updateAct = act;
                    update.showdia();
                }, throwable -> {
                });
    }
}
