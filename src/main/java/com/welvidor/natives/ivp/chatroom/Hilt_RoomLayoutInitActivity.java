/*
 * Hooks RoomLayoutInitActivity into Hilt. A context-available listener registered in the
 * constructor calls inject(), which reads the component from this object as a
 * GeneratedComponentManagerHolder and passes the activity to injectRoomLayoutInitActivity.
 */
package com.welvidor.natives.ivp.chatroom;

import android.content.Context;

import chatroomdi.RoomLayoutInitComponent;

import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RoomLayoutInitActivity extends BaseRechargeActivity {
  public Hilt_RoomLayoutInitActivity() {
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
   * Because this overrides the inherited inject(), any inherited listener that calls inject() also
   * lands here. The private flag makes every call after the first return early.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RoomLayoutInitComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectRoomLayoutInitActivity(UnsafeCasts.<RoomLayoutInitActivity>unsafeCast(this));
    }
  }

  private boolean injected = false;
}
