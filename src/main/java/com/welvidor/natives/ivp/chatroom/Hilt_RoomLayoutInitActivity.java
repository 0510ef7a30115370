package com.welvidor.natives.ivp.chatroom;

import android.content.Context;

import chatroomdi.RoomLayoutInitComponent;

import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity;

import e.d_2;

import rt.c_2;
import rt.g_2;

/**
 * Activity base that injects its members from a context-available callback registered in the
 * constructor.
 */
public abstract class Hilt_RoomLayoutInitActivity extends BaseRechargeActivity {
  public Hilt_RoomLayoutInitActivity() {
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
    // More than one context listener may reach this override, so the flag keeps injection to one
    // run.
    if (!injected) {
      injected = true;
      ((RoomLayoutInitComponent) ((c_2) g_2.<c_2>a(this)).generatedComponent()).injectRoomLayoutInitActivity(g_2.<RoomLayoutInitActivity>a(this));
    }
  }

  private boolean injected = false;
}
