/*
 * Holds the picker's options as a Serializable value so it can travel in an intent extra; only
 * Builder writes the fields, and AlbumActivity reads them through the getters.
 */
package com.jalmetix.qinqingbgapp.vp.album;

import java.io.Serializable;

/**
 * Options of the album picker: how many pictures, whether the first cell takes a photo, single
 * or multiple choice, and the request code the result is delivered with.
 */
public class AlbumConfig implements Serializable {

    /**
     * Defaults when a setter is not called: up to 9 pictures, MULTI, no camera cell, request code
     * 0.
     */
    private int maxSelectedNum = 9;
    private boolean canTakePicture;
    private AlbumActivity.SelectMode selectMode = AlbumActivity.SelectMode.MULTI;
    private int requestCode;

    public int getMaxSelectedNum() {
        return maxSelectedNum;
    }

    public boolean isCanTakePicture() {
        return canTakePicture;
    }

    public AlbumActivity.SelectMode getSelectMode() {
        return selectMode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static class Builder {

        /**
         * Each setter writes into this one instance and getAlbumConfig returns it, not a copy, so
         * later setter calls on the same Builder also change a config already handed out.
         */
        private final AlbumConfig config = new AlbumConfig();

        public Builder setMaxSelectedNum(int maxSelectedNum) {
            config.maxSelectedNum = maxSelectedNum;
            return this;
        }

        public Builder setCanTakePicture(boolean canTakePicture) {
            config.canTakePicture = canTakePicture;
            return this;
        }

        public Builder setSelectMode(AlbumActivity.SelectMode selectMode) {
            config.selectMode = selectMode;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        public AlbumConfig getAlbumConfig() {
            return config;
        }
    }
}
