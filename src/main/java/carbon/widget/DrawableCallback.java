package carbon.widget;

import app.tint.ProgressState;

/**
 * Callback that receives progress state changes.
 */
public interface DrawableCallback {
    /**
     * Invoked when the state changes.
     */
    void onStateChanged(ProgressState state);
}
