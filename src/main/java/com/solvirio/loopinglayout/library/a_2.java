package com.solvirio.loopinglayout.library;

/**
 * Holds the SVGA cache folder path; "/" until the Application sets it.
 */
public final class a_2 {
    public static String l_2 = "/";

    private a_2() {
    }

    /** The SVGA cache folder path. */
    public static String w() {
        return l_2;
    }

    /** Deletes everything inside the folder at path (its files and sub-folders); the folder stays. */
    public static void o(String path) {
        java.io.File[] children = new java.io.File(path).listFiles();
        if (children == null) {
            return;
        }
        for (java.io.File child : children) {
            if (child.isDirectory()) {
                o(child.getAbsolutePath());
            }
            child.delete();
        }
    }
}
