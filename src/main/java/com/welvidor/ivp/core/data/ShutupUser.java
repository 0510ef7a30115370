package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A user shut up (muted) in a live room: the id is the user's id, assigned by the app, so one
 * user has one record; the time says when the mute began.
 */
@Entity
public class ShutupUser {
    @Id(assignable = true)
    public long id;
    public String roomId;
    public long shutupTimeMillis;

    /** The constructor ObjectBox reads records through, with every property in order. */
    public ShutupUser(long id, String roomId, long shutupTimeMillis) {
        this.id = id;
        this.roomId = roomId;
        this.shutupTimeMillis = shutupTimeMillis;
    }

    public ShutupUser(int userId, String roomId, long shutupTimeMillis) {
        this((long) userId, roomId, shutupTimeMillis);
    }
}
