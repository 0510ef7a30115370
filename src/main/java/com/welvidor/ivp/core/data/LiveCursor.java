package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor implementation for "Live".
 * Note: this class is final (and public).
 */
public final class LiveCursor extends Cursor<Live> {
    private static final Live_.LiveIdGetter ID_GETTER = Live_.__ID_GETTER;

    private static final int __ID_playUrl = Live_.playUrl.id;
    private static final int __ID_mixUrl = Live_.mixUrl.id;
    private static final int __ID_gameStringId = Live_.gameStringId.id;

    /**
     * Booleans go into long slots, so these ids are paired with 1 or 0 rather than with a boolean.
     */
    private static final int __ID_living = Live_.living.id;
    private static final int __ID_landscape = Live_.landscape.id;

    @Internal
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<Live> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LiveCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public LiveCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Live_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Live entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given Live into the Box/database and returns its (new) ID.
     *
     * @param entity the Live to put in the database. MUST NOT BE NULL.
     * @return the entities new ID or old same value in case there was already an new entity inserted.
     */
    @Override
    public long put(Live entity) {
        String playUrl = entity.getPlayUrl();
        int __id1 = playUrl != null ? __ID_playUrl : 0;
        String mixUrl = entity.getMixUrl();
        int __id2 = mixUrl != null ? __ID_mixUrl : 0;
        String gameStringId = entity.getGameStringId();
        int __id3 = gameStringId != null ? __ID_gameStringId : 0;

        // Flag 3 does the whole put in one call: three strings and two booleans as 1L or 0L. The
        // third long, the byte array, int, float and double slots stay empty with id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, playUrl, __id2, mixUrl, __id3, gameStringId, 0,
                null, __ID_living, entity.isLiving() ? 1L : 0L, __ID_landscape, entity.isLandscape() ? 1L : 0L, 0, 0L, 0,
                0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back lets the same object be put again as an update.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
