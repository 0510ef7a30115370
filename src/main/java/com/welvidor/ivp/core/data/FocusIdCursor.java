package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor implementation for "FocusId".
 * Note: this class is final (and public).
 */
public final class FocusIdCursor extends Cursor<FocusId> {
    private static final FocusId_.FocusIdIdGetter ID_GETTER = FocusId_.__ID_GETTER;

    private static final int __ID_userId = FocusId_.userId.id;

    @Internal
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<FocusId> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FocusIdCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public FocusIdCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FocusId_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FocusId entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given FocusId into the Box/database and returns its (new) ID.
     *
     * @param entity the FocusId to put in the database. MUST NOT BE NULL.
     * @return the entities new ID or old same value in case there was already an new entity inserted.
     */
    @Override
    public long put(FocusId entity) {
        // A null userId gets property id 0, which leaves that slot empty, so nothing is written
        // for it.
        String userId = entity.getUserId();
        int __id1 = userId != null ? __ID_userId : 0;

        // Flag 3 marks this one call as both the first and the last of the put. Only userId is
        // filled; every other slot is 0 or null with id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, userId, 0, null, 0, null, 0, null, 0, 0L, 0,
                0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back means a later put of the same object updates it instead of
        // inserting it.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
