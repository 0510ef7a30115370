/*
 * Mutable holder for an avatar image, badge image and name label; fields stay null until assigned.
 */
package app.family;

import android.widget.ImageView;
import android.widget.TextView;

public final class FamilyCardViews {
    public ImageView avatar;
    public ImageView badge;
    public TextView name;
}
