/*
 * Callback contract for a live player: first frame, buffering, start, stop, resume, stream end,
 * errors, ready play URLs and free-form status events.
 */
package com.welvidor.natives.ivp.chatroom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LivePlayListener {

  void onGetFirstFrame();

  void onLiveEnd();

  void onPlayResume();

  void onPlayUrlReady(@Nullable String first, @Nullable String second, @Nullable String third);

  void onPlayError(@Nullable String msg);

  void onBuffering();

  void onPlayStart();

  void onPlayStop();

  void onStatusChanged(@NotNull String event);
}
