package loader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands each loaded resource, whatever its type, to onResourceReady(Object).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ImageTargetBase extends CustomTarget {
    public abstract void onResourceReady(Object resource);

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        onResourceReady(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
