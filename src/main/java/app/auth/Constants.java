/*
 * Declares a single default integer constant of zero.
 */
package app.auth;

import java.io.File;

public abstract class Constants {

    public static final int DEFAULT_VALUE = 0;

    static {
        String separator = File.separator;
    }
}
