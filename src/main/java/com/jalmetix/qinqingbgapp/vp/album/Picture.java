/*
 * Value object for one local picture that keeps a path string and a File in step: setFile derives
 * the path, setPath drops the File, and getFile rebuilds it from the path on demand.
 */
package com.jalmetix.qinqingbgapp.vp.album;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

/**
 * A local picture: its file and path.
 */
public class Picture implements Serializable {

    private String path;
    private File file;

    /**
     * No path: AlbumActivity uses such a Picture as its camera cell.
     */
    public Picture() {
    }

    public Picture(String path) {
        this.path = path;
    }

    public File getFile() {
        if (file == null && !TextUtils.isEmpty(path)) {
            file = new File(path);
        }
        return file;
    }

    public void setFile(File file) {
        this.file = file;
        this.path = file == null ? null : file.getAbsolutePath();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        this.file = null;
    }
}
