/*
 * Writes SvgaCar entities to the ObjectBox store through a native cursor handle. put reads the
 * entity's fields and passes them to one collect call, tagging each value with a property id taken
 * from SvgaCar_. It then writes the id the store returns back onto the entity. The nested Factory
 * is what SvgaCar_ hands to ObjectBox so it can create this cursor for a transaction.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
* Cursor for box.
*
* @see io.objectbox.Cursor
*/
public final class SvgaCarCursor extends Cursor<SvgaCar> {

    private static final SvgaCar_.SvgaCarIdGetter ID_GETTER = SvgaCar_.__ID_GETTER;

    private final static int __ID_carSn = SvgaCar_.carSn.id;
    private final static int __ID_tips = SvgaCar_.tips.id;

    public SvgaCarCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SvgaCar_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SvgaCar entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SvgaCar entity) {
        String tips = entity.getTips();
        // A null tips is sent with property id 0, so that slot is skipped instead of a string
        // being written.
        int __id2 = tips != null ? __ID_tips : 0;

        // The entity's current id goes in and the stored id comes back; only tips and carSn carry
        // data, and every other slot is padded with id 0 and an empty value.
        long __assignedId = Cursor.collect313311(
                cursor, entity.getId(), 3,
                __id2, tips, 0, null, 0, null, 0, null,
                __ID_carSn, entity.getCarSn(),
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0
        );
        // Writing the id back onto the object lets a later put of the same object update its
        // record instead of inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<SvgaCar> {
        @Override
        public Cursor<SvgaCar> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SvgaCarCursor(tx, cursor, boxStore);
        }
    }
}
