/*
 * Small helpers for decimal input, dialing a phone number, and turning a file into a Uri.
 */
package com.jalmetix.qinqingbgapp.global;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.io.File;

/**
 * 杂项工具
 */
public class ToolsUtils {

    /**
     * 限制输入最多两位小数
     */
    public static void afterDotTwo(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                // For "3.14159", dot is 1 and the length is 7, so 7-1-1=5 > 2 and deleting from
                // index 4 leaves "3.14". The deletion fires this watcher again, which then finds
                // only two decimals and stops.
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, s.length());
                }
            }
        });
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context, such as the application, start the dialer without
        // an exception.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Uri file2Uri(Context context, File file) {
        // Produces a plain file: Uri built from the path.
        return Uri.fromFile(file);
    }
}
