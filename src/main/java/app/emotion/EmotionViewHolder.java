/*
 * Per-cell holder caching the ImageView that EmotionAdapter fills with an emotion drawable.
 */
package app.emotion;

import android.widget.ImageView;

public final class EmotionViewHolder {

    public ImageView image;
}
