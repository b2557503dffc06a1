/*
 * A plain bag of list screen settings: Builder writes its package-private fields, and build,
 * visible only inside this package, hands the same object to the list screens. Fields left alone
 * keep zero, null or the starting values set below.
 */
package com.jalmetix.qinqingbgapp.vp.base.base_quick;

/**
 * What a list screen (WxListQuickActivity / WxListQuickFragment) is made of; built with Builder in
 * initWxQuickParams().
 */
public class BaseQuickControl {
    /** setmAdpaterType value for a multi-type adapter: item type i uses itemResourceIds[i]. */
    static final byte ADAPTER_MULTI = 3;
    /**
     * Starting value of viewInVisible, so a setter call can be told apart from no call.
     */
    static final int UNSET = -1;

    int layoutResId;
    int itemResourceId;
    /**
     * Read with adapterType ADAPTER_MULTI; a single item type uses itemResourceId instead.
     */
    int[] itemResourceIds;
    byte adapterType;
    int headViewId;
    int headViewWithListId;
    int footViewId;
    String appTitle;
    int rightIcon;
    int viewInVisible = UNSET;
    /**
     * Both refreshEnable and loadEnable start true; only their setters turn them off.
     */
    boolean refreshEnable = true;
    boolean loadEnable = true;

    public static class Builder {
        /**
         * Setters return this same Builder for chaining, and all of them write into this one
         * control.
         */
        private final BaseQuickControl control = new BaseQuickControl();

        public Builder setLayoutResId(int layoutResId) {
            control.layoutResId = layoutResId;
            return this;
        }

        public Builder setItemResourceId(int itemResourceId) {
            control.itemResourceId = itemResourceId;
            return this;
        }

        public Builder setItemResourceIds(int[] itemResourceIds) {
            control.itemResourceIds = itemResourceIds;
            return this;
        }

        public Builder setmAdpaterType(byte adapterType) {
            control.adapterType = adapterType;
            return this;
        }

        /** A header inside the list (adapter header). */
        public Builder setHeadViewId(int headViewId) {
            control.headViewId = headViewId;
            return this;
        }

        /** A header placed above the list, outside it. */
        public Builder setHeadViewWithListId(int headViewWithListId) {
            control.headViewWithListId = headViewWithListId;
            return this;
        }

        public Builder setFootViewId(int footViewId) {
            control.footViewId = footViewId;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            control.appTitle = appTitle;
            return this;
        }

        public Builder setSetRightIcon(int rightIcon) {
            control.rightIcon = rightIcon;
            return this;
        }

        public Builder setSetViewInVisible(int viewInVisible) {
            control.viewInVisible = viewInVisible;
            return this;
        }

        public Builder setRefreshEnable(boolean refreshEnable) {
            control.refreshEnable = refreshEnable;
            return this;
        }

        public Builder setLoadEnable(boolean loadEnable) {
            control.loadEnable = loadEnable;
            return this;
        }

        /**
         * Returns the instance itself, so a second build on the same Builder gives the same
         * object.
         */
        BaseQuickControl build() {
            return control;
        }
    }
}
