/*
 * Runs the picker around one shared selection list. init builds a four-column grid and fills it
 * from LocalImageHelper through the storage permission callback, each cell tap goes to
 * onPictureClick, and bindPicture redraws every badge from its place in mSelected. The camera path
 * keeps the MediaStore Uri it created in mPhotoUri and reads it back in onActivityResult. Every
 * way out ends in finishWithPictures.
 */
package com.jalmetix.qinqingbgapp.vp.album;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.CheckPermListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Local photo picker: a grid of the device's pictures (MediaStore), newest first, led by a camera
 * cell when the config allows taking a picture. SINGLE returns the tapped picture at once; MULTI
 * toggles up to maxSelectedNum pictures and returns them on "完成". A camera shot is returned at
 * once. The result is RESULT_OK with EXTRA_PICTURES (ArrayList of Picture) for the caller's
 * onActivityResult (the Wx base hands each Picture to setPicture(picture, requestCode)), and the
 * same list is posted as event(requestCode, list) through notifyListBack.
 */
public class AlbumActivity extends WxActivtiy {

    public enum SelectMode {
        SINGLE, MULTI
    }

    public static final String EXTRA_PICTURES = "pictures";
    private static final int REQUEST_CAMERA = 100;

    private AlbumConfig mConfig;
    /**
     * Pictures chosen in MULTI mode, in the order tapped; a picture's place here decides the
     * number on its badge.
     */
    private final ArrayList<Picture> mSelected = new ArrayList<>();
    private BaseQuickAdapter<Picture, BaseViewHolder> mAdapter;
    /**
     * Uri of the MediaStore entry the camera is told to write into; onActivityResult reads the
     * shot back from this Uri.
     */
    private Uri mPhotoUri;

    public static void newInstance(Context context, AlbumConfig config) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("config", config);
        // From an activity the picker returns a result with config's request code; from any other
        // context it starts in a new task and can answer only through the event notifyListBack
        // posts.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, config.getRequestCode());
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private AlbumConfig getConfig() {
        // Read lazily from the intent and cached; a screen started without a config gets Builder
        // defaults: MULTI, up to 9 pictures, no camera cell, request code 0.
        if (mConfig == null) {
            mConfig = (AlbumConfig) getIntent().getSerializableExtra("config");
            if (mConfig == null) {
                mConfig = new AlbumConfig.Builder().getAlbumConfig();
            }
        }
        return mConfig;
    }

    private boolean isMulti() {
        return getConfig().getSelectMode() == SelectMode.MULTI;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.album_activity;
    }

    @Override
    public String setAppTitle() {
        return "选择图片";
    }

    @Override
    public String setRightTitleText() {
        return isMulti() ? "完成" : null;
    }

    @Override
    public int setViewInVisible() {
        // 17 is 0x11, both flags WxActivtiy documents (back button and right text); 16 keeps only
        // the back button.
        return isMulti() ? 17 : 16;
    }

    @Override
    public void OnRightMenuClick() {
        if (mSelected.isEmpty()) {
            showToast("请选择图片");
        } else {
            finishWithPictures(mSelected);
        }
    }

    @Override
    protected void init() {
        super.init();
        RecyclerView recyclerView = findViewById(R.id.album_recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new BaseQuickAdapter<Picture, BaseViewHolder>(R.layout.album_item) {
            @Override
            protected void convert(BaseViewHolder helper, Picture item) {
                bindPicture(helper, item);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onPictureClick(mAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The grid is filled only inside superPermission, the callback handed to checkPermission
        // with the read-storage permission, so until it runs the list stays empty.
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                List<Picture> pictures = new ArrayList<>();
                if (getConfig().isCanTakePicture()) {
                    // A Picture with no path marks the camera cell; it is put before the device's
                    // pictures, so it sits at position 0.
                    pictures.add(new Picture());
                }
                pictures.addAll(LocalImageHelper.getHelper(getApplicationContext()).getImages());
                mAdapter.setNewData(pictures);
            }
        }, "选择图片需要访问设备存储的权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private int indexOfSelected(Picture picture) {
        for (int i = 0; i < mSelected.size(); i++) {
            // Matched by path text with TextUtils.equals rather than by reference; the result is
            // the place in selection order, or -1 when not selected.
            if (TextUtils.equals(mSelected.get(i).getPath(), picture.getPath())) return i;
        }
        return -1;
    }

    private void bindPicture(BaseViewHolder helper, Picture item) {
        ImageView imageView = helper.getView(R.id.album_iv_image);
        TextView check = helper.getView(R.id.album_tv_check);
        // Camera cell: the Glide load is cleared first so a recycled view does not show its
        // earlier picture over the camera icon.
        if (item.getPath() == null) {
            Glide.with(getApplicationContext()).clear(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(android.R.drawable.ic_menu_camera);
            check.setVisibility(View.GONE);
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideHelps.showLocalImage(item.getPath(), imageView);
        check.setVisibility(isMulti() ? View.VISIBLE : View.GONE);
        int index = indexOfSelected(item);
        // The badge shows the 1-based selection order: pick A then B and they read 1 and 2;
        // removing A makes B read 1 on the next rebind.
        check.setText(index >= 0 ? String.valueOf(index + 1) : "");
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Selected cells get the theme's main color, others a fixed fill; a 2px white ring is
        // drawn either way.
        circle.setColor(index >= 0 ? ContextCompat.getColor(this, R.color.main) : 0x44000000);
        circle.setStroke(2, 0xffffffff);
        check.setBackground(circle);
    }

    private void onPictureClick(Picture picture) {
        if (picture == null) return;
        if (picture.getPath() == null) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    takePicture();
                }
            }, "拍照需要相机和读写设备存储的权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            return;
        }
        if (!isMulti()) {
            ArrayList<Picture> one = new ArrayList<>();
            one.add(picture);
            finishWithPictures(one);
            return;
        }
        int index = indexOfSelected(picture);
        if (index >= 0) {
            mSelected.remove(index);
        } else if (mSelected.size() >= getConfig().getMaxSelectedNum()) {
            // With maxSelectedNum 9 and nine chosen, a tenth new picture is refused here without a
            // redraw, while tapping a chosen one still removes it.
            showToast("最多选择" + getConfig().getMaxSelectedNum() + "张图片");
            return;
        } else {
            mSelected.add(picture);
        }
        // All cells are rebound, not just the tapped one, because a removal shifts the badge
        // numbers of every later selection.
        mAdapter.notifyDataSetChanged();
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, String.valueOf(System.currentTimeMillis()));
        // An empty MediaStore image entry is created first and passed as EXTRA_OUTPUT, so the
        // camera app writes the full picture into it.
        mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // Resolves the shot's Uri to a file, copying it to the cache if it has no readable
            // path, and asks the media scanner to index it.
            Picture picture = LocalImageHelper.getHelper(getApplicationContext()).addNewOneToPath(mPhotoUri, true);
            if (picture != null) {
                ArrayList<Picture> one = new ArrayList<>();
                one.add(picture);
                finishWithPictures(one);
            } else {
                showToast("拍照失败");
            }
        }
    }

    private void finishWithPictures(ArrayList<Picture> pictures) {
        ArrayList<Picture> result = new ArrayList<>(pictures);
        Intent data = new Intent();
        data.putExtra(EXTRA_PICTURES, result);
        setResult(RESULT_OK, data);
        // The result is set before finish so the caller sees it; the same list also goes out as an
        // event for listeners that did not start this screen for result.
        notifyListBack(getConfig().getRequestCode(), result);
        finish();
    }
}
