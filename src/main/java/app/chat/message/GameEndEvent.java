/*
 * Game event that carries only a game id, and that id alone decides equality and the hash.
 */
package app.chat.message;

import app.border.LifecycleHelper;

public final class GameEndEvent extends GameEvent {
    public final int gameId;

    public GameEndEvent(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public final String toString() {
        return LifecycleHelper.wrapWithInt(this.gameId, "GameEnd(gameId=", ")");
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, so an event with gameId 7 hashes to 7, and equal events
        // always hash alike.
        return this.gameId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameEndEvent) || this.gameId != ((GameEndEvent) other).gameId) {
            return false;
        }
        return true;
    }
}
