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
}
