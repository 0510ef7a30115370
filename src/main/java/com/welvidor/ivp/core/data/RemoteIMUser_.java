package com.welvidor.ivp.core.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for [RemoteIMUser].
 *
 * @generated.
 */
public final class RemoteIMUser_ implements EntityInfo<RemoteIMUser> {

    public static final String __DB_NAME = "RemoteIMUser";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "RemoteIMUser";

    public static final Class<RemoteIMUser> __ENTITY_CLASS = RemoteIMUser.class;

    public static final CursorFactory<RemoteIMUser> __CURSOR_FACTORY = new RemoteIMUserCursor.Factory();

    @Internal
    static final RemoteIMUserIdGetter __ID_GETTER = new RemoteIMUserIdGetter();

    public final static RemoteIMUser_ __INSTANCE = new RemoteIMUser_();

    public final static Property<RemoteIMUser> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<RemoteIMUser> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public final static Property<RemoteIMUser> nickname = new Property<>(__INSTANCE, 2, 3, String.class, "nickname");

    public final static Property<RemoteIMUser> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

    public final static Property<RemoteIMUser> level = new Property<>(__INSTANCE, 4, 5, int.class, "level");

    public final static Property<RemoteIMUser> richLevel = new Property<>(__INSTANCE, 5, 6, int.class, "richLevel");

    public final static Property<RemoteIMUser> authentication = new Property<>(__INSTANCE, 6, 7, int.class, "authentication");

    public final static Property<RemoteIMUser> goodnum = new Property<>(__INSTANCE, 7, 8, int.class, "goodnum");

    public final static Property<RemoteIMUser> vip = new Property<>(__INSTANCE, 8, 9, int.class, "vip");

    public final static Property<RemoteIMUser> avatarFrameId = new Property<>(__INSTANCE, 9, 12, int.class, "avatarFrameId");

    @SuppressWarnings("unchecked")
    public final static Property<RemoteIMUser>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            nickname,
            avatar,
            level,
            richLevel,
            authentication,
            goodnum,
            vip,
            avatarFrameId
    };

    public final static Property<RemoteIMUser> __ID_PROPERTY = id;

    @Override
    public Property<RemoteIMUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RemoteIMUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<RemoteIMUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<RemoteIMUser> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<RemoteIMUser> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * @generated
     */
    @Internal
    public static final class RemoteIMUserIdGetter implements IdGetter<RemoteIMUser> {
        @Override
        public long getId(RemoteIMUser object) {
            return object.getId();
        }
    }

}
