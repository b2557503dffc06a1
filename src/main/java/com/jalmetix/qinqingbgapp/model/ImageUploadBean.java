/*
 * Represents one entry of a multi-type image list, where getItemType returns type so an adapter
 * can tell an image (IMAGE) from a camera entry (CAMERA). An image is identified by a local path
 * or a File. Upload progress and failure are public, mutable fields that are updated in place
 * while an upload runs. setUrl records the server url and derives fullUrl from the application
 * host.
 */
package com.jalmetix.qinqingbgapp.model;

import com.jalmetix.qinqingbgapp.MainApplication;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;
import java.util.Objects;

public class ImageUploadBean implements MultiItemEntity {

    public final static int IMAGE = 1;
    public final static int CAMERA = 2;
    public int type;
    private String path;
    public int uploadProgress;
    public boolean isUploadFailed;
    public File file;
    private String url;
    private String fullUrl;

    /**
     * Equality and hash use path. Beans built from a File keep path null, so when both paths are
     * null they are compared by file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImageUploadBean that = (ImageUploadBean) o;
        if (path != null || that.path != null) return Objects.equals(path, that.path);
        return Objects.equals(file, that.file);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: path alone is hashed when set; otherwise Objects.hash(null,
        // file) hashes the file, so beans that are equal by file share a hash.
        return path != null ? Objects.hash(path) : Objects.hash(path, file);
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public boolean isUploadFailed() {
        return isUploadFailed;
    }

    public void setUploadFailed(boolean uploadFailed) {
        isUploadFailed = uploadFailed;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * path stays null here, so equality compares File-based beans by file.
     */
    public ImageUploadBean(int type, File file) {
        this.type = type;
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Beans from this constructor compare by path only, so two with equal paths are equal even if
     * their file fields differ.
     */
    public ImageUploadBean(int type, String path) {
        this.type = type;
        this.path = path;
    }

    /**
     * Leaves path and file null, so any two such beans are equal, because equals ends up comparing
     * two null files.
     */
    public ImageUploadBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
       // fullUrl is filled only here: a url of "img/a.png" becomes the host followed by
       // "img/a.png", with no separator added.
       this.fullUrl= MainApplication.getHost()+url;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String toString() {
        return "ImageUploadBean{" +
                "type=" + type +
                ", path='" + path + '\'' +
                ", uploadProgress=" + uploadProgress +
                ", isUploadFailed=" + isUploadFailed +
                ", file=" + file +
                ", url='" + url + '\'' +
                ", fullUrl='" + fullUrl + '\'' +
                '}';
    }
}
