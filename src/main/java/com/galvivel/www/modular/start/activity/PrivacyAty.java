/*
 * Shows the privacy consent dialog as soon as the activity is created and reacts to the status
 * string the dialog reports. "No" closes the dialog and the screen. "Yes" saves "shown" under
 * "privacy_dialog"/"is_once" and routes back to the launcher, which then goes straight home.
 * "Jump1" and "Jump2" open the privacy policy and user agreement in the web view while the dialog
 * stays open.
 */
package com.galvivel.www.modular.start.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivel.www.R;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.widgets.DialogPrivacy;

public class PrivacyAty extends AppCompatActivity {
    private SharedUtils sharedUtils;
    private DialogPrivacy privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_privacy);
        // The dialog must exist before showPrivacyPop attaches the listener to it and shows it.
        privacyDialog = new DialogPrivacy(this);
        sharedUtils = new SharedUtils(this);
        showPrivacyPop();
    }


    private void showPrivacyPop() {
        privacyDialog.setOnDialogCallBackListener(new DialogPrivacy.ChoiceDialogCallBack() {
            @Override
            public void CallBackListener(String status) {
                // Each status is tested separately, and a status matching none of the four strings
                // does nothing.
                if (status.equals("No")) {
                    privacyDialog.dismiss();
                    finish();
                }
                if (status.equals("Yes")) {
                    privacyDialog.dismiss();
                    // Uses the same name and key that LauncherAty.ifShowPrivacy reads, and the
                    // value must be exactly "shown" for the launcher to skip this screen.
                    sharedUtils.setStringShare("privacy_dialog", "is_once", "shown");
                    ARouter.getInstance().build("/aty/launcher").navigation();
                    finish();
                }
                if (status.equals("Jump1")) {
                    ARouter.getInstance().build("/aty/webview")
                            .withString("url", "https://pages.demo-host.example/docs/yinsi.html")
                            .withString("title", "隐私政策")
                            .withBoolean("haveTopBar", true)
                            .navigation();
                }
                if (status.equals("Jump2")) {
                    ARouter.getInstance().build("/aty/webview")
                            .withString("url", "https://pages.demo-host.example/docs/yonghu.html")
                            .withString("title", "用户协议")
                            .withBoolean("haveTopBar", true)
                            .navigation();
                }
            }
        });
        privacyDialog.show();
    }
}
