/*
 * Answers two questions for the album screens: which picture files exist on the device, read from
 * the MediaStore DATA column newest first, and which local file lies behind a picture Uri. One
 * shared instance keeps only the application context. When a Uri gives no usable file, its bytes
 * are streamed into the app's cache dir and that copy is used.
 */
package com.jalmetix.qinqingbgapp.vp.album;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's pictures from MediaStore and turns a picture Uri into a local file.
 */
public class LocalImageHelper {

    private static LocalImageHelper sHelper;
    private final Context mContext;

    private LocalImageHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * synchronized so two threads on first use still create one instance; the context of the first
     * call is the one kept.
     */
    public static synchronized LocalImageHelper getHelper(Context appContext) {
        if (sHelper == null) {
            sHelper = new LocalImageHelper(appContext);
        }
        return sHelper;
    }

    /**
     * Pictures on the device, newest first; only those whose file exists.
     */
    public List<Picture> getImages() {
        List<Picture> pictures = new ArrayList<>();
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose path is empty or whose file is gone are skipped, so callers get only
                // paths that existed at query time.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    pictures.add(new Picture(path));
                }
            }
            cursor.close();
        }
        return pictures;
    }

    /**
     * Returns the picture behind a file or content Uri (a camera shot when isCamera). When the
     * Uri has no readable file path its bytes are copied to a file in the cache dir. Null when
     * the Uri cannot be read.
     */
    public Picture addNewOneToPath(Uri uri, boolean isCamera) {
        if (uri == null) {
            return null;
        }
        String path = null;
        // A file Uri carries the path itself; any other scheme is asked for its DATA column, and a
        // missing row leaves path null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        // A missing or zero-length file falls back to copying the Uri's bytes, so a camera entry
        // without a readable path still ends up as a file.
        if (file == null || !file.exists() || file.length() == 0) {
            file = copyToCache(uri);
        }
        if (file == null) {
            return null;
        }
        if (isCamera) {
            // Camera shots are announced to the media scanner so the new file can be indexed.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        Picture picture = new Picture();
        picture.setFile(file);
        return picture;
    }

    private File copyToCache(Uri uri) {
        File file = new File(mContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            // Any failure deletes the partial file and returns null.
            file.delete();
            return null;
        }
    }
}
