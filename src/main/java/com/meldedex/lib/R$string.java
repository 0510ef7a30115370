/*
 * Holds a single string resource ID; instances cannot be created.
 */
package com.meldedex.lib;

public final class R$string {
    public static int alpha_movie_app_name = 0x7f120047;

    private R$string() {
    }
}
