package com.welvidor.ivp.core.data;

import boxinternal.EntityCursorFactory;
import boxinternal.EntityIdGetter;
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

    public static final EntityCursorFactory __CURSOR_FACTORY = new GiftCursor.Factory();

    @Internal
    static final GiftIdGetter __ID_GETTER = new GiftIdGetter();

    public static final Gift_ __INSTANCE = new Gift_();

    /**
     * Ids here run from 2 to 23 with gaps at 12, 14, 15, 17 and 18, and the id property is 22.
     * GiftCursor copies these numbers into its put calls, so changing one changes which stored
     * property receives the value.
     */
    public static final Property id = new Property(22);

    public static final Property achieveLevel = new Property(2, int.class, "achieveLevel", "achieveLevel");

    public static final Property categoryId = new Property(3, int.class, "categoryId", "categoryId");

    public static final Property deamonLevel = new Property(4, int.class, "deamonLevel", "deamonLevel");

    public static final Property displayType = new Property(5, int.class, "displayType", "displayType");

    public static final Property giftName = new Property(6, String.class, "giftName", "giftName");

    public static final Property giftSenderCurrency = new Property(7, int.class, "giftSenderCurrency", "giftSenderCurrency");

    public static final Property giftSn = new Property(8, String.class, "giftSn", "giftSn");

    public static final Property giftType = new Property(9, int.class, "giftType", "giftType");

    public static final Property isNewUserGift = new Property(10, int.class, "isNewUserGift", "isNewUserGift");

    public static final Property lotteryType = new Property(11, int.class, "lotteryType", "lotteryType");

    public static final Property mobileLiveShow = new Property(13, int.class, "mobileLiveShow", "mobileLiveShow");

    public static final Property richLevel = new Property(16, int.class, "richLevel", "richLevel");

    public static final Property userId = new Property(19, int.class, "userId", "userId");

    public static final Property vipLevel = new Property(20, int.class, "vipLevel", "vipLevel");

    public static final Property desc = new Property(21, String.class, "desc", "desc");

    public static final Property loveLevel = new Property(23, int.class, "loveLevel", "loveLevel");

    /**
     * Sixteen fields plus id. Every non-id entry must also be passed in GiftCursor.put, otherwise
     * it is never written.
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
    public EntityCursorFactory getCursorFactory() {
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
    public EntityIdGetter getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Shared with GiftCursor through the package-private __ID_GETTER field.
     */
    @Internal
    public static final class GiftIdGetter implements EntityIdGetter {
        public long getId(Object object) {
            // The cast throws ClassCastException for any argument that is not a Gift, before any
            // id is read.
            return getId((Gift) object);
        }

        public long getId(Gift object) {
            return object.getId();
        }
    }
}
