/*
 * Holds a gift's label and player type; DEFAULT_TYPE is Zego.
 */
package app.chatroom;

public final class GiftConfig {
    public static final LivePlayerType DEFAULT_TYPE = LivePlayerType.Zego;

    public String label;
    public LivePlayerType type;
}
