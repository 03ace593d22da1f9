/*
 * Screen for publishing one of three post kinds, chosen by navIndex: a video with title,
 * description and cover (tab 1), up to three photos with a caption (tab 2), or an article with
 * title, body and an optional image (tab 3). Media comes from the MediaPicker album or the camera
 * through onActivityResult, which fills list_video, list_cover, list_photos or list_pic and
 * records the file extension in extend. Publishing first asks the server for upload tokens
 * carrying that extension, uploads each file through UploadUtils, and only then posts the release
 * request with the returned paths. The token, key, extend and cover fields are shared across these
 * asynchronous steps, so each step must finish before the next one reads them. The publish
 * button's background is recomputed by text watchers, tab changes and media changes, using the
 * same readiness rule that fabu checks before it does anything.
 */
package com.galvivel.www.modular.nav3.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.APP;
import com.galvivel.www.R;
import com.galvivel.www.base.BaseActivity;
import com.galvivel.www.databinding.AtyPublishBinding;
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
import com.galvivel.www.widgets.GlideRoundedCornersTransform;
import com.galvivel.www.widgets.PicPopWindow;
import com.wlf.mediapick.MediaPicker;
import com.wlf.mediapick.entity.MediaEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//    发布
public class PublishAty extends BaseActivity<AtyPublishBinding> implements UploadPicAdapter.UploadPicListener, View.OnClickListener {
    /**
     * Content URI handed to the camera app as EXTRA_OUTPUT, built from tempFile by the
     * FileProvider.
     */
    private Uri photoUri;
    /**
     * File the camera writes into; onActivityResult reads its path for request codes 102 and 103,
     * so it must still be set when the result arrives.
     */
    private File tempFile;
    private UploadPicAdapter uploadPicAdapter;
    private PopupWindow popupWindow;
    /**
     * Extension of the file about to be uploaded, sent as "extend" in every token request; each
     * media result overwrites it, and the video flow switches it between "jpg" and the video's
     * extension.
     */
    private String extend = "";//文件扩展名
    /**
     * Single-file upload credentials from apiCommonUploadToken; the multi-photo flow stores
     * per-photo tokens on each MediaEntity instead.
     */
    private String token = "";//七牛token
    private String key = "";//七牛key
    private String cover = "";//视频封面
    /**
     * 1 = video tab, 2 = multi-photo tab, 3 = article tab; picker request codes, camera request
     * codes and fabu all branch on it.
     */
    private int navIndex = 1;//导航
    private List<MediaEntity> list_video = new ArrayList<>();//视频
    /**
     * Holds up to three picked photos plus, while there are fewer than three entries, one trailing
     * marker entry whose path is "xiaoyang"; the marker is removed before upload and restored on
     * failure.
     */
    private ArrayList<MediaEntity> list_photos = new ArrayList<>();//趣图
    private List<MediaEntity> list_pic = new ArrayList<>();//图文图片
    /**
     * Empty means no cover was chosen, and fabu then extracts a frame from the video instead.
     */
    private List<MediaEntity> list_cover = new ArrayList<>();//视频封面
    /**
     * Position of the photo currently uploading in upLoadMultiPic; reset to 0 by handleList before
     * each publish.
     */
    private int uploadIndex = 0;//上传计数
    /**
     * Set true in onDestroy so that an upload failure reported while the screen is closing shows
     * no toast; every upload start resets it to false.
     */
    private boolean uploadCancel = false;
    /**
     * Read only by MultiPick on tab 1 to choose between picking a cover image (request 104) and
     * picking the video (request 101).
     */
    private boolean isChoosingCover = false;
    private UploadUtils uploadUtils;
    /**
     * The retriever, bitmap, stream and bytes below hold the extracted video frame from
     * handleCoverPic until upLoadVideoCover's success callback releases them.
     */
    private MediaMetadataRetriever retriever;
    private Bitmap bitmap;
    private ByteArrayOutputStream baos;
    private byte[] bitmapByte;
    /**
     * Created on the main thread with the default constructor, so messages posted from network or
     * upload callbacks run handleMessage on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0x111 is posted by upLoadMultiPic after the last photo succeeds; 0x222 is posted
            // when the multi-photo token request or any photo upload fails.
            switch (msg.what) {
                case 0x111:    // 上传完成
                    DismissPg();
                    Log.d("zxc", "token获取完成");
                    UploadFinish();
                    break;
                case 0x222:
                    DismissPg();
                    Log.d("zxc", "token获取失败");
                    toastShort("上传失败，请重新上传");
                    // handleList removed the trailing marker before uploading, so it is appended
                    // again here when fewer than three entries remain, restoring the shape the
                    // picker code expects.
                    if (list_photos.size() < 3){
                        MediaEntity mediaEntity = new MediaEntity();
                        mediaEntity.setPath("xiaoyang");
                        list_photos.add(mediaEntity);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        // The base activity's top bar is hidden; this layout has its own back and tab controls.
        mBaseActivityBindings.topBar.setVisibility(View.GONE);

        // Opens on the video tab and sets the publish background for it.
        changeNav(1);

        // Preloads the MediaPicker library with this context before any pick is started.
        MediaPicker.preload(this);
    }

    @Override
    public void initListeners() {
        // Registers this activity as the layout's handler object, which the public methods taking
        // a View (back, nav1, fabu and the others) serve.
        bindingView.setHandlers(this);

        // Hard caps of 80 characters for the video title, 200 for its description and 80 for the
        // article title; the counters below show the same limits.
        bindingView.etVideoTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        bindingView.etVideoContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        bindingView.etArticleTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});

        bindingView.etVideoTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter text is the current length over the cap, e.g. a 12-character title shows
                // "12/80".
                bindingView.tvVideoTitle.setText(s.length() + "/" + 80);
                // The video tab is ready only when a video has been picked and the title is not
                // empty.
                if (list_video.size() > 0 && !StringUtils.isNullOrEmpty((s.toString()))) {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                } else {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
                }
            }
        });
        bindingView.etVideoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the counter; the description is optional and does not affect
                // readiness.
                bindingView.tvVideoContent.setText(s.length() + "/" + 200);
            }
        });

        bindingView.etArticleTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bindingView.tvArticleTitle.setText(s.length() + "/" + 80);
                // The article tab needs both title and body to be non-empty, so each of these two
                // watchers checks the other field as well.
                if (!StringUtils.isNullOrEmpty(s.toString()) && !StringUtils.isNullOrEmpty(bindingView.etArticleContent.getText().toString())) {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                } else {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
                }
            }
        });

        bindingView.etArticleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isNullOrEmpty(s.toString()) && !StringUtils.isNullOrEmpty(bindingView.etArticleTitle.getText().toString())) {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                } else {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
                }
            }
        });

        bindingView.etPic3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The photo tab is ready with a non-empty caption and a list size above 1, which
                // is the marker plus at least one photo, or two or more photos.
                if (!StringUtils.isNullOrEmpty(s.toString()) && list_photos.size() > 1) {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                } else {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
                }
            }
        });
    }

    @Override
    public void initDatas() {
        // Seeds the marker entry into the empty list; with three entries already present no marker
        // is added.
        if (list_photos.size() < 3) {
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setPath("xiaoyang");
            list_photos.add(mediaEntity);
        }

        // The adapter is given list_photos, and later code edits that same field's list and calls
        // notifyDataSetChanged.
        uploadPicAdapter = new UploadPicAdapter(this, list_photos, this);
        bindingView.gridView.setAdapter(uploadPicAdapter);
    }

    /**
     * Handler for the layout's back control; closes the screen without publishing.
     */
    public void back(View view) {
        finish();
    }

    public void nav1(View view) {
        changeNav(1);
    }

    public void nav2(View view) {
        changeNav(2);
    }

    public void nav3(View view) {
        changeNav(3);
    }

    /**
     * Each case highlights the chosen tab (shows its LL view, hides its plain TV view), shows only
     * that tab's input panel, and reapplies that tab's readiness rule to the publish background.
     */
    private void changeNav(int i) {
        navIndex = i;
        switch (i) {
            case 1:
                bindingView.navLL1.setVisibility(View.VISIBLE);
                bindingView.navTv1.setVisibility(View.GONE);
                bindingView.navLL2.setVisibility(View.GONE);
                bindingView.navTv2.setVisibility(View.VISIBLE);
                bindingView.navLL3.setVisibility(View.GONE);
                bindingView.navTv3.setVisibility(View.VISIBLE);

                bindingView.llVideo.setVisibility(View.VISIBLE);
                bindingView.llPic1.setVisibility(View.GONE);
                bindingView.llPic3.setVisibility(View.GONE);

                if (list_video.size() > 0 && !StringUtils.isNullOrEmpty(bindingView.etVideoTitle.getText().toString())) {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                } else {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
                }
                break;
            case 2:
                bindingView.navLL1.setVisibility(View.GONE);
                bindingView.navTv1.setVisibility(View.VISIBLE);
                bindingView.navLL2.setVisibility(View.VISIBLE);
                bindingView.navTv2.setVisibility(View.GONE);
                bindingView.navLL3.setVisibility(View.GONE);
                bindingView.navTv3.setVisibility(View.VISIBLE);

                bindingView.llVideo.setVisibility(View.GONE);
                bindingView.llPic1.setVisibility(View.GONE);
                bindingView.llPic3.setVisibility(View.VISIBLE);
                // Same readiness rule as the caption watcher and ondelete.
                if (!StringUtils.isNullOrEmpty(bindingView.etPic3.getText().toString()) && list_photos.size() > 1) {

                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                } else {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
                }
                break;
            case 3:
                bindingView.navLL1.setVisibility(View.GONE);
                bindingView.navTv1.setVisibility(View.VISIBLE);
                bindingView.navLL2.setVisibility(View.GONE);
                bindingView.navTv2.setVisibility(View.VISIBLE);
                bindingView.navLL3.setVisibility(View.VISIBLE);
                bindingView.navTv3.setVisibility(View.GONE);

                bindingView.llVideo.setVisibility(View.GONE);
                bindingView.llPic1.setVisibility(View.VISIBLE);
                bindingView.llPic3.setVisibility(View.GONE);

                // Same readiness rule as the two article watchers.
                if (!StringUtils.isNullOrEmpty(bindingView.etArticleTitle.getText().toString()) && !StringUtils.isNullOrEmpty(bindingView.etArticleContent.getText().toString())) {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                } else {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
                }
                break;
        }
    }

    /**
     * Tab 1 video picker: clearing isChoosingCover makes MultiPick request a single media-type-2
     * item under code 101, which onActivityResult treats as the video.
     */
    public void pickVideo(View view) {
        isChoosingCover = false;
        hideInput();
        jumpToAlbum();
    }

    /**
     * Adapter callback for a photo slot; opens the album/camera/cancel popup with this activity as
     * its click listener, dismissing any popup still showing so only one is kept.
     */
    @Override
    public void onPicClick() {
        hideInput();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PicPopWindow.getPopupWindow(this, bindingView.rlParent, this, this, this);
    }

    /**
     * Marks the next album pick on tab 1 as a cover image (request 104); the camera path does not
     * read this flag and always returns under 102 on tab 1.
     */
    public void addPicCover(View view) {
        isChoosingCover = true;
        hideInput();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PicPopWindow.getPopupWindow(this, bindingView.rlParent, this, this, this);
    }

    /**
     * Tab 3 image: MultiPick and takePhoto both choose by navIndex, so no flag is needed here.
     */
    public void addPic1(View view) {
        hideInput();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = PicPopWindow.getPopupWindow(this, bindingView.rlParent, this, this, this);
    }

    @Override
    public void onClick(View v) {
        // Album and camera both go through a permission request first; the popup is dismissed
        // right away while the permission result arrives later.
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

    /**
     * Requests camera plus storage read/write permission; when granted and the SD card check
     * passes the camera is launched, a failed check shows a toast, and a refusal shows the
     * permission dialog.
     */
    private void jumpToCamera() {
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
                    showDialogPermissions(PublishAty.this);
                }
            }
        });
    }

    /**
     * The camera writes the full image into tempFile through the FileProvider URI, whose authority
     * is the package name plus ".fileprovider" and must match the manifest's provider.
     */
    void takePhoto() {
        tempFile = AlbumAndComera.getTempPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Tab 2 uses 103 so the photo joins list_photos; tabs 1 and 3 share 102 and
        // onActivityResult separates them by navIndex.
        if (navIndex == 1) {
            startActivityForResult(intent, 102);
        } else if (navIndex == 2) {
            startActivityForResult(intent, 103);
        } else if (navIndex == 3) {
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Same permission, SD card and refusal handling as jumpToCamera, then opens the in-app picker
     * through MultiPick.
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
                    showDialogPermissions(PublishAty.this);
                }
            }
        });
    }

    /**
     * Request codes: 101 video and 104 single image on tab 1, 105 multiple images on tab 2, 104
     * single image on tab 3.
     */
    private void MultiPick() {
        if (navIndex == 1) {
            if (isChoosingCover) {
                MediaPicker.create(this).setMaxPickNum(1).setMediaType(1).forResult(104);
            } else {
                MediaPicker.create(this).setMaxPickNum(1).setMediaType(2).forResult(101);
            }

        } else if (navIndex == 2) {
            int count;
            // The limit keeps the total at three photos: [marker] allows 3, [a, marker] allows 2,
            // [a, b, marker] allows 1. Any other size also gets 3.
            if (list_photos.size() == 0 || list_photos.size() == 1) {
                count = 3;
            } else if (list_photos.size() == 2) {
                count = 2;
            } else if (list_photos.size() == 3) {
                count = 1;
            } else {
                count = 3;
            }
            MediaPicker.create(this).setMaxPickNum(count).setMediaType(1).forResult(105);
        } else if (navIndex == 3) {
            MediaPicker.create(this).setMaxPickNum(1).setMediaType(1).forResult(104);

        }
    }

    /**
     * Clearing the video also drops the current token, key and extend, and greys the publish
     * background because tab 1 needs a video.
     */
    public void deleteVideo(View view) {
        token = "";
        key = "";
        extend = "";
        // A new list is assigned rather than the old one cleared.
        list_video = new ArrayList<>();
        bindingView.rlVideoCover.setVisibility(View.GONE);
        bindingView.rlPickVideo.setVisibility(View.VISIBLE);
        bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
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
        if (!StringUtils.isNullOrEmpty(bindingView.etPic3.getText().toString()) && list_photos.size() > 1) {
            bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
        } else {
            bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
        }
    }

    /**
     * Dropping the chosen cover empties list_cover, so the next publish on tab 1 falls back to
     * extracting a video frame in handleCoverPic.
     */
    public void picCover(View view) {
        token = "";
        key = "";
        extend = "";
        list_cover = new ArrayList<>();
        bindingView.ivAddPicCover.setVisibility(View.VISIBLE);
        bindingView.rlPicCover.setVisibility(View.GONE);
    }

    /**
     * Dropping the article image empties list_pic, so fabu then posts the article with an empty
     * image field and no upload.
     */
    public void pic1(View view) {
        token = "";
        key = "";
        extend = "";
        list_pic = new ArrayList<>();
        bindingView.ivAddPic1.setVisibility(View.VISIBLE);
        bindingView.rlPic1.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK counts, so cancelled pickers and camera runs change nothing.
        if (resultCode == RESULT_OK && requestCode == 103) {
            // The trailing marker is taken off before the camera photo is appended, then put back
            // if room is left: [marker] becomes [photo, marker].
            list_photos.remove(list_photos.size() - 1);
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setPath(tempFile.getPath());
            list_photos.add(mediaEntity);
            if (list_photos.size() < 3) {
                MediaEntity mediaEntity1 = new MediaEntity();
                mediaEntity1.setPath("xiaoyang");
                list_photos.add(mediaEntity1);
            }
            uploadPicAdapter.notifyDataSetChanged();
            // The extension is everything after the last dot, so "/sdcard/DCIM/clip.mp4" gives
            // "mp4" and "a.tar.gz" gives "gz". The first photo's
            // extension is sent for the whole batch token request.
            extend = list_photos.get(0).getPath().replaceAll(".*\\.", "");
            if (!StringUtils.isNullOrEmpty(bindingView.etPic3.getText().toString()) && list_photos.size() > 1) {
                bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
            } else {
                bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
            }
        } else if (resultCode == RESULT_OK && requestCode == 102 && navIndex == 1) {
            // Camera result on tab 1 becomes the chosen cover, replacing any earlier one.
            list_cover.clear();
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setPath(tempFile.getPath());
            Log.d("zxc", "zxc：" + tempFile.getPath());
            list_cover.add(mediaEntity);
            extend = list_cover.get(0).getPath().replaceAll(".*\\.", "");
            RequestOptions options = new RequestOptions();
            // Rounded corners of radius 5 on all sides, applied as an optional transform to the
            // preview.
            options.optionalTransform(new GlideRoundedCornersTransform(this, 5, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(this).load(list_cover.get(0).getPath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .apply(options).into(bindingView.ivPicCover);
            bindingView.rlPicCover.setVisibility(View.VISIBLE);
            bindingView.ivAddPicCover.setVisibility(View.GONE);
        } else if (resultCode == RESULT_OK && requestCode == 102 && navIndex == 3) {
            // Camera result on tab 3 becomes the article's single image.
            list_pic.clear();
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setPath(tempFile.getPath());
            Log.d("zxc", "zxc：" + tempFile.getPath());
            list_pic.add(mediaEntity);
            extend = list_pic.get(0).getPath().replaceAll(".*\\.", "");
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(this, 5, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(this).load(list_pic.get(0).getPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .apply(options).into(bindingView.ivPic1);
            bindingView.rlPic1.setVisibility(View.VISIBLE);
            bindingView.ivAddPic1.setVisibility(View.GONE);
        } else if (resultCode == RESULT_OK && requestCode == 105) {
            // Picker result on tab 2: marker off, new photos appended, marker back if fewer than
            // three entries. With [a, marker] and two picks the list becomes [a, x, y] with no
            // marker.
            list_photos.remove(list_photos.size() - 1);
            list_photos.addAll(MediaPicker.obtainMediaResults(data));
            if (list_photos.size() < 3) {
                MediaEntity mediaEntity = new MediaEntity();
                mediaEntity.setPath("xiaoyang");
                list_photos.add(mediaEntity);
            }
            uploadPicAdapter.notifyDataSetChanged();
            extend = list_photos.get(0).getPath().replaceAll(".*\\.", "");

            if (!StringUtils.isNullOrEmpty(bindingView.etPic3.getText().toString()) && list_photos.size() > 1) {
                bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
            } else {
                bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_16dp_cecece);
            }
        } else if (resultCode == RESULT_OK && requestCode == 104 && navIndex == 1) {
            list_cover.clear();
            // The picker's result list replaces the field, so the clear above only empties the old
            // list object.
            list_cover = MediaPicker.obtainMediaResults(data);
            extend = list_cover.get(0).getPath().replaceAll(".*\\.", "");
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(this, 5, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(this).load(list_cover.get(0).getPath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .apply(options).into(bindingView.ivPicCover);
            bindingView.rlPicCover.setVisibility(View.VISIBLE);
            bindingView.ivAddPicCover.setVisibility(View.GONE);
        } else if (resultCode == RESULT_OK && requestCode == 104 && navIndex == 3) {
            list_pic.clear();
            // Album result on tab 3 replaces the article image the same way the cover is replaced
            // above.
            list_pic = MediaPicker.obtainMediaResults(data);
            extend = list_pic.get(0).getPath().replaceAll(".*\\.", "");
            RequestOptions options = new RequestOptions();
            options.optionalTransform(new GlideRoundedCornersTransform(this, 5, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(this).load(list_pic.get(0).getPath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .apply(options).into(bindingView.ivPic1);
            bindingView.rlPic1.setVisibility(View.VISIBLE);
            bindingView.ivAddPic1.setVisibility(View.GONE);
        } else if (resultCode == RESULT_OK && requestCode == 101) {
            list_video.clear();
            // Single video from request 101; when the picker returns no list nothing on screen
            // changes.
            list_video = MediaPicker.obtainMediaResults(data);
            if (list_video != null) {
                bindingView.rlVideoCover.setVisibility(View.VISIBLE);
                bindingView.rlPickVideo.setVisibility(View.GONE);
                // Preview is the frame at the one-second mark, loaded by loadCover.
                loadCover(bindingView.ivVideoCover, list_video.get(0).getPath(), this);
                extend = list_video.get(0).getPath().replaceAll(".*\\.", "");
                // The background is only turned on here; with an empty title it keeps whatever it
                // had.
                if (!StringUtils.isNullOrEmpty(bindingView.etVideoTitle.getText().toString())) {
                    bindingView.tvPublish.setBackgroundResource(R.drawable.corner_bg_30dp_42d7ff);
                }
            }
        }
    }

    /*.................................................视频封面............................................................*/

    /**
     * 使用Glide加载视频1秒处的帧作为封面
     */
    public static void loadCover(ImageView imageView, String url, Context context) {
        // frame() takes microseconds, so 1000000 selects the same one-second frame that
        // handleCoverPic extracts for upload.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions()
                .frame(1000000)
                .centerCrop()
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img);

        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(url)
                .into(imageView);
    }

    /*.................................................点击发布............................................................*/
    public void fabu(View view) {
        // Each case repeats its tab's readiness rule, so pressing publish while the background is
        // grey does nothing.
        switch (navIndex) {
            case 1:
                if (list_video.size() > 0 && !StringUtils.isNullOrEmpty(bindingView.etVideoTitle.getText().toString())) {
                    // With no chosen cover the frame is extracted and uploaded first (tag 1); with
                    // a chosen cover that file is uploaded instead (tag 4). Both paths then fetch
                    // a token for the video itself (tag 2).
                    if (list_cover.size() == 0) {
                        handleCoverPic();
                    } else {
                        ShowPg();
                        apiCommonUploadToken(4);
                    }
                }
                break;
            case 2:
                if (!StringUtils.isNullOrEmpty(bindingView.etPic3.getText().toString()) && list_photos.size() > 1) {
                    ShowPg();
                    // handleList strips the marker and starts the token request for every photo.
                    handleList();
                }
                break;
            case 3:
                if (!StringUtils.isNullOrEmpty(bindingView.etArticleTitle.getText().toString()) && !StringUtils.isNullOrEmpty(bindingView.etArticleContent.getText().toString())) {
                    if (list_pic.size() == 0) {//没有图片
                        // No image to upload, so the article is posted straight away with an empty
                        // image field; apiUserReleaseEssay shows its own progress.
                        apiUserReleaseEssay("");
                    } else {
                        ShowPg();
                        apiCommonUploadToken(3);
                    }
                }
                break;
        }
    }

    /**
     * Extracts a cover frame from the picked video and keeps it as JPEG bytes for upload.
     */
    private void handleCoverPic() {
        ShowPg();
        retriever = new MediaMetadataRetriever();
        // From API 24 (N) the video file is wrapped in a FileProvider content URI before being
        // read; older versions pass the path with an empty header map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri videoUri = FileProvider.getUriForFile(PublishAty.this, APP.getContext().getPackageName() + ".fileprovider", new File(list_video.get(0).getPath()));
            retriever.setDataSource(this, videoUri);
        } else {
            retriever.setDataSource(list_video.get(0).getPath(), new HashMap<String, String>());
        }
        // OPTION_CLOSEST_SYNC returns the sync frame nearest to one second, so the image may come
        // from slightly before or after that time.
        bitmap = retriever.getFrameAtTime(1000000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC);//1秒处的帧
        baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality; the bytes are what upLoadVideoCover sends.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        bitmapByte = baos.toByteArray();
        // The token request must carry the extension of what is uploaded next, and the frame bytes
        // are JPEG.
        extend = "jpg";
        apiCommonUploadToken(1);
    }

    /**
     * Requests one upload token for extend, then continues by tag: 1 uploads the frame bytes, 2
     * the video, 3 the article image, 4 the chosen cover file.
     */
    private void apiCommonUploadToken(int tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("count", 1);
        map.put("extend", extend);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .commonUploadToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<UploadTokenInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<UploadTokenInfo>> response) {
                        if (response != null) {
                            if (response.getStatus() == 200 && response.getData() != null) {
                                // count is 1, so only the first returned entry is used; it
                                // overwrites token and key for the next upload.
                                token = response.getData().get(0).getToken();
                                key = response.getData().get(0).getKey();
                                switch (tag) {
                                    case 1:
                                        if (bitmapByte != null) {
                                            upLoadVideoCover();
                                        }
                                        break;
                                    case 2:
                                        // The progress dialog is closed before the video upload
                                        // because that upload reports progress in rlProgess
                                        // instead.
                                        DismissPg();
                                        upLoadVideoPic(list_video.get(0).getPath(), 1);
                                        break;
                                    case 3:
                                        upLoadVideoPic(list_pic.get(0).getPath(), 3);
                                        break;
                                    case 4:
                                        upLoadVideoPic(list_cover.get(0).getPath(), 4);
                                        break;
                                }
                            } else if (response.getStatus() == 6100) {
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (response.getStatus() == 7000) {
                                DismissPg();
                                toastShort(response.getMessage());
                                ChenMiDialog.getInstance().show(PublishAty.this);
                            } else {
                                DismissPg();
                                toastShort("发布失败，请重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error only closes the progress dialog; no message is
                        // shown.
                        DismissPg();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads the frame bytes with the tag-1 token and key; on success the cover path is kept and
     * the flow moves on to the video token.
     */
    private void upLoadVideoCover() {
        uploadCancel = false;
        uploadUtils = new UploadUtils();
        uploadUtils.uploadVideoCover(bitmapByte, key, token, new UploadUtils.UploadListener() {
            @Override
            public void uploadSuccess(String path, double size, int total) {
                Log.d("zxc", "uploadSuccess：path=" + path + "---size=" + size + "---total=" + total);
                // Saved for apiUserReleaseVideo's "image" field.
                cover = path;
                try {
                    if (baos != null) baos.close();
                    // All three releases are gated on baos, which handleCoverPic sets together
                    // with retriever and bitmap.
                    if (baos != null) retriever.release();
                    if (baos != null) bitmap.recycle();
                    // extend goes back from "jpg" to the video's extension, e.g. "movie.MOV" gives
                    // "MOV", before the tag-2 token request.
                    extend = list_video.get(0).getPath().replaceAll(".*\\.", "");
                    apiCommonUploadToken(2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uploadFail() {
                DismissPg();
                Log.d("zxc", "uploadFail");
                // uploadCancel suppresses the toast when the failure follows onDestroy.
                if (!uploadCancel){
                    toastShort("发布失败，请重试");
                }
            }

            @Override
            public void uploadProgress(double percent) {
            }
        });
    }

    /**
     * Uploads a file from a local path with the current token and key; tag 1 = video, 3 = article
     * image, 4 = chosen cover, and each tag decides the next step on success.
     */
    private void upLoadVideoPic(String path, final int tag) {
        uploadCancel = false;
        uploadUtils = new UploadUtils();
        uploadUtils.uploadVideo(path, key, token, new UploadUtils.UploadListener() {
            @Override
            public void uploadSuccess(String qiniuPath, double size, int total) {
                DismissPg();
                Log.d("zxc", "uploadSuccess：path=" + qiniuPath + "---size=" + size + "---total=" + total);
                switch (tag) {
                    case 1:
                        // Hides the upload progress panel that uploadProgress showed for the
                        // video.
                        bindingView.rlProgess.setVisibility(View.GONE);
                        list_video.get(0).setQiniuPath(qiniuPath);
                        // Last step of tab 1: the returned path becomes the video field of the
                        // release request.
                        apiUserReleaseVideo(qiniuPath);
                        break;
                    case 3://图文
                        list_pic.get(0).setQiniuPath(qiniuPath);
                        // Last step of tab 3 when an image was chosen.
                        apiUserReleaseEssay(qiniuPath);
                        break;
                    case 4://视频封面
                        // Same continuation as the frame-cover path: remember the cover path,
                        // switch extend back to the video's extension, then fetch the video token.
                        cover = qiniuPath;
                        extend = list_video.get(0).getPath().replaceAll(".*\\.", "");
                        apiCommonUploadToken(2);
                        break;
                }
            }

            @Override
            public void uploadFail() {
                DismissPg();
                Log.d("zxc", "uploadFail");
                if (!uploadCancel){
                    toastShort("发布失败，请重试");
                }
            }

            @Override
            public void uploadProgress(double percent) {
                Log.d("zxc", percent + "");
                // Progress is shown only for the video upload on tab 1; percent is a fraction, so
                // 0.375 becomes 37 on the bar.
                if (navIndex == 1 && tag == 1) {
                    bindingView.rlProgess.setVisibility(View.VISIBLE);
                    bindingView.progressBar.setProgress((int) (percent * 100));
                }
            }
        });


    }

    /*.................................................上传多图............................................................*/
    private void handleList() {//是否加号
        // The list is full with three photos only when entry 2 is not the marker; otherwise the
        // last entry is the marker and is removed. [a, b, marker] uploads 2 photos, [a, b, c]
        // uploads 3.
        boolean notAdd = false;
        if (list_photos.size() == 3 && !"xiaoyang".equals(list_photos.get(2).getPath())) {
            notAdd = true;
        }
        if (!notAdd) {
            list_photos.remove(list_photos.size() - 1);
        }
        // Starting at 0 again means a retry after a failure uploads every photo from the first.
        uploadIndex = 0;
        getMultiToken();
    }

    private void getMultiToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        // One token per photo; entry i of the response is stored on photo i, so the response needs
        // at least that many entries.
        map.put("count", list_photos.size());
        // The first photo's extension, set when photos were added, is used for the whole batch.
        map.put("extend", extend);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .commonUploadToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<UploadTokenInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<UploadTokenInfo>> response) {
                        if (response != null) {
                            if (response.getStatus() == 200 && response.getData() != null) {
                                for (int i = 0; i < list_photos.size(); i++) {
                                    list_photos.get(i).setQiniuToken(response.getData().get(i).getToken());
                                    list_photos.get(i).setQiniuKey(response.getData().get(i).getKey());
                                }
                                upLoadMultiPic();
                            } else if (response.getStatus() == 6100) {
                                DismissPg();
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (response.getStatus() == 7000) {
                                DismissPg();
                                toastShort(response.getMessage());
                                ChenMiDialog.getInstance().show(PublishAty.this);
                            } else {
                                // Other statuses and errors go through message 0x222, which shows
                                // the failure toast and restores the marker.
                                mHandler.sendEmptyMessage(0x222);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(0x222);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void upLoadMultiPic() {
        // Photos upload one at a time in list order. Each success stores its path and recurses
        // with uploadIndex + 1, and message 0x111 is posted once the index reaches the list size.
        // Any failure stops the chain and posts 0x222.
        if (uploadIndex < list_photos.size()) {
            uploadCancel = false;
            uploadUtils = new UploadUtils();
            // Each photo uploads with its own key and token from getMultiToken.
            uploadUtils.uploadVideo(list_photos.get(uploadIndex).getPath(), list_photos.get(uploadIndex).getQiniuKey(), list_photos.get(uploadIndex).getQiniuToken(), new UploadUtils.UploadListener() {
                @Override
                public void uploadSuccess(String path, double size, int total) {
                    Log.d("zxc", "uploadSuccess：path=" + path + "---size=" + size + "---total=" + total);
                    // uploadIndex still points at the photo just sent because the increment comes
                    // after.
                    list_photos.get(uploadIndex).setQiniuPath(path);
                    uploadIndex++;
                    upLoadMultiPic();
                }

                @Override
                public void uploadFail() {
                    Log.d("zxc", "uploadFail");
                    mHandler.sendEmptyMessage(0x222);
                }

                @Override
                public void uploadProgress(double percent) {

                }
            });
        } else {
            // Posted through mHandler, so UploadFinish runs on the main thread.
            mHandler.sendEmptyMessage(0x111);
        }
    }

    /**
     * Joins the uploaded paths with commas in list order: p1, p2, p3 give "p1,p2,p3", and a single
     * photo gives just "p1".
     */
    private void UploadFinish() {
        String qiniuPath = "";
        if (list_photos.size() == 1) {
            qiniuPath = list_photos.get(0).getQiniuPath();
        } else {
            for (int i = 0; i < list_photos.size(); i++) {
                if (i == 0) {
                    qiniuPath = list_photos.get(i).getQiniuPath();
                } else {
                    qiniuPath = qiniuPath + "," + list_photos.get(i).getQiniuPath();
                }
            }
        }
        apiUserReleaseFunny(qiniuPath);
    }

    /*.................................................发布视频....................................................*/

    private void apiUserReleaseVideo(String video) {
        // Posts the video release with the title, uploaded video path, cover path and description;
        // cover was set by either the frame upload or the chosen cover upload.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("title", bindingView.etVideoTitle.getText().toString());
        map.put("video", video);
        map.put("image", cover);
        map.put("content", bindingView.etVideoContent.getText().toString());
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .userReleaseVideo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DismissPg();
                        if (response != null) {
                            // On 200 the server message is shown and the screen closes; any other
                            // status keeps the screen open with the inputs as they are.
                            if (response.getStatus() == 200) {
                                toastShort(response.getMessage());
                                finish();
                            } else if (response.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (response.getStatus() == 7000) {
                                toastShort(response.getMessage());
                                ChenMiDialog.getInstance().show(PublishAty.this);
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

    /*.................................................发布图文................................................*/
    private void apiUserReleaseEssay(String image) {
        // Posts the article with title, body and image path, which is empty when no image was
        // chosen; the status handling matches the video release.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("title", bindingView.etArticleTitle.getText().toString());
        map.put("content", bindingView.etArticleContent.getText().toString());
        map.put("image", image);
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .userReleaseEssay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DismissPg();
                        if (response != null) {
                            if (response.getStatus() == 200) {
                                toastShort(response.getMessage());
                                finish();
                            } else if (response.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (response.getStatus() == 7000) {
                                toastShort(response.getMessage());
                                ChenMiDialog.getInstance().show(PublishAty.this);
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

    /*.................................................发布趣图..............................................*/
    private void apiUserReleaseFunny(String image) {
        // Posts the photo set with the comma-joined paths from UploadFinish and the caption as
        // title.
        ShowPg();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid());
        map.put("image", image);
        map.put("title", bindingView.etPic3.getText().toString());
        RetrofitRequestManager.getInstance().getRetrofit().create(ApiService.class)
                .userReleaseFunny(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DismissPg();
                        if (response != null) {
                            if (response.getStatus() == 200) {
                                toastShort(response.getMessage());
                                finish();
                            } else if (response.getStatus() == 6100) {
                                toastShort("请登录");
                                jumpActivity("/aty/login_aty");
                            } else if (response.getStatus() == 7000) {
                                toastShort(response.getMessage());
                                ChenMiDialog.getInstance().show(PublishAty.this);
                            } else {
                                toastShort(response.getMessage());
                                // handleList removed the marker before upload, so a rejected or
                                // failed release appends it again when fewer than three entries
                                // remain, ready for another attempt.
                                if (list_photos.size() < 3){
                                    MediaEntity mediaEntity = new MediaEntity();
                                    mediaEntity.setPath("xiaoyang");
                                    list_photos.add(mediaEntity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DismissPg();
                        if (list_photos.size() < 3){
                            MediaEntity mediaEntity = new MediaEntity();
                            mediaEntity.setPath("xiaoyang");
                            list_photos.add(mediaEntity);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*..........................................其他..........................................*/
    @Override
    protected void onDestroy() {
        // The flag is set before cancelling so any upload failure reported after this point stays
        // silent.
        uploadCancel = true;
        if (uploadUtils!=null){
            uploadUtils.cancell();
        }
        // Clears the MediaPicker cache for this context before the activity goes away.
        MediaPicker.clearCache(this);
        super.onDestroy();
    }

    protected void hideInput() {
        // Hides the soft keyboard before a picker or popup opens.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView returns null while the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        // Layout inflated into the AtyPublishBinding used as bindingView.
        return R.layout.aty_publish;
    }
}
