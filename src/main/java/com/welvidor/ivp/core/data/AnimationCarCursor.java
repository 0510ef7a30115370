/*
 * Writes AnimationCar objects in one native collect call: the optional tips string, then carSn and
 * carType, then the key. The returned id goes back onto the entity through setId. The nested
 * Factory creates the cursor for a given transaction and store.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

public final class AnimationCarCursor extends Cursor<AnimationCar> {

    private static final AnimationCar_.AnimationCarIdGetter ID_GETTER = AnimationCar_.__ID_GETTER;

    /**
     * Property ids taken from AnimationCar_: carSn 2, tips 3 and carType 4.
     */
    private final static int __ID_carSn = AnimationCar_.carSn.id;

    private final static int __ID_tips = AnimationCar_.tips.id;

    private final static int __ID_carType = AnimationCar_.carType.id;


    public AnimationCarCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AnimationCar_.__INSTANCE, boxStore);
    }


    @Override
    public long getId(AnimationCar entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public long put(AnimationCar entity) {
        String tips = entity.getTips();
        // A null tips is sent with property id 0, so no string is written for it.
        int __id0 = null != tips ? __ID_tips : 0;

        // Single-step put: first and complete flags (1 | 2)
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id0, tips, 0, null, 0, null, 0, null, __ID_carSn, entity.getCarSn(), __ID_carType, entity.getCarType(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // A new object saved with id 0 receives its assigned key here, so a later put updates the
        // same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<AnimationCar> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AnimationCarCursor(tx, cursor, boxStore);
        }
    }
}
