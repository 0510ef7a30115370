package com.welvidor.natives.ivp.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
     * Reads the id list saved under key in the app's files directory (a serialized
     * ArrayList<Integer>, as the live room writes it on entering); null when none was saved (or
     * there is no context).
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Integer> readList(Context context, String key) {
        if (context == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return new ArrayList<>((List<Integer>) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the id list under key in the app's files directory, in order, replacing any list
     * saved before; in the form readList reads.
     */
    public static void saveList(Context context, String key, List<Integer> list) {
        if (context == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(new ArrayList<>(list));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
