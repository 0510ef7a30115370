/*
 * Exposes a method to WebView JavaScript that is called with one non-null string.
 */
package login;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface JsBridge {
    @JavascriptInterface
    void getData(@NotNull String string);
}
