/*
 * Lets page JavaScript in a WebView call onMicGameEnd, which runs the held ClickAction; WebView
 * delivers such calls on its own bridge thread, not the main thread.
 */
package app.game;

import android.webkit.JavascriptInterface;

import conversation.ClickAction;

public final class MicGameJsBridge {
    public final ClickAction callback;

    public MicGameJsBridge(ClickAction clickAction) {
        this.callback = clickAction;
    }

    @JavascriptInterface
    public final void onMicGameEnd() {
        this.callback.invoke();
    }
}
