package com.welvidor.natives.ivp.chatroom.zegoplayer;

import android.content.Context;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import e.d_2;

import rt.c_2;
import rt.g_2;

import zegodi.ZegoLiveRoomComponent;

/**
 * Activity base that injects its members from a context-available callback registered in the
 * constructor.
 */
public abstract class Hilt_ZegoLiveRoomActivity extends RoomLayoutInitActivity {
  public Hilt_ZegoLiveRoomActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new d_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The override looks up the component through this instance, and the flag stops several
    // listeners from injecting twice.
    if (!injected) {
      injected = true;
      ((ZegoLiveRoomComponent) ((c_2) g_2.<c_2>a(this)).generatedComponent()).injectZegoLiveRoomActivity(g_2.<ZegoLiveRoomActivity>a(this));
    }
  }

  public boolean injected = false;
}
