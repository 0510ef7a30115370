// Stand-in for the RongCloud IM service: a process-wide in-memory bus keyed by user id, holding tokens, conversations and unread counts.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server side of the stand-in. The app's server asks {@link #issueToken} for a user's IM token (as a
 * real server asks the IM service), and may post messages of its own with {@link #deliver}.
 */
public final class LocalImBus {
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, UserStore> USERS = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private LocalImBus() {
    }

    /** One chat as one user sees it. */
    static final class ConversationStore {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        ConversationStore(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        Conversation toConversation() {
            Conversation c = new Conversation();
            c.setConversationType(type);
            c.setTargetId(targetId);
            c.setUnreadMessageCount(unread);
            if (!messages.isEmpty()) {
                Message last = messages.get(messages.size() - 1);
                c.setLatestMessage(last.getContent());
                c.setSenderUserId(last.getSenderUserId());
                c.setSentTime(last.getSentTime());
            }
            return c;
        }
    }

    /** Everything one user has: conversations, and messages that came while not connected. */
    static final class UserStore {
        final Map<String, ConversationStore> conversations = new LinkedHashMap<>();
        final List<Message> offline = new ArrayList<>();

        ConversationStore conversation(Conversation.ConversationType type, String targetId, boolean create) {
            String key = type.getValue() + "/" + targetId;
            ConversationStore c = conversations.get(key);
            if (c == null && create) {
                c = new ConversationStore(type, targetId);
                conversations.put(key, c);
            }
            return c;
        }
    }

    /** A fresh token for userId, which RongCoreClient.connect accepts as that user. */
    public static synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, userId);
        return token;
    }

    static synchronized String userOfToken(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    static synchronized UserStore store(String userId) {
        UserStore s = USERS.get(userId);
        if (s == null) {
            s = new UserStore();
            USERS.put(userId, s);
        }
        return s;
    }

    static synchronized void register(Collection<? extends Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag != null) TYPES.put(tag.value(), type);
        }
    }

    /**
     * Sends a message from fromUserId into toUserId's conversation with fromUserId (for a server or system
     * sender: type SYSTEM). Returns the sender's stored copy.
     */
    public static Message deliver(String fromUserId, String toUserId, Conversation.ConversationType type, MessageContent content) {
        Message m = Message.obtain(toUserId, type, content);
        return send(fromUserId, m);
    }

    /** Stores message on both sides and hands the receiver's copy on if its user is connected. */
    static Message send(String fromUserId, Message message) {
        Message sent;
        Message received;
        synchronized (LocalImBus.class) {
            long now = System.currentTimeMillis();
            message.setMessageId(NEXT_ID.getAndIncrement());
            message.setUId(UUID.randomUUID().toString());
            message.setSenderUserId(fromUserId);
            if (message.getSentTime() == 0) message.setSentTime(now);
            message.setMessageDirection(Message.MessageDirection.SEND);
            sent = message;
            store(fromUserId).conversation(message.getConversationType(), message.getTargetId(), true).messages.add(sent);

            received = message.copy();
            received.setMessageId(NEXT_ID.getAndIncrement());
            received.setMessageDirection(Message.MessageDirection.RECEIVE);
            received.setTargetId(fromUserId);
            received.setReceivedTime(now);
            received.setContent(decode(message.getContent()));
            UserStore to = store(message.getTargetId());
            ConversationStore c = to.conversation(message.getConversationType(), fromUserId, true);
            c.messages.add(received);
            if (counted(received.getContent())) c.unread++;
            to.offline.add(received);
        }
        RongCoreClient.getInstance().flushOffline();
        return sent;
    }

    /** Takes the messages waiting for userId. */
    static synchronized List<Message> takeOffline(String userId) {
        UserStore s = store(userId);
        List<Message> out = new ArrayList<>(s.offline);
        s.offline.clear();
        return out;
    }

    /**
     * Sets keys of the expansion of the message uId on each user's copy, as byUserId asks; the connected
     * client hears of it when the change is another user's. Only a message sent with canIncludeExpansion takes one.
     */
    public static IRongCoreEnum.CoreErrorCode updateExpansion(String byUserId, String uId, Map<String, String> expansion) {
        Map<String, Message> copies = new LinkedHashMap<>();
        synchronized (LocalImBus.class) {
            for (Map.Entry<String, UserStore> e : USERS.entrySet()) {
                for (ConversationStore c : e.getValue().conversations.values()) {
                    for (Message m : c.messages) {
                        if (uId.equals(m.getUId())) copies.put(e.getKey(), m);
                    }
                }
            }
            if (copies.isEmpty()) return IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
            for (Message m : copies.values()) {
                if (!m.isCanIncludeExpansion()) return IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
            }
            for (Message m : copies.values()) {
                HashMap<String, String> merged = m.getExpansion() == null ? new HashMap<>() : m.getExpansion();
                merged.putAll(expansion);
                m.setExpansion(merged);
            }
        }
        for (Map.Entry<String, Message> e : copies.entrySet()) {
            RongCoreClient.getInstance().expansionChanged(e.getKey(), byUserId, expansion, e.getValue());
        }
        return null;
    }

    /** The receiver gets its own content object, read back from the bytes the sender encoded. */
    private static MessageContent decode(MessageContent content) {
        if (content == null) return null;
        Class<? extends MessageContent> type = TYPES.get(MessageContent.objectNameOf(content));
        if (type == null) type = content.getClass();
        try {
            Constructor<? extends MessageContent> c = type.getConstructor(byte[].class);
            return c.newInstance((Object) content.encode());
        } catch (ReflectiveOperationException | RuntimeException e) {
            return content;
        }
    }

    private static boolean counted(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null || (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }
}
