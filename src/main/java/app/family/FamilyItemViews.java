/*
 * Mutable holder for an avatar image and a name label; fields start null.
 */
package app.family;

import android.widget.ImageView;
import android.widget.TextView;

public final class FamilyItemViews {
    public ImageView avatar;
    public TextView name;
}
