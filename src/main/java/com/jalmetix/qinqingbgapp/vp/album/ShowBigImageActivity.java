/*
 * Shows a list of picture strings in a non-cycling CycleViewPager; each page decides per string
 * whether it names an existing local file or is loaded as a remote image, and a page change
 * listener keeps the index label in step. The status bar tint is switched off before the base init
 * so the base skips it.
 */
package com.jalmetix.qinqingbgapp.vp.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.ui.photo.BasePagerAdapter;
import com.jalmetix.qinqingbgapp.ui.photo.CycleViewPager;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.steptowin.common.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over pictures (remote urls or local paths), opened at the given one, with
 * an "n/total" index. A tap on a picture closes it.
 */
public class ShowBigImageActivity extends WxActivtiy {

    public static void show(Context context, BaseActivity activity, ArrayList<String> urls, int position) {
        // An activity, when given, starts the screen; only a non-activity context needs the
        // new-task flag.
        Context from = activity != null ? activity : context;
        Intent intent = new Intent(from, ShowBigImageActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", position);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.album_big_image;
    }

    @Override
    protected void init() {
        // Must be set before super.init, which is where WxActivtiy reads it.
        isSetStatusBarColor = false;
        super.init();
        List<String> urls = getIntent().getStringArrayListExtra("urls");
        final int count = urls == null ? 0 : urls.size();
        // Clamps the start page into range: with 3 urls, position 5 becomes 2 and -1 becomes 0;
        // with no urls, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), count - 1));
        final TextView tvIndex = findViewById(R.id.album_tv_index);
        CycleViewPager pager = findViewById(R.id.album_view_pager);
        pager.setCycle(false);
        BasePagerAdapter<String> adapter = new BasePagerAdapter<String>() {
            @Override
            protected View getView(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String url = getItem(position);
                // A string naming an existing file loads as a local image; anything else, null
                // included, goes to showImage as a url.
                if (url != null && new File(url).exists()) {
                    GlideHelps.showLocalImage(url, imageView);
                } else {
                    GlideHelps.showImage(url, imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return imageView;
            }
        };
        adapter.replaceAll(urls);
        // The label is also set by hand after setAdapter, so the start page shows its index
        // without relying on onPageSelected; an empty list gets no label.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                tvIndex.setText((index + 1) + "/" + count);
            }
        });
        pager.setAdapter(adapter, position);
        tvIndex.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }
}
