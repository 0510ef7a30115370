/*
 * Entry point that the activity base casts its component to in order to inject
 * MessageDialogActivity's fields. InstallIn places it in SettingsComponentBase.
 */
package com.welvidor.rongim.message;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.SettingsComponentBase;

@OriginatingElement(
    topLevelClass = MessageDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
public interface MessageDialogActivity_GeneratedInjector {
  void injectMessageDialogActivity(MessageDialogActivity messageDialogActivity);
}
