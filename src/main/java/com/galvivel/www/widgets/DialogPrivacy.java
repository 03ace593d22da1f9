/*
 * Shows the privacy_dialog layout as a dialog that only its buttons or dismiss() can close. Two
 * ranges of its text become clickable spans that report "Jump1" and "Jump2" through the callback.
 * The cancel and ok buttons report "No" and "Yes" and then dismiss, which also sends "Dismiss".
 */
package com.galvivel.www.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galvivel.www.R;

public class DialogPrivacy {
    private TextView tv_cancel, tv_ok,tv_text;
    private TextView tv_context;
    private Dialog dialog;
    private Context mContext;

    public DialogPrivacy(Context context) {
        mContext = context;
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.privacy_dialog);
        dialog.setCanceledOnTouchOutside(false);
        // With both the outside-touch and back-key settings off, the dialog closes only through a
        // button or dismiss().
        dialog.setCancelable(false);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Runs on every dismissal, so a button tap delivers its own status and then "Dismiss".
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (callback != null) {
                    callback.CallBackListener("Dismiss");
                }
            }
        });

        tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_ok = dialog.findViewById(R.id.tv_ok);
        tv_context = dialog.findViewById(R.id.tv_context);
        tv_text = dialog.findViewById(R.id.tv_text);
        tv_cancel.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);
        // The click switch has no case for tv_text, so taps outside the two spans do nothing.
        tv_text.setOnClickListener(clickListener);

        // The spans cover characters [49,55) and [56,62) of the layout's text, which must be at
        // least 62 characters long or setSpan throws.
        SpannableStringBuilder spannable = new SpannableStringBuilder(tv_text.getText().toString());
        // LinkMovementMethod is what passes taps to the ClickableSpans.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        spannable.setSpan(new TextClick1(), 49, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextClick2(), 56, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(spannable);
        // A transparent highlight stops a tapped span from being painted over.
        tv_text.setHighlightColor(Color.parseColor("#00000000"));
    }

    private ChoiceDialogCallBack callback;

    /**
     * 设置dialog点击回调
     *
     * @param callback 回调接口
     */
    public void setOnDialogCallBackListener(ChoiceDialogCallBack callback) {
        this.callback = callback;
    }

    // 返回弹窗是否正在显示
    public boolean isShowing() {
        return dialog.isShowing();
    }

    // 显示弹窗
    public void show() {
        dialog.show();
    }

    // 隐藏弹窗
    public void hide() {
        dialog.hide();
    }

    // 关闭弹窗
    public void dismiss() {
        dialog.dismiss();
    }
    public interface ChoiceDialogCallBack {
        public void CallBackListener(String status);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A click on tv_text matches no case here and is ignored.
            switch (view.getId()) {
                case R.id.tv_cancel: // 取消
                    if (callback != null) {
                        callback.CallBackListener("No");
                    }
                    dialog.dismiss();
                    break;
                case R.id.tv_ok: // 确定
                    if (callback != null) {
                        callback.CallBackListener("Yes");
                    }
                    dialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Reports "Jump1" when its range is tapped; updateDrawState sets only the color and does not
     * call super, so the span is drawn without an underline.
     */
    private class TextClick1 extends ClickableSpan {
        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.CallBackListener("Jump1");
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#5B9A68"));
        }
    }
    //    文本点击，改变颜色
    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(View view) {
            // Reports "Jump2"; like TextClick1, it is drawn in the same color without an
            // underline.
            if (callback != null) {
                callback.CallBackListener("Jump2");
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#5B9A68"));
        }
    }
}
