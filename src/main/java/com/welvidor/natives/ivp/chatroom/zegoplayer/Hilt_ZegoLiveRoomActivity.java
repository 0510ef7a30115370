/*
 * Hooks ZegoLiveRoomActivity into Hilt. A context-available listener registered in the constructor
 * calls inject(), which casts this activity to GeneratedComponentManagerHolder, takes its
 * component as a ZegoLiveRoomComponent and passes the activity to injectZegoLiveRoomActivity.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer;

import android.content.Context;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import zegodi.ZegoLiveRoomComponent;

public abstract class Hilt_ZegoLiveRoomActivity extends RoomLayoutInitActivity {
  public Hilt_ZegoLiveRoomActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * This overrides the inherited inject(), so inherited listeners reach this body too. The flag
   * lets only the first call inject.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ZegoLiveRoomComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectZegoLiveRoomActivity(UnsafeCasts.<ZegoLiveRoomActivity>unsafeCast(this));
    }
  }

  public boolean injected = false;
}
