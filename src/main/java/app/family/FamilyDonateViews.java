/*
 * Mutable holder for an avatar image and name and status labels; fields stay null until assigned.
 */
package app.family;

import android.widget.ImageView;
import android.widget.TextView;

public final class FamilyDonateViews {
    public ImageView avatar;
    public TextView name;
    public TextView status;
}
