/*
 * Wraps a Dialog built from common_dialog with two button groups and one clickable text line. The
 * buttons and the text report through one callback with the strings "No", "Yes", "Known" and
 * "Jump". Every dismissal also sends "Dismiss", so a button that closes the dialog causes two
 * callbacks. setButtonType chooses whether group ll_1 or ll_2 is shown.
 */
package com.galvivel.www.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivel.www.R;

public class DialogCommon {
    private TextView tv_cancel, tv_ok,tv_text,tv_known;
    private TextView tv_context;
    private Dialog dialog;
    private Context mContext;
    private LinearLayout ll_1,ll_2;

    public DialogCommon(Context context) {
        mContext = context;
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.common_dialog);
        // Touches outside do not close the dialog; the back key still does unless
        // setCancelAble(false) is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        // Runs on every dismissal, including those done by the button handlers, so tapping cancel
        // delivers "No" followed by "Dismiss".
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
        tv_known = dialog.findViewById(R.id.tv_known);
        tv_context = dialog.findViewById(R.id.tv_context);
        tv_text = dialog.findViewById(R.id.tv_text);
        ll_1 = dialog.findViewById(R.id.ll_1);
        ll_2 = dialog.findViewById(R.id.ll_2);
        // All four views share one listener that sorts clicks by view id.
        tv_cancel.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);
        tv_known.setOnClickListener(clickListener);
        tv_text.setOnClickListener(clickListener);
    }

    /**
     * 设置是否可以通过返回键取消弹窗
     *
     * @param cancel 如果为false，那么返回键无法取消弹窗，反之亦然
     */
    public void setCancelAble(boolean cancel) {
        dialog.setCancelable(cancel);
    }

    /**
     * May stay null; every use checks for null, so clicks then only dismiss.
     */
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
        // hide only hides the window; unlike dismiss it does not trigger the listener that sends
        // "Dismiss".
        dialog.hide();
    }

    // 关闭弹窗
    public void dismiss() {
        dialog.dismiss();
    }
    /**
     * The first text goes to tv_context; the CharSequence goes to tv_text, the line that reports
     * "Jump" when tapped.
     */
    public void setContext(String s,CharSequence s2){
        tv_context.setText(s);
        tv_text.setText(s2);

    }
    /**
     * Labels the cancel and ok pair; the single-argument form below labels tv_known.
     */
    public void setButtonText(String s1,String s2){
        tv_cancel.setText(s1);
        tv_ok.setText(s2);
    }
    public void setButtonText(String s0){
        tv_known.setText(s0);
    }
    /**
     * Mode 1 shows ll_1 and mode 2 shows ll_2; any other value leaves both as they are.
     */
    public void setButtonType(int mode){
        switch (mode){
            case 1:
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                break;
            case 2:
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.VISIBLE);
                break;
        }
    }

    public interface ChoiceDialogCallBack {
        public void CallBackListener(String status);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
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
                case R.id.tv_known: // 知道了
                    if (callback != null) {
                        callback.CallBackListener("Known");
                    }
                    dialog.dismiss();
                    break;
                // Reports "Jump" without dismissing, so the dialog stays open.
                case R.id.tv_text: // 跳转
                    if (callback != null) {
                        callback.CallBackListener("Jump");
                    }
                    break;
            }
        }
    };
}
