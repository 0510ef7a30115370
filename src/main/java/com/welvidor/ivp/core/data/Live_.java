/*
 * Describes the Live entity to ObjectBox: model entity id 10, its cursor factory, its id getter
 * and six Property objects. Ordinals 0 to 5 line up with property ids 1 to 6, so here each id is
 * its ordinal plus one. LiveCursor takes these ids for its put, and the EntityInfo getters return
 * the shared static values unchanged.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "Live".
 */
public final class Live_ implements EntityInfo {
    public static final Class<Live> __ENTITY_CLASS = Live.class;

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "Live";

    public static final String __DB_NAME = "Live";

    public static final CursorFactory __CURSOR_FACTORY = new LiveCursor.Factory();

    @Internal
    static final LiveIdGetter __ID_GETTER = new LiveIdGetter();

    /**
     * Declared ahead of the Property fields, which are built with this instance; static fields
     * initialize top to bottom.
     */
    public static final Live_ __INSTANCE = new Live_();

    public static final Property<Live> id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Declared as boolean.class. LiveCursor stores it in a long slot as 1L for true and 0L for
     * false, and stores landscape below the same way.
     */
    public static final Property<Live> living = new Property(__INSTANCE, 1, 2, boolean.class, "living", false, "living");

    public static final Property<Live> playUrl = new Property(__INSTANCE, 2, 3, String.class, "playUrl", false, "playUrl");

    public static final Property<Live> mixUrl = new Property(__INSTANCE, 3, 4, String.class, "mixUrl", false, "mixUrl");

    public static final Property<Live> landscape = new Property(__INSTANCE, 4, 5, boolean.class, "landscape", false, "landscape");

    public static final Property<Live> gameStringId = new Property(__INSTANCE, 5, 6, String.class, "gameStringId", false, "gameStringId");

    /**
     * Order matches the ordinals, so index 2 is playUrl and index 5 is gameStringId. The array
     * must follow the fields it lists, or it would hold nulls.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            living,
            playUrl,
            mixUrl,
            landscape,
            gameStringId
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
    public Class<Live> getEntityClass() {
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
    public static final class LiveIdGetter implements IdGetter {
        public long getId(Object object) {
            return getId((Live) object);
        }

        /**
         * Reads the id through the getter, and LiveCursor's getId uses this same getter.
         */
        public long getId(Live object) {
            return object.getId();
        }
    }
}
