/*
 * Wraps Glide loads into an ImageView with a few presets: plain, no animation, placeholder images,
 * rounded corners, circle crop, local files and a video frame. Remote strings first pass through
 * initImageUrl, which prefixes relative paths with MainApplication.getHost(). Resource ids, Files,
 * local paths and video URLs are loaded as given. Every request is bound to the application
 * context, so Glide ties it to the application's lifetime rather than to a screen's. Most methods
 * return early when the target view is null.
 */
package com.jalmetix.qinqingbgapp.global.glide;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalmetix.qinqingbgapp.MainApplication;
import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.base.Pub;

import java.io.File;

public class GlideHelps {

    public static final String HTTP = "http";
    public static final String HTTPS = "https";

    @Nullable
    public static String initImageUrl(String imageUrl) {
        // Null and empty values come back unchanged, which explains @Nullable. A relative value
        // such as "/img/a.png" becomes host plus "/img/a.png" with nothing inserted between them,
        // so the separator must come from the host or the path. Anything starting with "http" is
        // returned as is.
        return !TextUtils.isEmpty(imageUrl) && (!imageUrl.startsWith(HTTP) && !imageUrl.startsWith(HTTPS))
                ? String.format("%s%s", MainApplication.getHost(), imageUrl)
                : imageUrl;
    }

    /**
     * 图片显示-无动画
     */
    public static void showNoAnimateImage(String imageUrl, ImageView view) {
        if (view == null) {
            return;
        }
        imageUrl = initImageUrl(imageUrl);
        Glide.with(MainApplication.getContext())
                .load(imageUrl)
                .apply(new RequestOptions().dontAnimate())
                .into(view);

    }

    /**
     * 图片显示
     */
    public static void showImage(String imageUrl, ImageView view) {
        if (view == null) {
            return;
        }
        imageUrl = initImageUrl(imageUrl);
        Glide.with(MainApplication.getContext())
                .load(imageUrl)
                .into(view);
    }

    /**
     * 图片显示
     */
    public static void showImageRes(int res, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(MainApplication.getContext())
                .load(res)
                .into(view);
    }

    public static void showImageHold(String imageUrl, ImageView view) {
        if (view == null) {
            return;
        }
        imageUrl = initImageUrl(imageUrl);
        Glide.with(MainApplication.getContext())
                .load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.pic_a_tujia))
                .into(view);
    }

    /**
     * 图片显示
     */
    public static void showImageSelfHold(String imageUrl, ImageView view, int holdId) {
        // holdId is used directly as the placeholder resource for this load.
        imageUrl = initImageUrl(imageUrl);
        Glide.with(MainApplication.getContext())
                .load(imageUrl)
                .apply(RequestOptions.placeholderOf(holdId))
                .into(view);
    }

    /**
     * 图片显示-圆角
     */
    public static void showImageRadiusHold(String imageUrl, ImageView view, int radious) {
        if (view == null) {
            return;
        }
        imageUrl = initImageUrl(imageUrl);

        // A new transform is built for every call with the given radius. The placeholder stays the
        // fixed 16:9 drawable.
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(MainApplication.getContext(), radious);
        Glide.with(MainApplication.getContext())
                .load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.pic_a_tujia_16_9)
                        .transform(glideRoundTransform))
                .into(view);
    }

    /**
     * 图片显示-圆角
     */
    public static void showImageRadiusHold(String imageUrl, ImageView view, int holdId, int radious) {
        if (view == null) {
            return;
        }
        imageUrl = initImageUrl(imageUrl);
        // Same as the overload above, except the caller picks the placeholder.
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(MainApplication.getContext(), radious);
        Glide.with(MainApplication.getContext())
                .load(imageUrl)
                .apply(RequestOptions.placeholderOf(holdId)
                        .transform(glideRoundTransform))
                .into(view);

    }


    /**
     * 图片显示-16:9
     */
    public static void showImage169Hold(String imageUrl, ImageView view) {
        if (view == null) {
            return;
        }
        imageUrl = initImageUrl(imageUrl);

        Glide.with(MainApplication.getContext())
                .load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.pic_a_tujia_16_9))
                .into(view);
    }

    /**
     * 用户头像
     */
    public static void showUserHeadImage(String imageUrl, ImageView view, String type) {
        if (view == null) {
            return;
        }
        imageUrl = initImageUrl(imageUrl);
        int hold_img;
        // Pub.GetInt turns type into an int. Types 1 and 2 get resource id 0, which means no
        // placeholder in Glide, while every other value shows the default head drawable.
        switch (Pub.GetInt(type)) {
            case 2:
            case 1:
                hold_img = 0;
                break;
            default:
                hold_img = R.drawable.head_default;
        }
        Glide.with(MainApplication.getContext())
                .load(imageUrl)
                .apply(RequestOptions.circleCropTransform().placeholder(hold_img))
                .into(view);
    }

    public static void showRoundImage(String imageUrl, ImageView view, int idDef) {
        if (view == null) {
            return;
        }
        imageUrl = initImageUrl(imageUrl);

        Glide.with(MainApplication.getContext())
                .load(imageUrl)
                .apply(RequestOptions.circleCropTransform().placeholder(idDef).error(idDef))
                .into(view);
    }

    public static void showLocalImage(File file, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(MainApplication.getContext())
                .load(file)
                .into(imageView);
    }

    public static void showLocalImage(String path, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The path skips initImageUrl, so no host prefix is added here.
        Glide.with(MainApplication.getContext())
                .load(path)
                .into(imageView);
    }

    /**
     * 显示视频1秒处的帧
     */
    public static void showVideoFirstFrame(String url, ImageView iv) {
        if (iv == null) {
            return;
        }
        // Glide's frame option is in microseconds. The error drawable shows when no frame can be
        // obtained.
        RequestOptions options = new RequestOptions()
                .frame(1000000)
                .error(R.drawable.pic_a_tujia_16_9);

        Glide.with(MainApplication.getContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(iv);
    }


}
