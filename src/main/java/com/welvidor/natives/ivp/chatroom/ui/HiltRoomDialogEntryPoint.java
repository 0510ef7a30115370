package com.welvidor.natives.ivp.chatroom.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for SpriteExchangeDialog, installed in dagger.hilt.android.components.FragmentComponent. It declares no accessors.
 */
@OriginatingElement(
    topLevelClass = SpriteExchangeDialog.class
)
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
public interface HiltRoomDialogEntryPoint {
}
