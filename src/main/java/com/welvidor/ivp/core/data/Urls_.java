/*
 * Describes the Urls entity to ObjectBox: its name, entity id 6, the id getter, the cursor factory
 * and one Property per stored field. Each Property pairs an ordinal, its position from 0 to 14,
 * with a model property id. UrlsCursor writes values by the model ids, and queries name fields
 * through these objects. The model ids are not in declaration order: cdnUrl has ordinal 9 but id
 * 15, while staticUrl has ordinal 10 but id 12, so neither number can be inferred from the other.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Urls". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Urls_ implements EntityInfo<Urls> {
    public static final String __DB_NAME = "Urls";
    /**
     * Must agree with getEntityId below, which returns the same 6 as a separate literal; the two
     * have to change together.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "Urls";
    public static final Class<Urls> __ENTITY_CLASS = com.welvidor.ivp.core.data.Urls.class;
    public static final CursorFactory __CURSOR_FACTORY = new com.welvidor.ivp.core.data.UrlsCursor.Factory();
    @Internal
    static final UrlsIdGetter __ID_GETTER = new UrlsIdGetter();
    /**
     * Declared before the Property fields because static fields initialise in textual order and
     * each Property is built with __INSTANCE; placed below them, the Properties would receive
     * null.
     */
    public final static Urls_ __INSTANCE = new Urls_();

    /**
     * The arguments are entity info, ordinal, model property id, Java type, field name, id flag
     * and column name; only id sets the id flag to true.
     */
    public final static Property<Urls> id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Urls> zoneId = new Property(__INSTANCE, 1, 2, int.class, "zoneId", false, "zoneId");
    public final static Property<Urls> baseUrl = new Property(__INSTANCE, 2, 3, String.class, "baseUrl", false, "baseUrl");
    public final static Property<Urls> gameCCUrl = new Property(__INSTANCE, 3, 5, String.class, "gameCCUrl", false, "gameCCUrl");
    public final static Property<Urls> gameRollerUrl = new Property(__INSTANCE, 4, 6, String.class, "gameRollerUrl", false, "gameRollerUrl");
    public final static Property<Urls> gameLootUrl = new Property(__INSTANCE, 5, 7, String.class, "gameLootUrl", false, "gameLootUrl");
    public final static Property<Urls> gameNorsatiaUrl = new Property(__INSTANCE, 6, 8, String.class, "gameNorsatiaUrl", false, "gameNorsatiaUrl");
    public final static Property<Urls> weixinUrl = new Property(__INSTANCE, 7, 9, String.class, "weixinUrl", false, "weixinUrl");
    public final static Property<Urls> newWeixinUrl = new Property(__INSTANCE, 8, 10, String.class, "newWeixinUrl", false, "newWeixinUrl");
    public final static Property<Urls> cdnUrl = new Property(__INSTANCE, 9, 15, String.class, "cdnUrl", false, "cdnUrl");
    public final static Property<Urls> staticUrl = new Property(__INSTANCE, 10, 12, String.class, "staticUrl", false, "staticUrl");
    public final static Property<Urls> proxyUrl = new Property(__INSTANCE, 11, 16, String.class, "proxyUrl", false, "proxyUrl");
    public final static Property<Urls> imUrl = new Property(__INSTANCE, 12, 13, String.class, "imUrl", false, "imUrl");
    public final static Property<Urls> webSocketUrl = new Property(__INSTANCE, 13, 14, String.class, "webSocketUrl", false, "webSocketUrl");
    public final static Property<Urls> uploadUrl = new Property(__INSTANCE, 14, 17, String.class, "uploadUrl", false, "uploadUrl");

    /**
     * Listed in ordinal order, so each Property's array index equals its ordinal.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            zoneId,
            baseUrl,
            gameCCUrl,
            gameRollerUrl,
            gameLootUrl,
            gameNorsatiaUrl,
            weixinUrl,
            newWeixinUrl,
            cdnUrl,
            staticUrl,
            proxyUrl,
            imUrl,
            webSocketUrl,
            uploadUrl
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Urls> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Urls> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns a literal equal to __ENTITY_NAME and __DB_NAME; all three must stay in step.
     */
    @Override
    public String getEntityName() {
        return "Urls";
    }

    @Override
    public Class<Urls> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Urls";
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Internal
    public static final class UrlsIdGetter implements IdGetter<Urls> {
        @Override
        public long getId(Urls object) {
            // Reads the package-private field directly, so Urls must keep id as a field reachable
            // from this package.
            return object.id;
        }
    }
}
