/*
 * Shows the signed-in user's profile tab and routes its taps to other screens. Each time it
 * resumes or becomes visible again, a stored uuid triggers a profile request whose reply is saved
 * to shared preferences and drawn as avatar, nickname and three counters. With no uuid the fields
 * and views are reset to defaults instead. Public click handlers take a View and are reached
 * through the data-binding "handlers" variable, and most of them send a user without a uuid to the
 * login screen first. The request's Disposable is kept in a field so that onDestroyView can drop a
 * reply that is still pending.
 */
package com.galvivel.www.modular.nav5.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseFragment;
import com.galvivel.www.databinding.Fragment5Binding;
import com.galvivel.www.modular.nav5.bean.UserInfoIdentityInfo;
import com.galvivel.www.modular.start.bean.UserDataInfo;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Fragment5 extends BaseFragment<Fragment5Binding> {

    /**
     * Written and read only in onHiddenChanged, so it holds the hidden state from the latest
     * visibility change.
     */
    private boolean isHidden = false;
    private String avatar = "";
    private String nickName = "";
    private int isAntiAddiction = 0; //是否是青少年模式(0=不是,1=是)
    private BigDecimal dynamic = new BigDecimal(0); //动态数
    private BigDecimal focus = new BigDecimal(0); //关注人数
    private BigDecimal fans = new BigDecimal(0); //粉丝数
    /**
     * Holds the subscription of the latest profile request. Each new request overwrites it, so
     * onDestroyView disposes only the most recent one.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_5;
    }

    @Override
    protected void initView() {
        // Switches the status bar to dark icons for this tab's light background.
        ImmersionBar.with(mActivity).statusBarDarkFont(true,0.0f).init();
    }

    @Override
    protected void setListener() {
        // Binds this fragment as the layout's handlers, so click attributes in the layout call the
        // public View-taking methods below.
        bindingView.setHandlers(this);
    }

    /**
     * Left empty because loading depends on the login state and is repeated in onResume and
     * onHiddenChanged rather than done once.
     */
    @Override
    protected void initData() {

    }

    /**
     * Sends only the uuid, runs the call on the io scheduler and delivers the reply on the main
     * thread. It acts only on status 200 with non-null data, and every other reply or error leaves
     * the current fields and views as they are.
     */
    private void apiUserInfoIdentity(){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uuid",uuid());
        Observable<BaseResponse<UserInfoIdentityInfo>> observable = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class).userInfoIdentity(paramsMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoIdentityInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoIdentityInfo> value) {
                        if (null!=value) {
                            if (value.getStatus() == 200) {
                                if (null!=value.getData()){
                                    // Rebuilds the stored login record from the current phone,
                                    // uuid and token, taking only the effective flag from the
                                    // server. This rewrites the same "UserDataInfo" key that the
                                    // phone login screen saves with effective set to 0.
                                    UserDataInfo userDataInfo = new UserDataInfo();
                                    userDataInfo.setPhone(phone());
                                    userDataInfo.setUuid(uuid());
                                    userDataInfo.setToken(token());
                                    userDataInfo.setEffective(value.getData().getEffective());
                                    new SharedUtils(mActivity).setObjectShare("UserDataInfo",userDataInfo);

                                    avatar = value.getData().getAvatar();
                                    nickName = value.getData().getNickName();
                                    dynamic = value.getData().getDynamic();
                                    focus = value.getData().getFocus();
                                    fans = value.getData().getFans();
                                    isAntiAddiction = value.getData().getIsAntiAddiction();
                                    // The int is saved as text, so a value of 1 is stored as "1".
                                    new SharedUtils(mActivity).setStringShare("isAntiAddiction","value",isAntiAddiction+"");
                                    new SharedUtils(mActivity).setStringShare("userdata","nickName",nickName);
                                    // Runs after every field has been copied, because
                                    // refreshUserData reads only the fields and not the reply.
                                    refreshUserData();
                                }
                            }
                        }
                    }

                    // Errors are swallowed, so a failed refresh keeps whatever was shown last.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
        });
    }

    /**
     * Draws the avatar and counters from the fields, so it must run after they are assigned. A
     * fixed query suffix is appended to the avatar URL, and the image is clipped with a 50-unit
     * rounded-corner transform on all corners. The default avatar covers both loading and failure.
     */
    private void refreshUserData(){
        RequestOptions options = new RequestOptions();
        options.optionalTransform(new GlideRoundedCornersTransform(mActivity, 50, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mActivity).load(avatar+"?imageView2/0/w/250") // 要加载的图片地址
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.morentouxiang) // 占位符图片显示
                .error(R.mipmap.morentouxiang) // 错误图片占位符
                .apply(options)
                .into(bindingView.touxiang);

        bindingView.name.setText(nickName);

        // Counts above 10000 are shown in 万 with one decimal, cut off rather than rounded (scale
        // 1, ROUND_DOWN). For example 12345 shows 1.2万 and 19999 shows 1.9万.
        // Exactly 10000 is not above the limit, so it stays "10000".
        if (dynamic.intValue()>10000) {
            BigDecimal inWan = dynamic.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.dongtaiCount.setText(inWan.doubleValue()+"万");
        }else {
            // intValue drops any fraction, so 250 shows "250". Above the limit doubleValue keeps
            // the one decimal, so 20000 shows "2.0万" rather than "2万".
            bindingView.dongtaiCount.setText(""+dynamic.intValue());
        }

        // Follows the same rule as the dynamic count, applied to the number of followed users.
        if (focus.intValue()>10000) {
            BigDecimal inWan = focus.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.guanzhuCount.setText(inWan.doubleValue()+"万");
        }else {
            bindingView.guanzhuCount.setText(""+focus.intValue());
        }

        // Follows the same rule again, applied to the fan count.
        if (fans.intValue()>10000){
            BigDecimal inWan = fans.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN);
            bindingView.fensiCount.setText(inWan.doubleValue()+"万");
        }else {
            bindingView.fensiCount.setText(""+fans.intValue());
        }
    }

    /**
     * Opens the login screen when no uuid is stored. Otherwise it opens "/aty/user_d_t" with index
     * 2 and the user's own uuid.
     */
    public void dongtai(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            ARouter.getInstance().build("/aty/user_d_t")
                    .withInt("index",2)
                    .withString("uuid",uuid())
                    .navigation();
        }
    }

    /**
     * Shares the "/aty/my_friend" route with fensi and differs only in its index: 1 here and 2
     * there.
     */
    public void guanzhu(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            ARouter.getInstance().build("/aty/my_friend").withInt("index",1).navigation();
        }
    }

    public void fensi(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            ARouter.getInstance().build("/aty/my_friend").withInt("index",2).navigation();
        }
    }

    /**
     * icon1 to icon4 each apply the same login gate and then open a separate route of their own.
     */
    public void icon1(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            jumpActivity("/aty/my_video");
        }
    }

    public void icon2(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            jumpActivity("/aty/my_qutu");
        }
    }

    public void icon3(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            jumpActivity("/aty/my_article");
        }
    }

    public void icon4(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            jumpActivity("/aty/my_ping_lun");
        }
    }

    /**
     * icon5 to icon8 share "/aty/myCommonAty" and pass index 1 to 4 respectively, so the target
     * screen picks its content from that index.
     */
    public void icon5(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            ARouter.getInstance().build("/aty/myCommonAty").withInt("index",1).navigation();
        }
    }

    public void icon6(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            ARouter.getInstance().build("/aty/myCommonAty").withInt("index",2).navigation();
        }
    }

    public void icon7(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            ARouter.getInstance().build("/aty/myCommonAty").withInt("index",3).navigation();
        }
    }

    public void icon8(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            ARouter.getInstance().build("/aty/myCommonAty").withInt("index",4).navigation();
        }
    }

    /**
     * rl1 and rl2 have no login gate, so they open even when signed out.
     */
    public void rl1(View view){
        jumpActivity("/aty/customer_service_aty");
    }

    public void rl2(View view){
        jumpActivity("/aty/feedback");
    }

    /**
     * Picks the teen-mode tag from isAntiAddiction: 0 sends tag 1 and 1 sends tag 2. Any other
     * value does nothing. The value comes from the last successful profile reply, or is 0 before
     * any reply arrives.
     */
    public void rl3(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }else {
            if (isAntiAddiction==0){
                ARouter.getInstance().build("/aty/teen_mode").withInt("tag",1).navigation();
            }else if (isAntiAddiction==1){
                ARouter.getInstance().build("/aty/teen_mode").withInt("tag",2).navigation();
            }
        }
    }

    /**
     * Does nothing when a uuid is already stored.
     */
    public void login(View view){
        if (StringUtils.isNullOrEmpty(uuid())) {
            jumpActivity("/aty/login_aty");
        }
    }

    public void setting(View view) {
        jumpActivity("/aty/setting");
    }

/************************************************************************
 * 页面生命周期钩子
 ************************************************************************/

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that a login or logout on another screen shows up when the
        // user returns here.
        if (!StringUtils.isNullOrEmpty(uuid())) {
            apiUserInfoIdentity();
        }else {
            clearUserData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        // Fragments switched by hide and show get no onResume, so the same load-or-clear step runs
        // here when the tab becomes visible. Hiding it does nothing.
        if (!isHidden) {
            if (!StringUtils.isNullOrEmpty(uuid())) {
                apiUserInfoIdentity();
            }else {
                clearUserData();
            }
        }
    }

    /**
     * A profile reply still on its way is dropped with the views it would fill.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 清除个人用户数据
     */
    private void clearUserData(){
        avatar = "";
        nickName = "";
        dynamic = new BigDecimal(0);
        focus = new BigDecimal(0);
        fans = new BigDecimal(0);

        RequestOptions options = new RequestOptions();
        options.optionalTransform(new GlideRoundedCornersTransform(mActivity, 50, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(mActivity).load(R.mipmap.morentouxiang)
                .placeholder(R.mipmap.morentouxiang) // 占位符图片显示
                .error(R.mipmap.morentouxiang) // 错误图片占位符
                .apply(options)
                .into(bindingView.touxiang);

        bindingView.name.setText("");
        bindingView.dongtaiCount.setText("0");
        bindingView.guanzhuCount.setText("0");
        bindingView.fensiCount.setText("0");
    }

}
