/*
 * Shows the current head image or company logo from the url passed in, and lets the user replace
 * it or save it to the gallery through a bottom popup. Album picks arrive in setPicture and camera
 * shots in onActivityResult under request code 100; both go to startCrop after a short delay,
 * which opens a square UCrop session that writes to the cache. The crop result returns under
 * UCrop.REQUEST_CROP and is uploaded with WxUpload. Its full url goes to the presenter's logo or
 * avatar update, depending on Config.isCompanyMember(). photoUri is shared state: it is set when
 * the camera starts and read when the camera's result returns.
 */
package com.jalmetix.qinqingbgapp.vp.user.design.changehead;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.global.ToolsUtils;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.global.upload.HttpUpyun;
import com.jalmetix.qinqingbgapp.global.upload.WxUpload;
import com.jalmetix.qinqingbgapp.ui.RatioCornerImageView;
import com.jalmetix.qinqingbgapp.vp.album.AlbumActivity;
import com.jalmetix.qinqingbgapp.vp.album.AlbumConfig;
import com.jalmetix.qinqingbgapp.vp.album.LocalImageHelper;
import com.jalmetix.qinqingbgapp.vp.album.Picture;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.common.ScannerUtils;
import com.jalmetix.qinqingbgapp.vp.user.design.HttpDesignModel;
import com.steptowin.common.base.CheckPermListener;
import com.steptowin.common.base.Pub;
import com.steptowin.common.factory.IntentFactory;
import com.steptowin.core.event.Event;
import com.steptowin.core.event.EventWrapper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DesignHeadImageActivity extends WxActivtiy<HttpDesignModel, DesignHeadImageView, DesignHeadImagePresenter> implements DesignHeadImageView {
    /**
     * The name is fixed, so every crop writes the same file in the cache directory and replaces
     * the previous one.
     */
    public static String CROPPED_IMAGE_NAME = "CropImage.jpg";
    
    private String imageUrl;
    /**
     * Content uri inserted into MediaStore before the camera opens; onActivityResult falls back to
     * it when the camera's result carries no uri.
     */
    private Uri photoUri;
    /**
     * Created in init; the null check in OnRightMenuClick covers a tap that comes before that.
     */
    private MyPopupWindow mPopupWindow;
    @BindView(R.id.head_image)
    RatioCornerImageView mUserHead;
    @BindView(R.id.view_layout)
    RelativeLayout viewLayout;
    
    /**
     * The url travels as the imageUrl extra and is read back in init.
     */
    public static void show(Context context, String url) {
        Intent intent = new Intent(context, DesignHeadImageActivity.class);
        intent.putExtra("imageUrl", url);
        context.startActivity(intent);
    }

    @Override
    public String setAppTitle() {
        return "我的头像";
    }

    @Override
    public String setRightTitleText() {
        setRightTitleText(true);
        return "修改";
    }

    @Override
    public void OnRightMenuClick() {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(viewLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    protected void init() {
        super.init();
        // Read once here; the save option in case 2 ignores this field and reads the current url
        // from Config instead.
        imageUrl = getIntent().getStringExtra("imageUrl");
        if (Config.isCompanyMember()){
            GlideHelps.showImageSelfHold(imageUrl, mUserHead,R.drawable.company_logo);
        }else {
            GlideHelps.showImageSelfHold(imageUrl, mUserHead,R.drawable.head_default);
        }
        // Popup ids: 0 album, 1 camera, 2 save current image, 3 close.
        mPopupWindow = new MyPopupWindow(getContext());
        mPopupWindow.setListener(new MyPopupWindow.ClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    // Album: one picture in single mode, camera allowed. setPicture checks SELECT_USER_HEAD_IAMGE to
                    // send the result to cropping.
                    case 0:
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }
                        AlbumConfig.Builder builder = new AlbumConfig.Builder();
                        builder.setMaxSelectedNum(1);
                        builder.setCanTakePicture(true);
                        builder.setSelectMode(AlbumActivity.SelectMode.SINGLE);
                        builder.setRequestCode(WxAction.SELECT_USER_HEAD_IAMGE);
                        AlbumActivity.newInstance(getContext(), builder.getAlbumConfig());
                        break;
                    case 1:
                        // Storage read and write permission is requested first. Only on grant is a
                        // time-based temporary path made and the camera launched, and the returned
                        // uri is kept in photoUri for onActivityResult.
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                String imagePath = ScannerUtils.tmpImagePathByTime();
                                photoUri = toTakePicture(getContext(), DesignHeadImageActivity.this, imagePath);
                            }
                        }, "拍照需要开启读写设备存储的权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        break;
                    case 2:
                        // This local shadows the imageUrl field; Config holds the latest uploaded
                        // url because upLoadSuccess writes it there.
                        String imageUrl = "";
                        if (Config.isCompanyMember()) {
                            imageUrl = Config.getOrganizationLogo();
                        } else {
                            imageUrl = Config.getUserAvator();
                        }
                        if (Pub.isStringExists(imageUrl)) {
                            String url = GlideHelps.initImageUrl(imageUrl);
                            // Glide loads the bitmap asynchronously, and the gallery save happens
                            // only in the ready callback; with no stored url nothing is loaded.
                            Glide.with(getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ScannerUtils.saveImageToGallery(getContext(), resource, ScannerUtils.ScannerType.RECEIVER);
                                }
                            });
                        }
                        showToast("图片保存成功");
                        break;
                    case 3:
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                        break;
                }
            }
        });
    }

    @NonNull
    @Override
    public DesignHeadImagePresenter createPresenter() {
        return new DesignHeadImagePresenter();
    }

    @Override
    protected void setPicture(Picture picture, int requestCode) {
        super.setPicture(picture, requestCode);
        // Only album picks made with request code SELECT_USER_HEAD_IAMGE go on to cropping. The camera path uses the
        // same 300 ms delay.
        if (requestCode == WxAction.SELECT_USER_HEAD_IAMGE) {
            mUserHead.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCrop(ToolsUtils.file2Uri(getContext(), picture.getFile()));
                }
            }, 300);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or crop result fails this check and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 100 is the request code toTakePicture uses. The image uri comes from data when
                // data carries one. Otherwise photoUri is used, either in a new Intent when data
                // is null or set onto data. With neither available, the method returns without
                // cropping.
                case 100:
                    Intent intent;
                    if (data == null) {
                        if (photoUri == null) {
                            return;
                        }
                        intent = new Intent();
                        intent.setData(photoUri);
                    } else {
                        if (data.getData() == null) {
                            if (photoUri == null) {
                                return;
                            }
                            data.setData(photoUri);
                        }
                        intent = data;
                    }
                    // Registers the captured image with LocalImageHelper, which returns a Picture
                    // whose file is then cropped.
                    Picture newPicture = LocalImageHelper.getHelper(getHoldingActivity().getApplicationContext()).addNewOneToPath(intent.getData(), true);
                    // Posted on mUserHead with a 300 ms delay, the same as album picks, rather
                    // than cropping inside this callback.
                    mUserHead.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startCrop(ToolsUtils.file2Uri(getContext(), newPicture.getFile()));
                        }
                    }, 300);
                    break;
                case UCrop.REQUEST_CROP:
                    // The output uri is the cache file chosen in startCrop; FileUtils.getPath
                    // turns it into a path for the upload's File.
                    Uri uri = UCrop.getOutput(data);
                    Picture picture = new Picture();
                    picture.setFile(new File(FileUtils.getPath(getContext(), uri)));
                    // The upload is asynchronous; a failure only shows a toast and leaves the
                    // current head image and Config unchanged.
                    WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                        @Override
                        public void onProgress(int num) {

                        }

                        @Override
                        public void onSuccess(HttpUpyun httpUpyun) {
                            String imageUrl = httpUpyun.getFullUrl();
                            // The role is checked again here, so company members update the logo
                            // and everyone else updates the avatar.
                            if (Config.isCompanyMember()) {
                                getPresenter().upDateLogo(imageUrl);
                            } else {
                                getPresenter().upDateAvater(imageUrl);
                            }
                        }

                        @Override
                        public void onFail() {
                            showToast("上传失败");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * The destination is CROPPED_IMAGE_NAME in getCacheDir(). A fixed 1:1 ratio, with freestyle
     * cropping off and the bottom controls hidden, keeps the user to a square; the output is JPEG
     * at quality 90. start(this) returns the result to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = CROPPED_IMAGE_NAME;
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = uCrop.withAspectRatio(1, 1);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setToolbarColor(Pub.FONT_COLOR_MAIN);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options).start(this);
    }

    /**
     * Inserts an empty MediaStore image row titled with a yyyy_MM_dd_HH_mm_ss timestamp and hands
     * its content uri to the camera as EXTRA_OUTPUT, so the photo is written to that row; filePath
     * goes to IntentFactory.takePhoto. Request code 100 routes the result to onActivityResult, and
     * the returned uri becomes photoUri.
     */
    public Uri toTakePicture(Context context, Activity activity, String filePath) {
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, timeStamp);
        Uri mCurrentPhotoPath = context.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent openCameraIntent = IntentFactory.takePhoto(filePath);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoPath);
        activity.startActivityForResult(openCameraIntent, 100);
        return mCurrentPhotoPath;
    }

    @Override
    public void onDestroy() {
        // Dismissing before super keeps the popup's window from outliving the activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_design_head_image;
    }

    /**
     * Runs after the server accepts the new url. It shows the image and stores the url in Config,
     * which the save option reads. It then posts DESIGN_UP_LOAD_IMAGE_SUCCESS twice: as an event parameter and through
     * notifyOtherOnRefresh. DesignActivity reloads on DESIGN_UP_LOAD_IMAGE_SUCCESS.
     */
    @Override
    public void upLoadSuccess(String url) {
        if (Config.isCompanyMember()) {
            GlideHelps.showImageSelfHold(url, mUserHead,R.drawable.company_logo);
            Config.setCompanyLogo(url);
        } else {
            GlideHelps.showImageSelfHold(url, mUserHead,R.drawable.head_default);
            Config.setUserAvator(url);
        }
        Event event = Event.create(R.id.event_notify_onrefresh);
        event.putParam(Integer.class, WxAction.DESIGN_UP_LOAD_IMAGE_SUCCESS);
        EventWrapper.post(event);
        notifyOtherOnRefresh(WxAction.DESIGN_UP_LOAD_IMAGE_SUCCESS);
        notifyOtherOnRefresh(2060);
    }
}
