/*
 * Holds a single Path, created at class load, that every user of sharedPath shares.
 */
package svga.entity;

import android.graphics.Path;

public abstract class SharedPathHolder {
    public static final Path sharedPath = new Path();
}
