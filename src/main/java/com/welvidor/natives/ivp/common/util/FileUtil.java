package com.welvidor.natives.ivp.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * File checks and deletes on paths of the app's download directories, and small id lists kept
 * as files.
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

    /**
     * Reads the id list saved under key in the app's files directory; null when none was saved
     * (or there is no context).
     */
    public static ArrayList<Integer> readList(Context context, String key) {
        if (context == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), key);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            ArrayList<Integer> list = new ArrayList<>();
            for (String part : new String(bytes, 0, read, StandardCharsets.UTF_8).split(",")) {
                if (!part.isEmpty()) {
                    list.add(Integer.parseInt(part));
                }
            }
            return list;
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the id list under key in the app's files directory, in order, replacing any list
     * saved before.
     */
    public static void saveList(Context context, String key, List<Integer> list) {
        if (context == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append(list.get(i));
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), key))) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
