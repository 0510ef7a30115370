// Stands in for SVGAPlayer's (com.github.yyued:SVGAPlayer-Android, not served) com.opensource.svgaplayer.SVGAImageView: a plain ImageView that plays nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private String source;
    private boolean animating;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the effect at url; it plays at once when options say so. Nothing is decoded, so no error is reported. */
    public void e(String url, svga.SvgaOptions options, kotlin.jvm.functions.Function1<Object, kotlin.Unit> onError) {
        source = url;
        animating = options.isPlaying();
        if (animating) {
            post(this::finish);
        }
    }

    /**
     * Loads the effect at path for the detail previews. Nothing is decoded here, so onError runs at once and the caller
     * shows its fallback image; onSuccess is never called.
     */
    public void w(String path, SVGAConfig config, kotlin.jvm.functions.Function1<SVGAVideoEntity, kotlin.Unit> onSuccess,
            kotlin.jvm.functions.Function0<kotlin.Unit> onError) {
        source = path;
        animating = false;
        if (onError != null) {
            onError.invoke();
        }
    }

    /** Starts the animation. */
    public void g() {
        animating = true;
        post(this::finish);
    }

    /** Nothing is drawn, so a started animation ends at once: the callback hears onFinished unless it was stopped first. */
    private void finish() {
        if (animating) {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Stops the animation and clears the frame (the name the room calls). */
    public void d() {
        h(true);
    }

    /** Stops the animation, clearing the frame when clear is true. */
    public void h(boolean clear) {
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
