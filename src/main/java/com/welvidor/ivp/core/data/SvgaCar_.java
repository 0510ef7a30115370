/*
 * Describes the SvgaCar entity to ObjectBox: its three properties, id property, names, entity id,
 * cursor factory and id getter, each exposed through the EntityInfo getters. SvgaCarCursor reads
 * the property ids defined here to tag values in put.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
* Properties for entity "SvgaCar".
*/
public final class SvgaCar_ implements EntityInfo<SvgaCar> {

    @Internal
    public static final class SvgaCarIdGetter implements IdGetter<SvgaCar> {
        @Override
        public long getId(SvgaCar object) {
            return object.getId();
        }
    }

    /**
     * Must stay declared above the Property fields, which pass it to their constructors; with
     * Java's top-to-bottom static initialisation, moving it lower would hand them null.
     */
    public final static SvgaCar_ __INSTANCE = new SvgaCar_();

    /** Id for ID property. */
    public static final io.objectbox.Property<SvgaCar> id = new io.objectbox.Property<>(__INSTANCE, 0, 3, long.class, "id", true, "id");

    /**
     * The third argument, 1, is the property id that SvgaCarCursor reads as __ID_carSn when
     * storing carSn.
     */
    public static final io.objectbox.Property<SvgaCar> carSn = new io.objectbox.Property<>(__INSTANCE, 1, 1, long.class, "carSn");

    /**
     * Property id 2 is what SvgaCarCursor sends for tips, and only when tips is non-null.
     */
    public static final io.objectbox.Property<SvgaCar> tips = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "tips");

    /**
     * The array lists id, carSn and tips in the same order as their ordinals 0, 1 and 2.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<SvgaCar>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            carSn,
            tips
    };

    public final static io.objectbox.Property<SvgaCar> __ID_PROPERTY = id;

    public final static String __DB_NAME = "SvgaCar";

    public final static Class<SvgaCar> __ENTITY_CLASS = SvgaCar.class;

    public final static String __ENTITY_NAME = "SvgaCar";

    /**
     * The entity's id in the store model, returned by getEntityId.
     */
    public final static int __ENTITY_ID = 16;

    /**
     * Shared factory that ObjectBox uses to build an SvgaCarCursor for each transaction.
     */
    public final static CursorFactory<SvgaCar> __CURSOR_FACTORY = new SvgaCarCursor.Factory();

    @Internal
    public final static SvgaCarIdGetter __ID_GETTER = new SvgaCarIdGetter();

    @Override
    public io.objectbox.Property<SvgaCar>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<SvgaCar> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<SvgaCar> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<SvgaCar> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<SvgaCar> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

}
