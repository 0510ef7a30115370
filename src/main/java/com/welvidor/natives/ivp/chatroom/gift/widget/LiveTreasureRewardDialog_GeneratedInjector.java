package com.welvidor.natives.ivp.chatroom.gift.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent through which LiveTreasureRewardDialog receives its injected fields.
 */
@OriginatingElement(
    topLevelClass = LiveTreasureRewardDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveTreasureRewardDialog_GeneratedInjector {
  void injectLiveTreasureRewardDialog(LiveTreasureRewardDialog liveTreasureRewardDialog);
}
