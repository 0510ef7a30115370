/*
 * Holder for a GridView reference, with no behaviour of its own.
 */
package app.emotion;

import android.widget.GridView;

public final class EmotionGridHolder {

    public GridView gridView;
}
