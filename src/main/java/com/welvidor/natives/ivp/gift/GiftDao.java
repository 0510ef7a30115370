/*
 * Looks up Gift records in the ObjectBox store by giftSn. Because giftSn is a string, each int id
 * is turned into text with String.valueOf and matched case-sensitively. Every method builds a
 * fresh query and takes the first match. A missing record yields a fallback instead of an error:
 * type 1, false, null, an empty string or 0, depending on the method.
 */
package com.welvidor.natives.ivp.gift;

import androidx.annotation.Nullable;

import com.welvidor.ivp.core.data.Gift;
import com.welvidor.ivp.core.data.Gift_;
import com.welvidor.ivp.core.util.ObjectBox;

import io.objectbox.query.QueryBuilder;

public class GiftDao {

    /**
     * Counts only records whose displayType is 0. A gift stored only with another displayType
     * returns the fallback type 1, the same as a gift that does not exist.
     */
    public static int getGiftTypeById(int giftId) {
        Gift gift = ObjectBox.getBoxStore()
                .boxFor(Gift.class)
                .query()
                .equal(Gift_.giftSn, String.valueOf(giftId), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(Gift_.displayType, 0L)
                .build()
                .findFirst();
        return gift == null ? 1 : gift.getGiftType();
    }

    /**
     * Uses the opposite filter to getGiftTypeById. Returns true only if some record with this sn
     * has a displayType other than 0.
     */
    public static boolean hasDisplayableGift(int giftId) {
        Gift gift = ObjectBox.getBoxStore()
                .boxFor(Gift.class)
                .query()
                .equal(Gift_.giftSn, String.valueOf(giftId), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .notEqual(Gift_.displayType, 0L)
                .build()
                .findFirst();
        return gift != null;
    }

    public static boolean existsBySn(String sn) {
        // sn is already a String, so String.valueOf leaves it as is, except that null becomes the
        // text "null" and is matched as that text.
        Gift gift = ObjectBox.getBoxStore()
                .boxFor(Gift.class)
                .query()
                .equal(Gift_.giftSn, String.valueOf(sn), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst();
        return gift != null;
    }

    /**
     * Ignores displayType and returns the first record with this sn, or null when none matches.
     */
    @Nullable
    public static Gift findGiftById(int giftId) {
        return ObjectBox.getBoxStore()
                .boxFor(Gift.class)
                .query()
                .equal(Gift_.giftSn, String.valueOf(giftId), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst();
    }

    public static String getGiftDescById(int giftId) {
        Gift gift = ObjectBox.getBoxStore()
                .boxFor(Gift.class)
                .query()
                .equal(Gift_.giftSn, String.valueOf(giftId), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst();
        // Returns an empty string, not null, when no record matches.
        return gift != null ? gift.getDesc() : "";
    }

    public static String getGiftNameById(int giftId) {
        Gift gift = ObjectBox.getBoxStore()
                .boxFor(Gift.class)
                .query()
                .equal(Gift_.giftSn, String.valueOf(giftId), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst();
        return gift != null ? gift.getGiftName() : "";
    }

    public static int getGiftSenderCurrencyById(int giftId) {
        Gift gift = ObjectBox.getBoxStore()
                .boxFor(Gift.class)
                .query()
                .equal(Gift_.giftSn, String.valueOf(giftId), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst();
        // A missing gift gives 0, which the caller cannot tell apart from a stored value of 0.
        return gift != null ? gift.getGiftSenderCurrency() : 0;
    }

}
