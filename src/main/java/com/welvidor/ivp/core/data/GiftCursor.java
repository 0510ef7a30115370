/*
 * Writes a Gift into ObjectBox by passing its fields to the collect calls of the Cursor base class
 * in three chained steps. Property ids are copied once from Gift_ into static constants, and each
 * step pairs an id with a value. The first call opens the put and the second adds more values. The
 * last passes the entity's id, completes the put and returns the id used, which is set back on the
 * Gift.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor implementation for "Gift".
 * Note: this class is final (and public).
 */
public final class GiftCursor extends Cursor<Gift> {
    private static final Gift_.GiftIdGetter ID_GETTER = Gift_.__ID_GETTER;

    private static final int __ID_giftName = Gift_.giftName.id;
    private static final int __ID_giftSn = Gift_.giftSn.id;
    private static final int __ID_desc = Gift_.desc.id;

    private static final int __ID_achieveLevel = Gift_.achieveLevel.id;
    private static final int __ID_categoryId = Gift_.categoryId.id;
    private static final int __ID_deamonLevel = Gift_.deamonLevel.id;
    private static final int __ID_displayType = Gift_.displayType.id;
    private static final int __ID_giftSenderCurrency = Gift_.giftSenderCurrency.id;
    private static final int __ID_giftType = Gift_.giftType.id;
    private static final int __ID_isNewUserGift = Gift_.isNewUserGift.id;
    private static final int __ID_lotteryType = Gift_.lotteryType.id;
    private static final int __ID_mobileLiveShow = Gift_.mobileLiveShow.id;
    private static final int __ID_richLevel = Gift_.richLevel.id;
    private static final int __ID_vipLevel = Gift_.vipLevel.id;
    private static final int __ID_userId = Gift_.userId.id;
    private static final int __ID_loveLevel = Gift_.loveLevel.id;

    @Internal
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<Gift> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GiftCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public GiftCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Gift_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Gift entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given Gift into the Box/database and returns its (new) ID.
     *
     * @param entity the Gift to put in the database. MUST NOT BE NULL.
     * @return the entities new ID or old same value in case there was already an new entity inserted.
     */
    @Override
    public long put(Gift entity) {
        String giftName = entity.getGiftName();
        // A null String gets property id 0, which marks its slot as unused so nothing is written
        // for it.
        int __id1 = giftName != null ? __ID_giftName : 0;
        String giftSn = entity.getGiftSn();
        int __id2 = giftSn != null ? __ID_giftSn : 0;
        String desc = entity.getDesc();
        int __id3 = desc != null ? __ID_desc : 0;

        // Carries the three Strings, no byte array, and six ints in the long and int slots; the
        // float and double slots are unused. Id 0L and flag 1 only start the put, so the return
        // value is ignored.
        collect313311(cursor, 0L, 1, __id1, giftName, __id2, giftSn, __id3, desc, 0, null, __ID_achieveLevel,
                entity.getAchieveLevel(), __ID_categoryId, entity.getCategoryId(), __ID_deamonLevel,
                entity.getDeamonLevel(), __ID_displayType, entity.getDisplayType(), __ID_giftSenderCurrency,
                entity.getGiftSenderCurrency(), __ID_giftType, entity.getGiftType(), 0, 0.0F, 0, 0.0);
        // Flag 0 continues the open put with four more ints. The 9 fields above, the 4 here and
        // the 3 in the last call cover all 16.
        collect004000(cursor, 0L, 0, __ID_isNewUserGift, entity.getIsNewUserGift(), __ID_lotteryType,
                entity.getLotteryType(), __ID_mobileLiveShow, entity.getMobileLiveShow(), __ID_richLevel,
                entity.getRichLevel());

        // Must come last: flag 2 completes the put, and only this call gets the entity id and
        // returns the id that was stored. Its fourth slot is left empty.
        long newId = collect004000(cursor, entity.getId(), 2, __ID_userId, entity.getUserId(),
                __ID_vipLevel, entity.getVipLevel(), __ID_loveLevel, entity.getLoveLevel(), 0, 0L);
        entity.setId(newId);
        return newId;
    }
}
