// Stand-in for the maker's base library (com.steptowin): shows a DialogModel as a support AlertDialog.
package com.steptowin.common.tool.context;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static AlertDialog showDialog(Context context, DialogModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(model.message)
                .setCancelable(model.cancelable)
                .setPositiveButton(model.sureText, model.sureListener);
        if (model.title != null) {
            builder.setTitle(model.title);
        }
        if (model.cancelText != null) {
            builder.setNegativeButton(model.cancelText, model.cancelListener);
        }
        if (model.cancelCallback != null) {
            builder.setOnCancelListener(model.cancelCallback);
        }
        return builder.show();
    }
}
