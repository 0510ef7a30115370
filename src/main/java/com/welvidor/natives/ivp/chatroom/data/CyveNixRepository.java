/*
 * Holds a single hasNew flag in a Singleton-scoped class, so every holder injected from the same
 * component reads and writes one shared value.
 */
package com.welvidor.natives.ivp.chatroom.data;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CyveNixRepository {

    public boolean hasNew;

    @Inject
    public CyveNixRepository() {

    }

    public final boolean getHasNew() {
        return hasNew;
    }

    public final void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
