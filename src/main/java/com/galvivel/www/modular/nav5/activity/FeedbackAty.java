/*
 * Feedback form: the user enters a description and a contact, and attaches up to three photos from
 * the camera or a multi-picker. list_photos holds the real photos. While there are fewer than
 * three, it also holds a trailing entry whose path is "xiaoyang", which the grid shows as the add
 * slot. Submitting strips that entry, asks for one upload token per photo, uploads the photos one
 * after another through UploadUtils, joins the returned paths with commas and posts the form.
 * mHandler carries the 273 done and 546 failure signals, and restorePlaceholder is called on the
 * failure and rejection paths so the form can be sent again.
 */
package com.galvivel.www.modular.nav5.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyFeedbackBinding;
import com.galvivel.www.modular.nav3.adapter.UploadPicAdapter;
import com.galvivel.www.modular.nav3.bean.UploadTokenInfo;
import com.galvivel.www.qiniu.UploadUtils;
import com.galvivel.www.retrofit.ApiService;
import com.galvivel.www.retrofit.data.BaseResponse;
import com.galvivel.www.retrofit.manager.RetrofitRequestManager;
import com.galvivel.www.utils.AlbumAndComera;
import com.galvivel.www.utils.RxUtils;
import com.galvivel.www.utils.StringUtils;
import com.galvivel.www.widgets.ChenMiDialog;
import com.galvivel.www.widgets.PicPopWindow;
import com.wlf.mediapick.MediaPicker;
import com.wlf.mediapick.entity.MediaEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackAty extends BaseActivity<AtyFeedbackBinding> implements UploadPicAdapter.UploadPicListener, View.OnClickListener {
    /**
     * Renders list_photos in the grid and reports add and delete taps back to this activity
     * through UploadPicListener.
     */
    private UploadPicAdapter uploadPicAdapter;

    private PopupWindow popupWindow;
    /**
     * Camera output file chosen in takePhoto; its path becomes the new photo entry when result 103
     * arrives.
     */
    private File tempFile;
    private Uri photoUri;

    /**
     * Text after the last dot of the first photo's path. It is sent with the token request for
     * all photos.
     */
    private String extend = "";
    private UploadUtils uploadUtils;
    private ArrayList<MediaEntity> list_photos = new ArrayList<>();

    /**
     * Index of the photo now uploading. It is reset to 0 in handleList and advanced after each
     * upload success, so it also names the photo whose server path is stored next.
     */
    private int uploadIndex = 0;
    /**
     * content and contact are captured in fabu and read later by apiCommonBaseFeedback, once the
     * token request and uploads have finished.
     */
    private String content = "";
    private String contact = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may outlive this instance; the file it writes into is kept across recreation.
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
        mBaseActivityBindings.topBar.setTitle("意见反馈");
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
    }

    @Override
    public void initDatas() {
        // On first setup the list is empty, so this adds the add slot that the grid shows.
        if (list_photos.size() < 3) {
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setPath("xiaoyang");
            list_photos.add(mediaEntity);
        }
        uploadPicAdapter = new UploadPicAdapter(this, list_photos, this);
        bindingView.gridView.setAdapter(uploadPicAdapter);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.aty_feedback;
    }

    @Override
    public void onPicClick() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // All three popup buttons route to onClick, which tells them apart by view id. A popup
        // still showing is dismissed first so only one is open.
        popupWindow = PicPopWindow.getPopupWindow(this, bindingView.rlParent, this::onClick, this::onClick, this::onClick);
    }

    @Override
    public void ondelete(int position) {
        list_photos.remove(position);
        if (list_photos.size() == 2 && !"xiaoyang".equals(list_photos.get(1).getPath())) {
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setPath("xiaoyang");
            list_photos.add(mediaEntity);
        }
        uploadPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pic_pop_tv_album:
                jumpToAlbum();
                popupWindow.dismiss();
                break;
            case R.id.pic_pop_tv_camera:
                jumpToCamera();
                popupWindow.dismiss();
                break;
            case R.id.pic_pop_tv_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    private void jumpToCamera() {
        // The camera path asks for camera plus read-write permissions; a refusal shows the
        // permission dialog instead of the camera.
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
                    showDialogPermissions(FeedbackAty.this);
                }
            }
        });
    }

    void takePhoto() {
        tempFile = AlbumAndComera.getTempPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into tempFile through this FileProvider content URI, passed as
        // EXTRA_OUTPUT.
        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 103 is matched in onActivityResult, which then reads tempFile.
        startActivityForResult(intent, 103);
    }

    private void jumpToAlbum() {
        // The album path asks for the permission set of RxUtils.RequestCameraPermissions, then
        // checks storage before opening the picker.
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
                    showDialogPermissions(FeedbackAty.this);
                }
            }
        });
    }


    private void MultiPick() {
        // The picker limit comes from the list size, counting the add slot. 0 or 1 entries allow
        // 3, 2 entries (one photo plus slot) allow 2, and 3 entries (two photos plus slot) allow
        // 1. Any other size keeps 3.
        int num = 3;
        if (list_photos.size() == 0) {
            num = 3;
        } else if (list_photos.size() == 1) {
            num = 3;
        } else if (list_photos.size() == 2) {
            num = 2;
        } else if (list_photos.size() == 3) {
            num = 1;
        }
        // Request code 105 marks the picker result in onActivityResult.
        MediaPicker.create(FeedbackAty.this)
                .setMaxPickNum(num)
                .setMediaType(1)
                .forResult(105);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            // The last entry, the add slot, is replaced by the new photo. The slot is appended
            // again only while fewer than three entries remain.
            list_photos.remove(list_photos.size() - 1);
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setPath(tempFile.getPath());
            list_photos.add(mediaEntity);
            if (list_photos.size() < 3) {
                MediaEntity placeholder = new MediaEntity();
                placeholder.setPath("xiaoyang");
                list_photos.add(placeholder);
            }
            uploadPicAdapter.notifyDataSetChanged();

            // Example: a first path /a/b.c.jpg becomes jpg, because the greedy pattern strips
            // everything through the last dot. A path with no dot is kept whole.
            extend = list_photos.get(0).getPath().replaceAll(".*\\.", "");
        } else if (resultCode == Activity.RESULT_OK && requestCode == 105) {
            // Picked items are appended after the add slot is removed. The slot returns if the
            // total is still under three.
            list_photos.remove(list_photos.size() - 1);
            List<MediaEntity> selectList = MediaPicker.obtainMediaResults(data);
            list_photos.addAll(selectList);
            if (list_photos.size() < 3) {
                MediaEntity placeholder = new MediaEntity();
                placeholder.setPath("xiaoyang");
                list_photos.add(placeholder);
            }
            uploadPicAdapter.notifyDataSetChanged();

            extend = list_photos.get(0).getPath().replaceAll(".*\\.", "");
        }
    }

    /**
     * Submit handler bound from the layout. The checks run in order and stop at the first missing
     * field. A list under two entries holds only the add slot, so no photo is attached.
     */
    public void fabu(View view){
        content=bindingView.etContent.getText().toString();
        contact=bindingView.etPhone.getText().toString();
        if (StringUtils.isNullOrEmpty(content)){
            toastShort("请输入问题描述");
            return;
        }
        if (StringUtils.isNullOrEmpty(contact)){
            toastShort("请输入联系方式");
            return;
        }
        if (list_photos.size()<2){
            toastShort("请添加图片");
            return;
        }
        // The progress indicator stays up through the token request and uploads. It is hidden by
        // mHandler or by a token rejection.
        ShowPg();
        handleList();
    }

    private void handleList() {
        // drop the trailing "add" placeholder unless all three slots hold real photos
        boolean hasPlaceholder = list_photos.size() != 3 || "xiaoyang".equals(list_photos.get(2).getPath());
        if (hasPlaceholder) {
            list_photos.remove(list_photos.size() - 1);
        }
        // uploadIndex must be reset before the token request, since upLoadMultiPic starts from it.
        uploadIndex = 0;
        getMultiToken();
    }

    private void getMultiToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        // count is the real photo count after the slot was removed, so the server is asked for
        // that many tokens.
        map.put("count", list_photos.size());
        map.put("extend", extend);
        ApiService apiService = RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class);
        apiService.commonUploadToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<UploadTokenInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<UploadTokenInfo>> data) {
                        if (data != null && data.getStatus() == 200 && data.getData() != null) {
                            // Tokens and keys are matched to photos by index, so the reply list
                            // must be at least as long as list_photos.
                            for (int i = 0; i < list_photos.size(); i++) {
                                list_photos.get(i).setQiniuToken(data.getData().get(i).getToken());
                                list_photos.get(i).setQiniuKey(data.getData().get(i).getKey());
                            }
                            // Uploads start only after every photo holds its token and key.
                            upLoadMultiPic();
                        } else if (data.getStatus() == 6100) {
                            DismissPg();
                            toastShort("请登录");
                            jumpActivity("/aty/login_aty");
                            restorePlaceholder();
                        } else if (data.getStatus() == 7000) {
                            DismissPg();
                            toastShort(data.getMessage());
                            ChenMiDialog.getInstance().show(FeedbackAty.this);
                            restorePlaceholder();
                        } else {
                            // Any other status goes through the same 546 failure path as a network
                            // error.
                            mHandler.sendEmptyMessage(546);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(546);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Puts back the placeholder that handleList removed, so the form can be edited and resubmitted
     * without dropping a photo. With three real photos there was none to put back.
     */
    private void restorePlaceholder() {
        if (list_photos.size() < 3) {
            MediaEntity placeholder = new MediaEntity();
            placeholder.setPath("xiaoyang");
            list_photos.add(placeholder);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity. 273 hides progress and
     * builds the form post; 546 hides progress, shows a retry message and restores the add slot.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 273://全部上传完成
                    DismissPg();
                    Log.d("zxc", "token获取完成");
                    UploadFinish();
                    break;
                case 546://获取、上传或提交失败
                    DismissPg();
                    Log.d("zxc", "token获取失败");
                    toastShort("提交失败，请重新提交");
                    restorePlaceholder();
                    break;
            }
        }
    };

    /**
     * Uploads run one at a time. Each success stores the returned path, advances uploadIndex and
     * recurses. The first failure stops the rest. Once every photo is done, 273 is sent.
     */
    private void upLoadMultiPic(){
        if (uploadIndex < list_photos.size()) {//上传图片
            uploadUtils = new UploadUtils();
            uploadUtils.uploadVideo(list_photos.get(uploadIndex).getPath(),
                    list_photos.get(uploadIndex).getQiniuKey(), list_photos.get(uploadIndex).getQiniuToken(), new UploadUtils.UploadListener() {
                        @Override
                        public void uploadSuccess(String path, double size, int total) {
                            Log.d("zxc", "uploadSuccess：" + "path=" + path + "---size=" + size + "---total=" + total);
                            // uploadIndex still names the current photo here, because it is
                            // advanced only after the path is stored. The recursive call then
                            // starts the next upload.
                            list_photos.get(uploadIndex).setQiniuPath(path);
                            uploadIndex++;
                            upLoadMultiPic();
                        }

                        @Override
                        public void uploadFail() {
                            Log.d("zxc", "uploadFail");
                            mHandler.sendEmptyMessage(546);
                        }

                        @Override
                        public void uploadProgress(double progress) {

                        }
                    });
        } else {
            // Reached once uploadIndex equals the photo count.
            mHandler.sendEmptyMessage(273);
        }
    }

    private void UploadFinish(){
        // Builds a comma-separated list in photo order. With paths p1, p2 and p3 the result is
        // p1,p2,p3; a single photo gives just p1.
        String image = "";
        if (list_photos.size() == 1) {
            image = list_photos.get(0).getQiniuPath();
        } else {
            for (int i = 0; i < list_photos.size(); i++) {
                if (i == 0) {
                    image = list_photos.get(0).getQiniuPath();
                } else {
                    image = image + "," + list_photos.get(i).getQiniuPath();
                }
            }
        }

        apiCommonBaseFeedback(image);

    }

    private void apiCommonBaseFeedback(String image){
        // The progress indicator hidden by the 273 message is shown again for the form post.
        ShowPg();
        Map<String,Object> map=new HashMap<>();
        map.put("uuid",uuid());
        map.put("content",content);
        map.put("image",image);
        map.put("contact",contact);
        ApiService apiService=RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class);
        apiService.commonBaseFeedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> data) {
                        DismissPg();
                        // A null reply only hides the progress indicator.
                        if (data!=null){
                            if (data.getStatus()==200){
                                // Success closes the screen. The other statuses keep the form open
                                // and restore the add slot.
                                finish();
                            }else if (data.getStatus()==6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                                restorePlaceholder();
                            }else if (data.getStatus() == 7000) {
                                toastShort(data.getMessage());
                                ChenMiDialog.getInstance().show(FeedbackAty.this);
                                restorePlaceholder();
                            } else {
                                toastShort(data.getMessage());
                                restorePlaceholder();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        mHandler.sendEmptyMessage(546);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
