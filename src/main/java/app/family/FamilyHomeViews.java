/*
 * Mutable holder for five labels, one image and one button of a family home view; every field
 * stays null until assigned.
 */
package app.family;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class FamilyHomeViews {
    public TextView count;
    public TextView rank;
    public ImageView image;
    public TextView status;
    public TextView title;
    public TextView subtitle;
    public Button actionButton;
}
