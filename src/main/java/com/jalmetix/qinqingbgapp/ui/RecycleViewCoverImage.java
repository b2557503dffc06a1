/*
 * All state lives in the adapter's list: IMAGE entries followed by one CAMERA entry that acts as
 * the add cell, and every count, insertion and removal works on that list. The same mWxAction
 * value ties openAlbum to event, so setWxAction is set before the grid is used; left at 0 the pair
 * still matches.
 */
package com.jalmetix.qinqingbgapp.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmetix.qinqingbgapp.model.ImageUploadBean;
import com.jalmetix.qinqingbgapp.vp.album.AlbumActivity;
import com.jalmetix.qinqingbgapp.vp.album.AlbumConfig;
import com.jalmetix.qinqingbgapp.vp.album.Picture;
import com.jalmetix.qinqingbgapp.vp.album.ShowBigImageActivity;
import com.jalmetix.qinqingbgapp.vp.common.ImageAdapter;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.core.tools.ToastTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid (4 columns, at most 9 pictures) ending with an "add" cell. The add cell opens the
 * album for several pictures with the wxAction as request code; the picked Pictures come back
 * through event(wxAction, list) and are put before the add cell. A picture opens the big-image
 * viewer; its delete button removes it.
 */
public class RecycleViewCoverImage extends RecyclerView {

    /**
     * Counts IMAGE entries only; the CAMERA cell never counts toward it.
     */
    private static final int MAX_IMAGE = 9;
    private ImageAdapter mAdapter;
    /**
     * The list first handed to the adapter; setImageList replaces this field without touching the
     * adapter, so getImageList can then differ from getDatas.
     */
    private List<ImageUploadBean> mImageList;
    private int mWxAction;

    public RecycleViewCoverImage(Context context) {
        super(context);
        initView(context);
    }

    public RecycleViewCoverImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecycleViewCoverImage(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Four columns, so with the add cell after it the ninth picture starts a third row; nested
        // scrolling is off so an enclosing scroll container does the scrolling.
        setLayoutManager(new GridLayoutManager(context, 4));
        setNestedScrollingEnabled(false);
        mImageList = new ArrayList<>();
        mImageList.add(new ImageUploadBean(ImageUploadBean.CAMERA, ""));
        mAdapter = new ImageAdapter(mImageList);
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getData().get(position).getItemType() == ImageUploadBean.CAMERA) {
                    openAlbum();
                } else {
                    showBigImage(position);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes straight from the adapter, so the entry removed is the one
                // whose child view was tapped; the full refresh then rebinds every later cell to
                // its new position.
                mAdapter.getData().remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Walks the whole list on each call, so the count stays right however entries were added or
     * removed.
     */
    private int getImageCount() {
        int count = 0;
        for (ImageUploadBean bean : mAdapter.getData()) {
            if (bean.getItemType() == ImageUploadBean.IMAGE) count++;
        }
        return count;
    }

    private void openAlbum() {
        // Example: with 6 pictures already in the grid, left is 3, so the album allows three more
        // picks; at 9 it shows a toast and opens nothing.
        int left = MAX_IMAGE - getImageCount();
        if (left <= 0) {
            ToastTool.showShortToast(getContext(), "最多选择" + MAX_IMAGE + "张图片");
            return;
        }
        AlbumConfig.Builder builder = new AlbumConfig.Builder();
        builder.setMaxSelectedNum(left);
        builder.setCanTakePicture(true);
        builder.setSelectMode(AlbumActivity.SelectMode.MULTI);
        builder.setRequestCode(mWxAction);
        AlbumActivity.newInstance(getContext(), builder.getAlbumConfig());
    }

    private void showBigImage(int position) {
        ArrayList<String> urls = new ArrayList<>();
        int index = 0;
        // Skips the add cell and maps the tapped adapter position to its index among the pictures,
        // preferring a local path and falling back to the url when the path is empty.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ImageUploadBean bean = mAdapter.getData().get(i);
            if (bean.getItemType() != ImageUploadBean.IMAGE) continue;
            if (i == position) index = urls.size();
            urls.add(TextUtils.isEmpty(bean.getPath()) ? bean.getUrl() : bean.getPath());
        }
        BaseActivity activity = getContext() instanceof BaseActivity ? (BaseActivity) getContext() : null;
        ShowBigImageActivity.show(getContext(), activity, urls, index);
    }

    public void setWxAction(int action) {
        mWxAction = action;
    }

    public ImageAdapter getmAdapter() {
        return mAdapter;
    }

    public void setImageList(List<ImageUploadBean> imageList) {
        mImageList = imageList;
    }

    public List<ImageUploadBean> getImageList() {
        return mImageList;
    }

    public void setNewData(List<ImageUploadBean> data) {
        mAdapter.setNewData(data);
    }

    public List<ImageUploadBean> getDatas() {
        return mAdapter.getData();
    }

    /**
     * Adds the Pictures of an album result with this view's wxAction; other events are ignored.
     */
    public void event(int event, List datas) {
        if (event != mWxAction || datas == null) {
            return;
        }
        List<ImageUploadBean> data = mAdapter.getData();
        // The insertion point is the CAMERA entry's index, or the end of the list when there is
        // none, as after setNewData with a list lacking it; the post-increment keeps picks in
        // album order.
        int insert = data.size();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == ImageUploadBean.CAMERA) {
                insert = i;
                break;
            }
        }
        for (Object item : datas) {
            // The limit is checked per item, so picks beyond 9 and any item that is not a Picture
            // are dropped without notice; example: 7 pictures and a result of 3 keeps only the
            // first 2.
            if (item instanceof Picture && getImageCount() < MAX_IMAGE) {
                data.add(insert++, new ImageUploadBean(ImageUploadBean.IMAGE, ((Picture) item).getPath()));
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
