// Stand-in for the maker's base library (com.steptowin): small file helpers.
package com.steptowin.core.tools;

import java.io.File;
import java.io.IOException;

public final class FileTool {
    private FileTool() {
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** dir/fileName, with its folder and an empty file made. */
    public static File makeFilePath(String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
