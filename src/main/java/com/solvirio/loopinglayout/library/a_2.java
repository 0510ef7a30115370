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

    /** The cache key of a URL: the MD5 of its text in hex, as SVGAPlayer names its cache files. */
    public static String i(String url) {
        try {
            StringBuilder key = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(url.getBytes())) {
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file of a cache key in the SVGA cache folder. */
    public static java.io.File h(String cacheKey) {
        return new java.io.File(l_2, cacheKey);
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
