/*
 * Mutable holder for three images and two labels of one rank row; every field stays null until
 * assigned.
 */
package app.family;

import android.widget.ImageView;
import android.widget.TextView;

public final class FamilyRankItemViews {
    public ImageView avatar;
    public ImageView badge;
    public TextView name;
    public TextView level;
    public ImageView icon;
}
