/*
 * Describes the Gift entity to ObjectBox: model entity id 7, the cursor factory, the id getter and
 * seventeen Property objects, one for the id and one for each stored field. GiftCursor copies each
 * Property's id from here into its own constants, so the numbers below are what a put actually
 * uses. All values are static and built once in declaration order, and the EntityInfo getters
 * return them as they are.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "Gift".
 */
public final class Gift_ implements EntityInfo {
    public static final Class<Gift> __ENTITY_CLASS = Gift.class;

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "Gift";

    public static final String __DB_NAME = "Gift";

    public static final CursorFactory __CURSOR_FACTORY = new GiftCursor.Factory();

    @Internal
    static final GiftIdGetter __ID_GETTER = new GiftIdGetter();

    /**
     * Must be initialized before the Property fields, each of which is built with this instance;
     * if it were declared below them, it would still be null when they are constructed.
     */
    public static final Gift_ __INSTANCE = new Gift_();

    /**
     * The id property has ordinal 0 but property id 22, so ordinals and ids are separate numbers.
     * For example, giftName is ordinal 5 with id 6.
     */
    public static final Property<Gift> id = new Property(__INSTANCE, 0, 22, long.class, "id", true, "id");

    public static final Property<Gift> achieveLevel = new Property(__INSTANCE, 1, 2, int.class, "achieveLevel", false, "achieveLevel");

    public static final Property<Gift> categoryId = new Property(__INSTANCE, 2, 3, int.class, "categoryId", false, "categoryId");

    public static final Property<Gift> deamonLevel = new Property(__INSTANCE, 3, 4, int.class, "deamonLevel", false, "deamonLevel");

    public static final Property<Gift> displayType = new Property(__INSTANCE, 4, 5, int.class, "displayType", false, "displayType");

    public static final Property<Gift> giftName = new Property(__INSTANCE, 5, 6, String.class, "giftName", false, "giftName");

    public static final Property<Gift> giftSenderCurrency = new Property(__INSTANCE, 6, 7, int.class, "giftSenderCurrency", false, "giftSenderCurrency");

    public static final Property<Gift> giftSn = new Property(__INSTANCE, 7, 8, String.class, "giftSn", false, "giftSn");

    public static final Property<Gift> giftType = new Property(__INSTANCE, 8, 9, int.class, "giftType", false, "giftType");

    public static final Property<Gift> isNewUserGift = new Property(__INSTANCE, 9, 10, int.class, "isNewUserGift", false, "isNewUserGift");

    public static final Property<Gift> lotteryType = new Property(__INSTANCE, 10, 11, int.class, "lotteryType", false, "lotteryType");

    /**
     * Property ids are not contiguous: mobileLiveShow is 13 after lotteryType's 11, and later
     * richLevel is 16 and userId is 19. An id therefore cannot be worked out from an ordinal.
     */
    public static final Property<Gift> mobileLiveShow = new Property(__INSTANCE, 11, 13, int.class, "mobileLiveShow", false, "mobileLiveShow");

    public static final Property<Gift> richLevel = new Property(__INSTANCE, 12, 16, int.class, "richLevel", false, "richLevel");

    public static final Property<Gift> userId = new Property(__INSTANCE, 13, 19, int.class, "userId", false, "userId");

    public static final Property<Gift> vipLevel = new Property(__INSTANCE, 14, 20, int.class, "vipLevel", false, "vipLevel");

    public static final Property<Gift> desc = new Property(__INSTANCE, 15, 21, String.class, "desc", false, "desc");

    public static final Property<Gift> loveLevel = new Property(__INSTANCE, 16, 23, int.class, "loveLevel", false, "loveLevel");

    /**
     * Seventeen entries in ordinal order, so index n holds the Property with ordinal n; for
     * example, index 16 is loveLevel. The array must follow the fields it lists, or it would hold
     * nulls.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            achieveLevel,
            categoryId,
            deamonLevel,
            displayType,
            giftName,
            giftSenderCurrency,
            giftSn,
            giftType,
            isNewUserGift,
            lotteryType,
            mobileLiveShow,
            richLevel,
            userId,
            vipLevel,
            desc,
            loveLevel
    };

    public static final Property __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Gift> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class GiftIdGetter implements IdGetter {
        public long getId(Object object) {
            return getId((Gift) object);
        }

        public long getId(Gift object) {
            // Returns the id through the getter; GiftCursor uses this same getter for its own
            // getId.
            return object.getId();
        }
    }
}
