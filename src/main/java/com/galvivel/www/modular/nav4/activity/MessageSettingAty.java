/*
 * Lets the user switch a do-not-disturb flag stored on the server. On open it reads the user's
 * identity record, caches its profile fields and sets the switch from isDisturb. Each later toggle
 * sends the new flag to the maintain endpoint, together with the cached fields once they have been
 * read, so the two requests share those fields and profileRead. If the save request fails, the
 * switch is turned back to its previous side.
 */
package com.galvivel.www.modular.nav4.activity;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyMessageSettingBinding;
import com.galvivel.www.modular.nav5.bean.UserInfoIdentityInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.ToggleButton;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MessageSettingAty extends BaseActivity<AtyMessageSettingBinding> {

    /**
     * Filled by apiUserInfoIdentity and sent back unchanged with every toggle. They stay "" until
     * that request succeeds with data, and until then they are not sent.
     */
    private String avatar = "";
    private String nickName = "";
    private String gender = "";
    private String birthday = "";
    private String introduction = "";
    /**
     * Set true only by a status-200 response that carries data. apiUserInfoMaintain checks it to
     * decide whether the profile fields go out.
     */
    private boolean profileRead = false;

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("消息设置");
    }

    @Override
    public void initListeners() {
        //勿扰
        bindingView.tbSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // On maps to 1 and off to 0; the number is the isDisturb value sent.
                if (on) {
                    apiUserInfoMaintain(1);
                }else {
                    apiUserInfoMaintain(0);
                }
            }
        });
    }

    @Override
    public void initDatas() {
        apiUserInfoIdentity();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_message_setting;
    }

    /**
     * 个人信息
     */
    private void apiUserInfoIdentity() {
        // The progress indicator is dismissed in both onNext and onError, so it never stays up
        // after the request ends.
        ShowPg();
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userInfoIdentity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoIdentityInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoIdentityInfo> baseResponse) {
                        DismissPg();
                        if (baseResponse != null) {
                            if (baseResponse.getStatus() == 200) {
                                if (baseResponse.getData() != null) {
                                    avatar = baseResponse.getData().getAvatar();//头像
                                    nickName = baseResponse.getData().getNickName();
                                    gender = baseResponse.getData().getGender();//性别
                                    birthday = baseResponse.getData().getBirthday();
                                    introduction = baseResponse.getData().getIntroduction();
                                    profileRead = true;

                                    // Only 1 turns the switch on; any other value turns it off.
                                    if (baseResponse.getData().getIsDisturb() == 1) {
                                        bindingView.tbSwitch.setToggleOn();
                                    }else {
                                        bindingView.tbSwitch.setToggleOff();
                                    }
                                }
                            } else if (baseResponse.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (baseResponse.getStatus() == 7000) {
                                toastShort(baseResponse.getMessage());
                                ChenMiDialog.getInstance().show(MessageSettingAty.this);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 消息设置
     */
    private void apiUserInfoMaintain(int status){
        // The cached avatar, nickname, gender, birthday and introduction go in the same request as
        // isDisturb, once they have been read; before that the stored profile is left as it is.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid());
        // Always sent, whether or not the profile has been read.
        params.put("isDisturb", status);
        if (profileRead) {
            params.put("avatar", avatar);
            params.put("nickName", nickName);
            params.put("gender", gender);
            params.put("birthday", birthday);
            params.put("introduction", introduction);
        }
        // Each toggle starts its own request; there is no guard against several being in flight at
        // once.
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userInfoMaintain(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        DismissPg();
                        // A 200 status gives no feedback, because the switch already shows the new
                        // value; only 6100 and 7000 are acted on, as in apiUserInfoIdentity.
                        if (baseResponse != null) {
                            if (baseResponse.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (baseResponse.getStatus() == 7000) {
                                toastShort(baseResponse.getMessage());
                                ChenMiDialog.getInstance().show(MessageSettingAty.this);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        // Not saved: the switch goes back to the setting the server kept.
                        toastShort("设置失败，请重试");
                        // The status that was sent tells which way to undo. A failed request with
                        // 1 sets the switch off, and a failed request with 0 sets it back on.
                        if (status == 1) {
                            bindingView.tbSwitch.setToggleOff();
                        }else {
                            bindingView.tbSwitch.setToggleOn();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
