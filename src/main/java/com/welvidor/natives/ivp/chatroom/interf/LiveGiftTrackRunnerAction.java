/*
 * Lets a gift track receive a LiveGiftTrackRunnerView and be told to stop playback.
 */
package com.welvidor.natives.ivp.chatroom.interf;

import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView;

public interface LiveGiftTrackRunnerAction {
    // 结束播放
    void finishTrack();
    // 添加View
    void attachRunnerView(LiveGiftTrackRunnerView liveGiftTrackRunnerView);
}
