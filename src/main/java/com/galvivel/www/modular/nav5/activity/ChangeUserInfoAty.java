/*
 * Lets the user edit their profile: avatar, nickname, gender, birthday and introduction. On start
 * it loads the current values from the server into the member strings and the form. Gender and
 * birthday come from wheel pickers, and a new avatar comes from the camera or the album into
 * list_pic. On save, a newly picked image is first uploaded: the token request starts the file
 * upload, which starts the profile update, each from the previous step's callback. Without a new
 * image the profile update is sent directly. Each failing step, or the final update, hides the
 * progress indicator that save shows.
 */
package com.galvivel.www.modular.nav5.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyChangeUserInfoBinding;
import com.galvivel.www.modular.nav3.bean.UploadTokenInfo;
import com.galvivel.www.modular.nav5.bean.UserInfoIdentityInfo;
import com.galvivel.www.qiniu.UploadUtils;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.AlbumAndComera;
import com.galvivel.www.utils.Constants;
import com.galvivel.www.utils.CustomPickerView;
import com.galvivel.www.utils.RxUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;
import com.galvivel.www.widgets.PicPopWindow;
import com.wlf.mediapick.MediaPicker;
import com.wlf.mediapick.entity.MediaEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeUserInfoAty extends BaseActivity<AtyChangeUserInfoBinding> implements View.OnClickListener {
    /**
     * Holds the newly chosen avatar image, with at most one entry. Empty means the existing URL in
     * avatar is kept. Only index 0 is ever read.
     */
    private List<MediaEntity> list_pic = new ArrayList<>();
    private Uri photoUri;
    private PopupWindow popupWindow;
    /**
     * The camera writes the photo into this file. It is saved in onSaveInstanceState and restored
     * in onCreate, so onActivityResult can still read its path if the screen was recreated while
     * the camera was open.
     */
    private File tempFile;
    private UploadUtils uploadUtils;
    /**
     * Remote avatar URL. It is filled by the profile load, replaced by the uploaded path after a
     * successful upload, and sent as it stands by apiUserInfoMaintain.
     */
    private String avatar = "";
    private String nickName = "";
    /**
     * Gender code as text. "0" or "" shows as 保密, "1" as 男 and "2" as 女; save maps the shown label
     * back to the code.
     */
    private String gender = "";
    private String birthday = "";
    private String introduction = "";
    /**
     * File extension of the picked image, taken from its path in onActivityResult and sent with
     * the upload token request.
     */
    private String extend = "";
    /**
     * token and key are the upload credentials returned by apiCommonUploadToken and consumed by
     * upLoadVideoPic.
     */
    private String token ="";
    private String key ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 相机返回前本页可能已重建，拍照文件随状态保存
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("tempFile", tempFile);
    }

    @Override
    public void initViews() {
        mBaseActivityBindings.topBar.setTitle("修改个人资料");
        MediaPicker.preload(this);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_change_user_info;
    }
    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
        // Length filters cap the nickname at 7 characters and the introduction at 32, so typed or
        // pasted text beyond that is dropped.
        bindingView.etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        bindingView.etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
    }

    @Override
    public void initDatas() {
        // The form is filled only if this load succeeds; otherwise it keeps whatever the layout
        // shows.
        apiUserInfoIdentity();
    }
    /**
     * Fetches the user's profile by uuid behind the progress indicator. A 200 response with data
     * copies five fields into the member strings and fills the form through refreshUserData.
     * Status 6100 shows a login prompt and opens the login screen. Status 7000 shows the server
     * message and the ChenMiDialog. Other statuses and errors only hide the indicator.
     */
    private void apiUserInfoIdentity() {
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .userInfoIdentity(map)
                .subscribeOn(Schedulers.io())//后台发送线程
                .observeOn(AndroidSchedulers.mainThread())//ui线程回调
                .subscribe(new Observer<BaseResponse<UserInfoIdentityInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoIdentityInfo> userInfoIdentityInfoBaseResponse) {
                        DismissPg();
                        if (userInfoIdentityInfoBaseResponse != null && userInfoIdentityInfoBaseResponse.getStatus() == 200 && userInfoIdentityInfoBaseResponse.getData() != null) {
                            avatar = userInfoIdentityInfoBaseResponse.getData().getAvatar();
                            nickName = userInfoIdentityInfoBaseResponse.getData().getNickName();
                            gender = userInfoIdentityInfoBaseResponse.getData().getGender();
                            birthday = userInfoIdentityInfoBaseResponse.getData().getBirthday();
                            introduction = userInfoIdentityInfoBaseResponse.getData().getIntroduction();
                            refreshUserData();
                        }else if (userInfoIdentityInfoBaseResponse.getStatus() == 6100) {
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (userInfoIdentityInfoBaseResponse.getStatus() == 7000) {
                            toastShort(userInfoIdentityInfoBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(ChangeUserInfoAty.this);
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
     * Copies the member fields into the form: avatar image, nickname, gender label, the date part
     * of the birthday, and introduction.
     */
    private void refreshUserData() {
        //圆角效果
        RequestOptions options = new RequestOptions();
        // All four corners are rounded, with 50 passed as the corner size, through the shared
        // GlideRoundedCornersTransform.
        options.optionalTransform(new GlideRoundedCornersTransform(ChangeUserInfoAty.this,50, GlideRoundedCornersTransform.CornerType.ALL));

        // A fixed query suffix is appended to the avatar URL before loading. The default avatar
        // image fills the view while loading and when loading fails.
        Glide.with(ChangeUserInfoAty.this)
                .load(avatar+"?imageView2/0/w/250")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.morentouxiang)//加载成功之前占位图
                .error(R.mipmap.morentouxiang)//加载错误之后的错误图
                .apply(options)
                .into(bindingView.ivHaeader);

        bindingView.etName.setText(nickName);
        // Any gender value other than "0", "", "1" or "2" matches no case and leaves the label as
        // it was.
        switch (gender){
            case "0":
            case "":
                bindingView.tvSex.setText("保密");

                break;
            case "1":
                bindingView.tvSex.setText("男");

                break;
            case "2":
                bindingView.tvSex.setText("女");

                break;
        }
        // The birthday may carry a time part, for example "1990-01-02 00:00:00". Splitting with
        // limit 2 cuts only at the first space, so the view shows "1990-01-02".
        if (!StringUtils.isNullOrEmpty(birthday) && birthday.contains(" ")) {
            String[] b = birthday.split(" ", 2);
            bindingView.tvBirthday.setText(b[0]);
        }else {
            bindingView.tvBirthday.setText(birthday);
        }
        bindingView.etDesc.setText(introduction);
    }

    /**
     * Click handler bound from the layout. It reads the form back into the member fields and then
     * checks three things: an avatar, either an existing URL or a newly picked image; a nickname;
     * and a birthday. Each failed check shows a toast and stops. It then maps the gender label to
     * its code and starts the save chain.
     */
    public void save(View view) {
        nickName =  bindingView.etName.getText().toString();
        birthday =   bindingView.tvBirthday.getText().toString();
        introduction=     bindingView.etDesc.getText().toString();
        if (StringUtils.isNullOrEmpty(avatar) && list_pic.size()==0){
            toastShort("请选择头像");
            return;
        }
        if (StringUtils.isNullOrEmpty(bindingView.etName.getText().toString())){
            toastShort("请输入昵称");
            return;
        }
        if (StringUtils.isNullOrEmpty(bindingView.tvBirthday.getText().toString())){
            toastShort("请选择生日");
            return;
        }
        // A label other than these three leaves gender at its previous value.
        if("保密".equals(bindingView.tvSex.getText().toString())){
            gender = "0";
        }else if("男".equals(bindingView.tvSex.getText().toString())){
            gender = "1";
        }else if("女".equals(bindingView.tvSex.getText().toString())){
            gender = "2";
        }

        ShowPg();
        // A newly picked image is uploaded first so its remote path can replace avatar. Without
        // one, the existing avatar URL is sent unchanged.
        if (list_pic.size()!=0){
            apiCommonUploadToken();
        }else {
            apiUserInfoMaintain();
        }

    }



    /**
     * Asks the server for one upload credential (count 1) for a file of type extend. On status 200
     * with data it stores the first token and key and uploads the first path in list_pic, leaving
     * the indicator up for the next step. Statuses 6100 and 7000 are handled as in
     * apiUserInfoIdentity. Any other status shows a failure toast, and each of these paths hides
     * the indicator.
     */
    private void apiCommonUploadToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("count", 1);
        map.put("extend", extend);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .commonUploadToken(map)
                .subscribeOn(Schedulers.io())//后台发送线程
                .observeOn(AndroidSchedulers.mainThread())//ui线程回调
                .subscribe(new Observer<BaseResponse<List<UploadTokenInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<UploadTokenInfo>> listBaseResponse) {
                        if (listBaseResponse != null && listBaseResponse.getStatus() ==200 && listBaseResponse.getData()!=null) {

                            token = listBaseResponse.getData().get(0).getToken(); // 服务端返回的图片token
                            key = listBaseResponse.getData().get(0).getKey(); // 服务端返回的图片路径

                            // 上传本地文件
                            upLoadVideoPic(list_pic.get(0).getPath());

                        } else if (listBaseResponse.getStatus() == 6100) {
                            DismissPg();
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                        } else if (listBaseResponse.getStatus() == 7000) {
                            DismissPg();
                            toastShort(listBaseResponse.getMessage());
                            ChenMiDialog.getInstance().show(ChangeUserInfoAty.this);
                        }else {
                            DismissPg();
                            toastShort("发布失败，请重试");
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
     * Uploads the local file at path with the stored key and token through UploadUtils. On
     * success, the returned remote path becomes avatar and is recorded on the image entry, and
     * apiUserInfoMaintain then sends the profile. On failure only the indicator is hidden, so
     * nothing is saved. Progress is only logged.
     */
    private void upLoadVideoPic(String path) {
        uploadUtils = new UploadUtils();
        uploadUtils.uploadVideo(path, key, token, new UploadUtils.UploadListener() {
            @Override
            public void uploadSuccess(String path, double size, int total) {
                //上传成功
                Log.d("zxc", "uploadSuccess：path=" + path + "---size=" + size + "---total=" + total);
                avatar = path;
                list_pic.get(0).setQiniuPath(path);
                apiUserInfoMaintain();
            }

            @Override
            public void uploadFail() {
                DismissPg();
                //上传失败
                Log.d("zxc", "uploadFail");
            }

            @Override
            public void uploadProgress(double progress) {
                Log.d("zxc", progress + "");
            }
        });

    }

    /**
     * Sends uuid and the five profile fields. Any non-null response shows a toast, success
     * included. Status 6100 shows a login prompt and opens the login screen; 7000 shows the server
     * message and the ChenMiDialog; other statuses show the server message. The activity stays
     * open after saving.
     */
    private void apiUserInfoMaintain() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("avatar", avatar );
        map.put("nickName", nickName);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("introduction", introduction);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .userInfoMaintain(map)
                .subscribeOn(Schedulers.io())//后台发送线程
                .observeOn(AndroidSchedulers.mainThread())//ui线程回调
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DismissPg();
                        if (response != null) {
                            if (response.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (response.getStatus() == 7000) {
                                toastShort(response.getMessage());
                                ChenMiDialog.getInstance().show(ChangeUserInfoAty.this);
                            } else {
                                toastShort(response.getMessage());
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
     * Layout click handlers for gender and birthday. The keyboard is hidden first so it does not
     * cover the picker.
     */
    public void sex(View view) {
        hideInput();
        showSexPicker();
    }
    public void birthday(View view) {
        hideInput();
        showDatePicker();
    }

    /**
     * Dismisses any previous popup before opening a new one, so at most one is shown. All three
     * popup items route to onClick.
     */
    public void addPic(View view) {
        hideInput();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PicPopWindow.getPopupWindow(ChangeUserInfoAty.this, bindingView.rlParent, this::onClick, this::onClick, this::onClick);
    }
    /**
     * The chosen entry of Constants.LIST_SEX is written into tvSex, and save maps that label back
     * to a code. The list entries must therefore match 保密, 男 and 女 for the gender to change.
     */
    private void showSexPicker() {// 弹出选择器
        OptionsPickerView pvOptions = CustomPickerView.getPickerView(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                bindingView.tvSex.setText(Constants.LIST_SEX.get(options1));
            }
        });
        pvOptions.setPicker(Constants.LIST_SEX);
        pvOptions.show();
    }

    /**
     * Year-month-day wheel picker. The chosen date is written as yyyy-MM-dd, for example
     * 2001-03-09, which is the text save sends as the birthday.
     */
    private void showDatePicker() {
        TimePickerView pvTime = new TimePickerBuilder(ChangeUserInfoAty.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("yyyy-MM-dd");
                String day = simpleDateFormat.format(date);
                bindingView.tvBirthday.setText(day);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(0xFF03C1FA)//确定按钮文字颜色
                .setCancelColor(0xFFC7C7C7)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }



    /**
     * Handles the three avatar popup items. Album and camera start their flow and then dismiss the
     * popup. popupWindow is set by addPic, which must run before these clicks can arrive.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pic_pop_tv_album://相册
                jumpToAlbum();
                popupWindow.dismiss();
                break;
            case R.id.pic_pop_tv_camera://相机
                jumpToCamera();
                popupWindow.dismiss();
                break;
            case R.id.pic_pop_tv_cancel://取消
                popupWindow.dismiss();
                break;
        }

    }


    /**
     * 跳转到相机
     */
    private void jumpToCamera() {
        // A permission denial shows the permission dialog. A failed SD card check shows a toast
        // instead of opening the camera.
        RxUtils.RequestCameraReadWritePermissions(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (AlbumAndComera.checkSDCard()) {
                        takePhoto();
                    } else {
                        toastShort("sd卡不可用");
                    }

                } else {
                    showDialogPermissions(ChangeUserInfoAty.this);
                }
            }
        });
    }

    /**
     * Creates the target file and exposes it through a FileProvider whose authority is the package
     * name plus ".fileprovider". The camera writes the photo there, and the result returns with
     * request code 102. The authority must match a provider declared for the app, or getUriForFile
     * throws.
     */
    void takePhoto() {
        tempFile = AlbumAndComera.getTempPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 102);
    }


    /**
     * The permission result decides whether the picker opens. A denial shows the same permission
     * dialog as the camera path.
     */
    private void jumpToAlbum() {
        RxUtils.RequestCameraPermissions(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (AlbumAndComera.checkSDCard()) {
                        MultiPick();
                    } else {
                        toastShort("sd卡不可用");
                    }
                } else {

                    showDialogPermissions(ChangeUserInfoAty.this);
                }
            }
        });
    }



    /**
     * Opens the media picker limited to one item. The result returns with request code 104.
     */
    private void MultiPick() {
        MediaPicker.create(this)
                .setMaxPickNum(1)                   //最多选择一张
                .setMediaType(1)
                .forResult(104);              //设置请求码回调
    }

    /**
     * Both successful results replace list_pic with one image, preview it in the avatar view and
     * derive extend from its path. The avatar field itself changes only after the upload during
     * save. Cancelled or other results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 102) {
            list_pic.clear();
            MediaEntity mediaEntity = new MediaEntity();
            // tempFile was set by takePhoto or, after recreation, restored in onCreate.
            mediaEntity.setPath(tempFile.getPath());
            list_pic.add(mediaEntity);

            //圆角效果
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(ChangeUserInfoAty.this,50, GlideRoundedCornersTransform.CornerType.ALL));

            Glide.with(ChangeUserInfoAty.this)
                    .load(list_pic.get(0).getPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.default_img)//加载成功之前占位图
                    .error(R.mipmap.default_img)//加载错误之后的错误图
                    .apply(options)
                    .into(bindingView.ivHaeader);
            // The greedy regex removes everything up to the last dot, so "/x/IMG_1.jpg" gives
            // "jpg". A path with no dot is returned whole.
            extend =  list_pic.get(0).getPath().replaceAll(".*\\.", "");

        } else if (resultCode == RESULT_OK && requestCode == 104) {
            list_pic.clear();

            // The picker's result list replaces the field, so the clear above only empties the old
            // list. With the limit of one, index 0 is the picked image.
            list_pic = MediaPicker.obtainMediaResults(data);
            //圆角效果
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(ChangeUserInfoAty.this,50, GlideRoundedCornersTransform.CornerType.ALL));

            Glide.with(ChangeUserInfoAty.this)
                    .load(list_pic.get(0).getPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.default_img)//加载成功之前占位图
                    .error(R.mipmap.default_img)//加载错误之后的错误图
                    .apply(options)
                    .into(bindingView.ivHaeader);
            extend =  list_pic.get(0).getPath().replaceAll(".*\\.", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPicker.clearCache(this);
    }

    /**
     * Hides the soft keyboard using the decor view's window token. peekDecorView returns null if
     * the window has no decor view yet, and then nothing is done.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
