// Stand-in for RongCloud IMLib's RongCoreClient (io.rong.imlib): the IM client, working on the in-memory LocalImBus.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<IRongCoreListener.ConnectionStatusListener> STATUS_LISTENERS = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile IRongCoreListener.ConnectionStatusListener.ConnectionStatus status =
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private volatile String currentUserId;
    private volatile String appKey;
    private boolean singleProcess;
    final List<RongIMClient.MessageExpansionListener> expansionListeners = new CopyOnWriteArrayList<>();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, InitOption option) {
        INSTANCE.appKey = appKey;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        LocalImBus.register(types);
    }

    /** Connects as the user that the token was issued for (see LocalImBus.issueToken). */
    public static void connect(String token, IRongCoreCallback.ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (!RECEIVE_LISTENERS.contains(listener)) RECEIVE_LISTENERS.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.remove(listener);
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        if (!STATUS_LISTENERS.contains(listener)) STATUS_LISTENERS.add(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        STATUS_LISTENERS.remove(listener);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void enableSingleProcess(boolean enable) {
        singleProcess = enable;
    }

    /** Another app key is another service: the session ends. */
    public void switchAppKey(String appKey) {
        logout();
        this.appKey = appKey;
    }

    public void logout() {
        currentUserId = null;
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public void disconnect() {
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    private void doConnect(String token, IRongCoreCallback.ConnectCallback callback) {
        String userId = LocalImBus.userOfToken(token);
        if (userId == null) {
            setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            post(() -> callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        if (isConnected() && userId.equals(currentUserId)) {
            post(() -> callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONNECTION_EXIST));
            return;
        }
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        currentUserId = userId;
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> {
            callback.onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
        });
        flushOffline();
    }

    private boolean isConnected() {
        return status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    private void setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus next) {
        status = next;
        post(() -> {
            for (IRongCoreListener.ConnectionStatusListener l : STATUS_LISTENERS) l.onChanged(next);
        });
    }

    /** Hands the messages that wait for the connected user to the receive listeners. */
    void flushOffline() {
        String userId = currentUserId;
        if (userId == null || !isConnected()) return;
        List<Message> waiting = LocalImBus.takeOffline(userId);
        for (int i = 0; i < waiting.size(); i++) {
            Message m = waiting.get(i);
            ReceivedProfile profile = new ReceivedProfile(waiting.size() - 1 - i, false);
            post(() -> {
                for (OnReceiveMessageWrapperListener l : RECEIVE_LISTENERS) l.onReceivedMessage(m, profile);
            });
        }
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCoreCallback.ISendMessageCallback callback) {
        if (!isConnected()) {
            if (callback != null) post(() -> callback.onError(message, IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY));
            return;
        }
        if (callback != null) callback.onAttached(message);
        Message sent = LocalImBus.send(currentUserId, message);
        if (callback != null) post(() -> callback.onSuccess(sent));
    }

    private LocalImBus.UserStore myStore() {
        return currentUserId == null ? null : LocalImBus.store(currentUserId);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                IRongCoreCallback.ResultCallback<Conversation> callback) {
        LocalImBus.UserStore me = myStore();
        if (me == null) {
            post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY));
            return;
        }
        Conversation result;
        synchronized (LocalImBus.class) {
            LocalImBus.ConversationStore c = me.conversation(type, targetId, false);
            result = c == null ? null : c.toConversation();
        }
        post(() -> callback.onSuccess(result));
    }

    public void getConversationList(IRongCoreCallback.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        LocalImBus.UserStore me = myStore();
        if (me == null) {
            post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY));
            return;
        }
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> out = new ArrayList<>();
        synchronized (LocalImBus.class) {
            for (LocalImBus.ConversationStore c : me.conversations.values()) {
                if ((wanted.isEmpty() || wanted.contains(c.type)) && !c.messages.isEmpty()) out.add(c.toConversation());
            }
        }
        out.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        post(() -> callback.onSuccess(out));
    }

    public void getTotalUnreadCount(IRongCoreCallback.ResultCallback<Integer> callback) {
        LocalImBus.UserStore me = myStore();
        int total = 0;
        if (me != null) {
            synchronized (LocalImBus.class) {
                for (LocalImBus.ConversationStore c : me.conversations.values()) total += c.unread;
            }
        }
        int result = total;
        post(() -> callback.onSuccess(result));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               IRongCoreCallback.ResultCallback<Integer> callback) {
        LocalImBus.UserStore me = myStore();
        int count = 0;
        if (me != null) {
            synchronized (LocalImBus.class) {
                LocalImBus.ConversationStore c = me.conversation(type, targetId, false);
                count = c == null ? 0 : c.unread;
            }
        }
        int result = count;
        post(() -> callback.onSuccess(result));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          IRongCoreCallback.ResultCallback<Boolean> callback) {
        LocalImBus.UserStore me = myStore();
        boolean cleared = false;
        if (me != null) {
            synchronized (LocalImBus.class) {
                LocalImBus.ConversationStore c = me.conversation(type, targetId, false);
                if (c != null) c.unread = 0;
                cleared = true;
            }
        }
        boolean result = cleared;
        if (callback != null) {
            post(() -> {
                if (result) callback.onSuccess(true);
                else callback.onError(IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY);
            });
        }
    }

    /** Reads read-status up to timestamp as this user's own other device would report it. */
    void markRead(Conversation.ConversationType type, String targetId, long timestamp) {
        LocalImBus.UserStore me = myStore();
        if (me == null) return;
        synchronized (LocalImBus.class) {
            LocalImBus.ConversationStore c = me.conversation(type, targetId, false);
            if (c == null) return;
            int unread = 0;
            for (Message m : c.messages) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && m.getSentTime() > timestamp) unread++;
            }
            c.unread = Math.min(c.unread, unread);
        }
    }

    /** Newest first (DESCEND) before dataTime, or oldest first (ASCEND) after it; dataTime 0 starts at the end. */
    public void getMessages(Conversation.ConversationType type, String targetId, HistoryMessageOption option,
                            IRongCoreCallback.IGetMessageCallback callback) {
        LocalImBus.UserStore me = myStore();
        if (me == null) {
            post(() -> callback.onComplete(null, IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY));
            return;
        }
        List<Message> out = new ArrayList<>();
        synchronized (LocalImBus.class) {
            LocalImBus.ConversationStore c = me.conversation(type, targetId, false);
            if (c != null) {
                List<Message> all = new ArrayList<>(c.messages);
                long t = option.getDataTime();
                if (option.getOrder() == HistoryMessageOption.PullOrder.DESCEND) {
                    Collections.reverse(all);
                    for (Message m : all) {
                        if (out.size() >= option.getCount()) break;
                        if (t == 0 || m.getSentTime() < t) out.add(m);
                    }
                } else {
                    for (Message m : all) {
                        if (out.size() >= option.getCount()) break;
                        if (m.getSentTime() > t) out.add(m);
                    }
                }
            }
        }
        post(() -> callback.onComplete(out, IRongCoreEnum.CoreErrorCode.SUCCESS));
    }

    /** Removes this user's messages up to recordTime (0: all of them). */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           IRongCoreCallback.OperationCallback callback) {
        LocalImBus.UserStore me = myStore();
        if (me == null) {
            post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY));
            return;
        }
        synchronized (LocalImBus.class) {
            LocalImBus.ConversationStore c = me.conversation(type, targetId, false);
            if (c != null) {
                c.messages.removeIf(m -> recordTime == 0 || m.getSentTime() <= recordTime);
                if (c.messages.isEmpty()) c.unread = 0;
            }
        }
        post(callback::onSuccess);
    }

    /** Sets keys of a message's expansion on every copy of it. */
    public void updateMessageExpansion(Map<String, String> expansion, String uId, IRongCoreCallback.OperationCallback callback) {
        String me = currentUserId;
        IRongCoreEnum.CoreErrorCode error = me == null
                ? IRongCoreEnum.CoreErrorCode.RC_CONNECTION_NOT_READY
                : LocalImBus.updateExpansion(me, uId, expansion);
        post(() -> {
            if (error == null) callback.onSuccess();
            else callback.onError(error);
        });
    }

    /** Tells this user's expansion listeners of a change that another user made to its copy of a message. */
    void expansionChanged(String ownerId, String byUserId, Map<String, String> expansion, Message copy) {
        String me = currentUserId;
        if (me == null || !me.equals(ownerId) || me.equals(byUserId) || !isConnected()) return;
        post(() -> {
            for (RongIMClient.MessageExpansionListener l : expansionListeners) l.onMessageExpansionUpdate(expansion, copy);
        });
    }

    void post(Runnable r) {
        main.post(r);
    }
}
