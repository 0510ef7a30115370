/*
 * Implements LootRepository with no network call, returning canned JSON strings from
 * FakeLootDataSource. Each method reads one or more stored strings, passes the chosen one through
 * stripFirstAndLast, and parses the result. fetchLootInfo and collectLootStorage pick uniformly at
 * random among their candidates, so repeated calls can return different results. None of the
 * suspending methods actually suspends, and each one ignores its arguments.
 */
package com.welvidor.natives.ivp.game.loot;

import com.google.gson.Gson;
import com.welvidor.ivp.core.api.fake.FakeLootDataSource;
import com.welvidor.ivp.core.api.model.NetworkLootResultResponse;
import com.welvidor.ivp.core.api.model.NetworkReceiveLoot;
import com.welvidor.natives.ivp.common.http.HttpDataConvertUtilKt;
import com.welvidor.natives.ivp.common.util.GsonUtil;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class FakeLootRepository implements LootRepository {
    @Inject
    public FakeLootRepository() {
    }

    @Nullable
    @Override
    public Object getLootResult(@NotNull String appId, int flag, @NotNull String sign, @NotNull String timestamp, @NotNull Continuation<? super NetworkLootResultResponse> $completion) {
        // The appId, flag, sign and timestamp arguments play no part; the same stored JSON is used
        // on every call.
        String resultJson = FakeLootDataSource.INSTANCE.getLootResultJson();

        String hardCode = HttpDataConvertUtilKt.stripFirstAndLast(resultJson);

        return GsonUtil.fromJson(hardCode, NetworkLootResultResponse.class);
    }

    @Nullable
    @Override
    public Object fetchLootInfo(int flag, @NotNull String uid, @NotNull Continuation<? super JSONObject> $completion) {
        String wholeLootJson = FakeLootDataSource.INSTANCE.getLootConfigJson();

        String notReceivedJson = FakeLootDataSource.INSTANCE.getNotClaimedJson();

        List<String> boxjsonArray = CollectionsKt.listOf(wholeLootJson, notReceivedJson);

        // nextInt(2) yields 0 or 1, so the full config JSON and the not-claimed JSON each come
        // back about half the time.
        String randomLootBoxJsonString = boxjsonArray.get(Random.Default.nextInt(boxjsonArray.size()));

        JSONObject lootGiftJson = HttpDataConvertUtilKt.parseJsonObject(
                HttpDataConvertUtilKt.stripFirstAndLast(randomLootBoxJsonString)
        );

        return lootGiftJson;
    }

    @Override
    public boolean isLootAvailable(int flag) {
        // Reports loot as available for every flag value.
        return true;
    }

    @Nullable
    @Override
    public Object collectLootStorage(int type, @NotNull String uid, @NotNull Continuation<? super NetworkReceiveLoot> $completion) {
        String lootGiftJson = FakeLootDataSource.INSTANCE.getGiftCountJson();
        String giftHasLimitJson = FakeLootDataSource.INSTANCE.getUpgradeRequiredJson();
        String emptyGiftJson = FakeLootDataSource.INSTANCE.getEmptyGiftCountJson();

        List<String> lootGiftJsonArray = CollectionsKt.listOf(lootGiftJson, giftHasLimitJson, emptyGiftJson);
        // nextInt(3) picks index 0, 1 or 2, meaning the gift-count, upgrade-required or empty-gift
        // JSON, each with about one chance in three.
        String randomGiftJson = lootGiftJsonArray.get(Random.Default.nextInt(lootGiftJsonArray.size()));

        String giftJson = HttpDataConvertUtilKt.stripFirstAndLast(randomGiftJson);
        NetworkReceiveLoot resultModel = null;
        try {
            // The TypeToken subclass supplies the full target type to Gson; a new Gson instance is
            // built on every call.
            resultModel = new Gson().fromJson(giftJson, new FakeLootRepository$collectLootStorage$$inlined$apiStringToModel$1().getType());
        } catch (Exception e) {
            // unparseable JSON yields null
        }

        // May be null, so callers must handle a missing model.
        return resultModel;
    }

}
