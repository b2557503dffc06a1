/*
 * Saves bitmaps as JPEG files in the public Pictures directory, then asks the media scanner to
 * index them so they appear in the gallery.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存到相册
 */
public class ScannerUtils {

    /**
     * 通知相册的方式：RECEIVER 发广播，MEDIA 用 MediaScannerConnection
     */
    public enum ScannerType {
        RECEIVER, MEDIA
    }

    private static File pictureDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the directory if it is missing. The result is not checked, so a failure only
        // shows up when the file is opened.
        dir.mkdirs();
        return dir;
    }

    /**
     * 拍照用的新图片路径
     */
    public static String tmpImagePathByTime() {
        // Names the file by the current millisecond, so two calls within the same millisecond
        // return the same path.
        return new File(pictureDir(), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap, ScannerType type) {
        File file = new File(tmpImagePathByTime());
        // try-with-resources closes the stream before the scan is requested.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the scanner is never notified.
            return;
        }
        // Any type other than RECEIVER, null included, goes through MediaScannerConnection.
        if (type == ScannerType.RECEIVER) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } else {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        }
    }
}
