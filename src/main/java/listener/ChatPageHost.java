package listener;

import android.webkit.WebView;

import com.welvidor.natives.ivp.common.widget.ChatWebView;

/** The screen that the chat pages hand their web views to: index 0 the public chat, 1 the private one. */
public interface ChatPageHost {
    void addJs(WebView webView, int index);

    void addJs(ChatWebView webView, int index);
}
