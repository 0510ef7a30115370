package chat;

import android.content.Context;

import com.welvidor.natives.ivp.common.widget.ChatWebView;

import org.json.JSONObject;

/** Puts the room's system tips into a chat page through its scripts. */
public final class WebChatBridge {
    private WebChatBridge() {
    }

    /** A tip as a line of the page; highlight marks it. */
    public static void addSystemTip(ChatWebView page, String msg, Boolean highlight, Context context) {
        call(page, "addSystemTip", msg, highlight);
    }

    /** A tip as an item of the page's tip list. */
    public static void addSystemTipItem(ChatWebView page, String msg, Boolean highlight, Context context) {
        call(page, "addSystemTipItem", msg, highlight);
    }

    private static void call(ChatWebView page, String function, String msg, Boolean highlight) {
        if (page != null) {
            page.loadUrl("javascript:" + function + "(" + JSONObject.quote(msg) + "," + highlight + ")");
        }
    }
}
