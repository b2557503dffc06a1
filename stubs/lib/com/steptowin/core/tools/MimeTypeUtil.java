// Stand-in for the maker's base library (com.steptowin): opens a file or URL in an app that handles its type.
package com.steptowin.core.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static void openFile(Context context, String url) {
        Uri uri = Uri.parse(url);
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (type != null) {
            intent.setDataAndType(uri, type);
        } else {
            intent.setData(uri);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastTool.showShortToast(context, "没有可以打开此文件的应用");
        }
    }
}
