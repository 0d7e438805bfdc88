package com.elvora.yiguanjia.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.elvora.yiguanjia.utils.Utils;

import java.util.List;

/**
 * 消息里指定的几段文字高亮且可点的确认框（用于服务协议和隐私政策）。
 */
public class SpannableDialog {

    public interface OnSpanClickListener {
        void onClick(String span);
    }

    private final Context context;
    private String title;
    private String message;
    private List<String> spans;
    private String positive;
    private String negative;
    private OnSpanClickListener spanClickListener;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public SpannableDialog(Context context) {
        this.context = context;
    }

    public SpannableDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SpannableDialog setMessage(String message, List<String> spans) {
        this.message = message;
        this.spans = spans;
        return this;
    }

    public SpannableDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public SpannableDialog setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    public SpannableDialog setMessageClickListener(OnSpanClickListener listener) {
        this.spanClickListener = listener;
        return this;
    }

    public SpannableDialog setPositiveOnClickListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public SpannableDialog setNegativeOnClickListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public void show() {
        SpannableString text = new SpannableString(message);
        for (String span : spans) {
            // 每一处出现都高亮
            for (int start = message.indexOf(span); start >= 0; start = message.indexOf(span, start + span.length())) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (spanClickListener != null) {
                            spanClickListener.onClick(span);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#2F7CF6"));
                        ds.setUnderlineText(false);
                    }
                }, start, start + span.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        TextView tv = new TextView(context);
        int pad = Utils.dp2px(context, 20);
        tv.setPadding(pad, pad / 2, pad, 0);
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setText(text);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // 必须点同意或拒绝
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(tv)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setCancelable(false)
                .show();
    }
}
