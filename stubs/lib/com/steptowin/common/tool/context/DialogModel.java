// Stand-in for the maker's base library (com.steptowin): what a confirm dialog shows and does.
package com.steptowin.common.tool.context;

import android.content.DialogInterface;

public class DialogModel {
    final String message;
    String title;
    String sureText = "确定";
    String cancelText;
    boolean cancelable = true;
    DialogInterface.OnClickListener sureListener;
    DialogInterface.OnClickListener cancelListener;
    DialogInterface.OnCancelListener cancelCallback;

    public DialogModel(String message) {
        this.message = message;
    }

    public DialogModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogModel setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    /** Without it the dialog has no negative button. */
    public DialogModel setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogModel setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogModel setSureClickListen(DialogInterface.OnClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    public DialogModel setCancelClickListen(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public DialogModel setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelCallback = listener;
        return this;
    }
}
