package com.elvora.yiguanjia.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码按钮倒计时：start() 后按钮不可点并显示剩余秒数，结束时恢复原文字。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final Button button;
    private final CharSequence text;

    public CountDownTimerUtils(Button button) {
        super(60 * 1000, 1000);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
