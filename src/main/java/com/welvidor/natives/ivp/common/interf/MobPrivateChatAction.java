/*
 * Contract a private-chat screen uses to read the peer's nickname, message history and block
 * state, send messages, and react when the chat opens or closes.
 */
package com.welvidor.natives.ivp.common.interf;

import java.util.List;

public interface MobPrivateChatAction {

    /**
     * 获取私聊对象昵称
     *
     * @return 昵称
     */
    String getNickname();

    /**
     * 获取私聊历史记录
     */
    List getMessages();

    /**
     * 当前私聊用户是否在黑名单中
     */
    boolean isBlocked();

    /**
     * 当关闭私聊窗口时回调
     */
    void closeChat();

    /**
     * 当开始私聊时回调
     */
    void startChat();

    /**
     * 发送信息
     */
    void sendMessage(String message);
}
