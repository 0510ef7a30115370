// Stand-in for SDL's org.libsdl.app.SDLSurface (the native player's drawing surface): a plain SurfaceView.
package org.libsdl.app;

import android.content.Context;
import android.view.SurfaceView;

public class SDLSurface extends SurfaceView {
    public SDLSurface(Context context) {
        super(context);
    }
}
