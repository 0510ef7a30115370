package com.welvidor.natives.ivp.chatroom;

import android.content.Context;

import com.welvidor.natives.ivp.common.widget.ChatWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the room's chat lines into the chat pages: a whisper (type 3) into the private page, the others into
 * the public one, each through the page's addMessage script; lines that come before the pages are ready wait
 * in the room's cachedMessages. A whisper tells the callback.
 */
public class ChatRoomInputBar {
    /** Told when a private line arrives. */
    public interface Callback {
        void onNewPrivateMessageReceived();
    }

    private final Context context;
    private final RoomData roomData;
    private Callback callback;

    public ChatRoomInputBar(Context context, RoomData roomData, Callback callback) {
        this.context = context;
        this.roomData = roomData;
        this.callback = callback;
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }

    /** One line as the chat connection hands it on: {"type", "fromId", "fromNick", "toId", "msg"}. */
    public void showMessage(String message) {
        boolean whisper = isWhisper(message);
        ChatWebView page = whisper ? roomData.privateChatView : roomData.publicChatView;
        if (page == null) {
            roomData.cachedMessages.add(message);
            return;
        }
        page.loadUrl("javascript:addMessage(" + JSONObject.quote(message) + ")");
        if (whisper && callback != null) {
            callback.onNewPrivateMessageReceived();
        }
    }

    /** Shows the waiting lines from index start on, then forgets them; the host and the user mark their own lines. */
    public void showCachedMessages(List<String> cached, int start, int hostId, String hostNick, int uid, String nickName) {
        List<String> lines = new ArrayList<>(cached.subList(Math.min(start, cached.size()), cached.size()));
        cached.clear();
        for (String line : lines) {
            showMessage(line);
        }
    }

    private static boolean isWhisper(String message) {
        try {
            return new JSONObject(message).optInt("type") == 3;
        } catch (JSONException e) {
            return false;
        }
    }
}
