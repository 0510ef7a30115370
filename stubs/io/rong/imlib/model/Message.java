// Stand-in for RongCloud IMLib's Message (io.rong.imlib.model): one message with its routing data.
package io.rong.imlib.model;

import java.util.HashMap;

public class Message {
    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private int messageId;
    private String uId;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private String senderUserId;
    private String objectName;
    private MessageDirection messageDirection;
    private long sentTime;
    private long receivedTime;
    private MessageContent content;
    private String extra;
    private boolean canIncludeExpansion;
    private HashMap<String, String> expansion;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        m.objectName = MessageContent.objectNameOf(content);
        return m;
    }

    /** A copy, so that the sender's and the receiver's stores do not share one object. */
    public Message copy() {
        Message m = new Message();
        m.messageId = messageId;
        m.uId = uId;
        m.targetId = targetId;
        m.conversationType = conversationType;
        m.senderUserId = senderUserId;
        m.objectName = objectName;
        m.messageDirection = messageDirection;
        m.sentTime = sentTime;
        m.receivedTime = receivedTime;
        m.content = content;
        m.extra = extra;
        m.canIncludeExpansion = canIncludeExpansion;
        m.expansion = expansion == null ? null : new HashMap<>(expansion);
        return m;
    }

    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public String getUId() { return uId; }
    public void setUId(String uId) { this.uId = uId; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType conversationType) { this.conversationType = conversationType; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }
    public MessageContent getContent() { return content; }
    public void setContent(MessageContent content) {
        this.content = content;
        this.objectName = MessageContent.objectNameOf(content);
    }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public boolean isCanIncludeExpansion() { return canIncludeExpansion; }
    public void setCanIncludeExpansion(boolean canIncludeExpansion) { this.canIncludeExpansion = canIncludeExpansion; }
    public HashMap<String, String> getExpansion() { return expansion; }
    public void setExpansion(HashMap<String, String> expansion) {
        this.expansion = expansion == null ? null : new HashMap<>(expansion);
    }

    @Override
    public String toString() {
        return "Message{uId=" + uId + ", target=" + targetId + ", sender=" + senderUserId + ", type=" + conversationType
                + ", objectName=" + objectName + ", direction=" + messageDirection + ", sentTime=" + sentTime + "}";
    }
}
