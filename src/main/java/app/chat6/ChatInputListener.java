/*
 * Callbacks a chat input raises for sending text, muting, clearing its talk user, and clicks.
 */
package app.chat6;

public interface ChatInputListener {
    void onClearTalkUser();

    void onSendMessage(String message);

    void onClickPack();

    void onClickConch();

    void onClickMute(boolean mute);

    void onNeedBindMobile();
}
