/*
 * Shows a non-cancelable dialog that collects a four-digit code from a KbView and sends it with
 * the stored user uuid to close the anti-addiction mode. Each key press updates the shared pwd
 * string, and refreshPwd spreads its characters over four boxes. When pwd reaches four characters,
 * apiClose posts the request on an IO thread and handles the reply on the main thread. A 200
 * status resets two SharedPreferences values and dismisses the dialog. The forget link opens
 * TeenForgotAty, and one instance plus one static dialog are reused across calls.
 */
package com.galvivel.www.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivel.www.APP;
import com.galvivel.www.R;
import com.galvivel.www.modular.nav5.activity.TeenForgotAty;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChenMiDialog {
    /**
     * Created on the first getInstance call and then shared, so mContext, pwd and the views belong
     * to whichever show() call ran last.
     */
    private static ChenMiDialog chenMiDialog;
    private Context mContext;
    /**
     * Static so that a later show() can dismiss the dialog an earlier call left open.
     */
    private static Dialog mDownloadDialog1;
    private SharedUtils sharedUtils;
    public static ChenMiDialog getInstance() {
        if (chenMiDialog == null) {
            chenMiDialog = new ChenMiDialog();
        }
        return chenMiDialog;
    }
    private TextView tv1,tv2,tv3,tv4;
    private KbView kbView;
    /**
     * Digits entered so far, always 0 to 4 characters long.
     */
    private String pwd="";
    public void show(Context context) {
        // Reset so digits typed in an earlier display do not carry over.
        pwd="";
        mContext = context;
        // Dismissing the previous dialog first keeps at most one of these dialogs on screen.
        if (null != mDownloadDialog1) {
            mDownloadDialog1.dismiss();
            mDownloadDialog1 = null;
        }
        mDownloadDialog1 = new Dialog(mContext, R.style.dialog);
        @SuppressLint("InflateParams") View rl_root_view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_chenmi, null);
        LinearLayout llForget=rl_root_view.findViewById(R.id.llForget);
        tv1 = rl_root_view.findViewById(R.id.tv1);
        tv2 = rl_root_view.findViewById(R.id.tv2);
        tv3 = rl_root_view.findViewById(R.id.tv3);
        tv4 = rl_root_view.findViewById(R.id.tv4);
        kbView = rl_root_view.findViewById(R.id.kbView);
        kbView.setOnInputListener(new KbView.OnInputListener() {
            @Override
            public void onInput(String str) {
                // Input beyond four characters is dropped, for example "123" plus "4" becomes
                // "1234" but "1234" plus "5" stays "1234".
                if(pwd.length() < 4){
                    pwd+=str;
                }

                refreshPwd();
                // The check also passes when pwd was already full, so each extra key press at four
                // digits sends the request again.
                if(pwd.length() == 4){
                    apiClose();
                }
            }

            @Override
            public void onDelete() {
                // Delete on an empty pwd changes nothing but still redraws the boxes.
                if(pwd.length() > 0){
                    pwd = pwd.substring(0,pwd.length()-1);
                }
                refreshPwd();
            }
        });
        llForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, TeenForgotAty.class));
            }
        });
        // Width comes from APP.screenWidth and height fills the dialog window.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                APP.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mDownloadDialog1.addContentView(rl_root_view, lp1);
        mDownloadDialog1.setCancelable(false);// 是否禁止点击返回键取消
        mDownloadDialog1.show();
    }
    private void apiClose(){
        // Request body holds the uuid (possibly "") and the four-digit pwd.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uuid", uuid());
        map.put("password", pwd);
        //网络请求
        ApiService mNetService = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class);
        Observable<BaseResponse<Object>> observable = mNetService.userAddictionClose(map);
        // The network call runs on the IO scheduler, and results come back on the main thread so
        // the toast and dismiss touch views safely.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse != null) {
                            ToastUtils.showShort(baseResponse.getMessage());
                            // Only status 200 closes the dialog; any other status just shows the
                            // server message and leaves the four digits in place.
                            if(baseResponse.getStatus() == 200){
                                // Writes "0" to both keys, isAntiAddiction/value and timer/minute,
                                // each through its own SharedUtils.
                                new SharedUtils(mContext).setStringShare("isAntiAddiction","value","0");
                                new SharedUtils(mContext).setStringShare("timer","minute","0");
                                // Uses the static field, so it dismisses whichever dialog the
                                // latest show() created.
                                mDownloadDialog1.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; the dialog stays open with the
                        // digits unchanged.
                        ToastUtils.showShort("网络连接异常，请查看网络是否连接上！");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Gives each box one character, for example pwd "123" gives "1", "2", "3" and an empty fourth
     * box; length 0 matches no case, so all four boxes are cleared.
     */
    private void refreshPwd(){
        String str1="";
        String str2="";
        String str3="";
        String str4="";
        switch (pwd.length()){
            case 1:
                str1=pwd;
                break;
            case 2:
                str1=pwd.substring(0,1);
                str2=pwd.substring(1);
                break;
            case 3:
                str1=pwd.substring(0,1);
                str2=pwd.substring(1,2);
                str3=pwd.substring(2);
                break;
            case 4:
                str1=pwd.substring(0,1);
                str2=pwd.substring(1,2);
                str3=pwd.substring(2,3);
                str4=pwd.substring(3);
                break;
        }
        tv1.setText(str1);
        tv2.setText(str2);
        tv3.setText(str3);
        tv4.setText(str4);
    }
    /**
     * Returns the uuid from the saved UserDataInfo, or "" when nothing is stored or its uuid is
     * null or empty; it also replaces the sharedUtils field on each call.
     */
    public String uuid(){
        sharedUtils = new SharedUtils(mContext);
        UserDataInfo userDataInfo = sharedUtils.getObjectShare("UserDataInfo",UserDataInfo.class);
        if (userDataInfo != null && !StringUtils.isNullOrEmpty(userDataInfo.getUuid())) {
            return userDataInfo.getUuid();
        }
        return "";
    }
}
