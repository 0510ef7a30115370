/*
 * Mutable holder for an avatar image and name and detail labels; fields start null.
 */
package app.family;

import android.widget.ImageView;
import android.widget.TextView;

public final class FamilyInviteViews {
    public ImageView avatar;
    public TextView name;
    public TextView detail;
}
