/*
 * Mutable holder for one ImageView reference, null until assigned.
 */
package app.room.adapter;

import android.widget.ImageView;

public final class ImageViewHolder {
    public ImageView imageView;
}
