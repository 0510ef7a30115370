// Stand-in for RongCloud IMLib's older RongIMClient facade (io.rong.imlib): the same in-memory client as RongCoreClient.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ErrorCode {
        UNKNOWN(-1),
        RC_NET_UNAVAILABLE(30002),
        RC_MSG_SEND_FAIL(30003),
        NOT_IN_CONVERSATION(21406),
        RC_CONNECTION_NOT_READY(33001),
        PARAMETER_ERROR(33003);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode c : values()) {
                if (c.value == code) return c;
            }
            return UNKNOWN;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, CONN_USER_BLOCKED, SIGN_OUT, SUSPEND, TIMEOUT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keyArray, Message message);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    private static ErrorCode code(IRongCoreEnum.CoreErrorCode core) {
        return ErrorCode.valueOf(core.getValue());
    }

    private static IRongCoreCallback.OperationCallback core(OperationCallback callback) {
        return new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                if (callback != null) callback.onError(code(errorCode));
            }
        };
    }

    public void logout() {
        RongCoreClient.getInstance().logout();
    }

    public void disconnect() {
        RongCoreClient.getInstance().disconnect();
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        RongCoreClient.getInstance().getConversation(type, targetId, new IRongCoreCallback.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                callback.onSuccess(conversation);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                callback.onError(code(errorCode));
            }
        });
    }

    /** Tells targetId that this user has read their messages up to timestamp. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
                                       IRongCallback.ISendMessageCallback callback) {
        RongCoreClient client = RongCoreClient.getInstance();
        Message receipt = Message.obtain(targetId, type, null);
        receipt.setObjectName("RC:ReadNtf");
        receipt.setSentTime(timestamp);
        if (client.getCurrentConnectionStatus() != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) client.post(() -> callback.onError(receipt, ErrorCode.RC_CONNECTION_NOT_READY));
            return;
        }
        receipt.setSenderUserId(client.getCurrentUserId());
        if (callback != null) {
            callback.onAttached(receipt);
            client.post(() -> callback.onSuccess(receipt));
        }
    }

    /** Marks this user's conversation read up to timestamp. */
    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                           OperationCallback callback) {
        RongCoreClient client = RongCoreClient.getInstance();
        if (client.getCurrentUserId() == null) {
            client.post(() -> core(callback).onError(IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY));
            return;
        }
        client.markRead(type, targetId, timestamp);
        client.post(() -> core(callback).onSuccess());
    }

    public void updateMessageExpansion(Map<String, String> expansion, String uId, OperationCallback callback) {
        RongCoreClient.getInstance().updateMessageExpansion(expansion, uId, core(callback));
    }

    public void setMessageExpansionListener(MessageExpansionListener listener) {
        RongCoreClient client = RongCoreClient.getInstance();
        client.expansionListeners.clear();
        if (listener != null) client.expansionListeners.add(listener);
    }
}
