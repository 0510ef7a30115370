package com.solvirio.loopinglayout.library;

/**
 * Holds the SVGA cache folder path; "/" until the Application sets it.
 */
public final class SvgaCacheFolder {
    public static String path = "/";

    private SvgaCacheFolder() {
    }

    /** The SVGA cache folder path. */
    public static String getPath() {
        return path;
    }

    /** The cache key of a URL: the MD5 of its text in hex, as SVGAPlayer names its cache files. */
    public static String cacheKey(String url) {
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
    public static java.io.File cacheFile(String cacheKey) {
        return new java.io.File(path, cacheKey);
    }

    /** Deletes everything inside the folder at path (its files and sub-folders); the folder stays. */
    public static void deleteContents(String path) {
        java.io.File[] children = new java.io.File(path).listFiles();
        if (children == null) {
            return;
        }
        for (java.io.File child : children) {
            if (child.isDirectory()) {
                deleteContents(child.getAbsolutePath());
            }
            child.delete();
        }
    }
}
