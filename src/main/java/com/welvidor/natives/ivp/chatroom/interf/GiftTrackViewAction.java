/*
 * Callback through which a gift track view reports that playback has finished.
 */
package com.welvidor.natives.ivp.chatroom.interf;

public interface GiftTrackViewAction {
    //轨道播放完成
    void onTrackCompleted();
}
