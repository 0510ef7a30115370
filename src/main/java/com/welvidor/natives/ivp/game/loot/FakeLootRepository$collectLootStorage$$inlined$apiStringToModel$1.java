/*
 * Captures the NetworkReceiveLoot type for Gson; collectLootStorage calls getType() on a new
 * instance to tell fromJson what to build.
 */
package com.welvidor.natives.ivp.game.loot;

import com.google.gson.reflect.TypeToken;
import com.welvidor.ivp.core.api.model.NetworkReceiveLoot;

public final class FakeLootRepository$collectLootStorage$$inlined$apiStringToModel$1 extends TypeToken<NetworkReceiveLoot> {
}
