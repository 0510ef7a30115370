package chat;

import android.content.Context;

import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

import api.ApiParams;
import listener.ViewBindable;

import java.util.HashMap;

/** Sends the old chat room's lines (2362) and keeps a user from repeating a line or sending too fast. */
public final class ChatSender {
    /** The least time between two lines. */
    static final long MIN_INTERVAL_MS = 2000L;

    private ChatSender() {
    }

    /** False, with a toast, for the last line again or a line within MIN_INTERVAL_MS of it. */
    public static boolean checkSendAllowed(Context context, String text, String lastMessage, long lastSendTime) {
        if (System.currentTimeMillis() - lastSendTime < MIN_INTERVAL_MS) {
            ToastUtil.showShortIfNotEmpty("发言太快了，请稍后再试");
            return false;
        }
        if (text.equals(lastMessage)) {
            ToastUtil.showShortIfNotEmpty("请不要重复发言");
            return false;
        }
        return true;
    }

    /**
     * Sends message from the user to target (0: everyone) with its type (2 public, 3 whisper) and whether a
     * public line names its target; the screen's room remembers it as the last line.
     */
    public static void sendMessage(Context context, String roomId, String message, int from, int target, int type,
                                   int toTarget, String extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("msg", message);
        params.put("fi", from);
        params.put("ti", target);
        params.put("type", type);
        params.put("act", toTarget);
        params.put("info", extra);
        if (context instanceof ViewBindable) {
            RoomData room = ((ViewBindable) context).getChatState();
            room.lastMessage = message;
            room.lastSendTime = System.currentTimeMillis();
        }
        ApiParams.jsonRequest(params, 2362).subscribe(new ApiSubscriber<Object>() {
            @Override
            public void onNext(Object answer) {
            }
        });
    }
}
