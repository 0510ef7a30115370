package com.welvidor.natives.ivp.common.util;

import java.io.File;

/**
 * File checks and deletes on paths of the app's download directories.
 */
public class FileUtil {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean fileExists(String path) {
        return isFileExist(path);
    }

    /**
     * Deletes the file, or the directory with all it holds.
     */
    public static boolean delete(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteDir(String path) {
        return delete(path);
    }

    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
