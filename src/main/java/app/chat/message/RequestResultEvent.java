/*
 * Game event recording whether a request for a given game was agreed. Both fields take part in
 * equality and hashing.
 */
package app.chat.message;

public final class RequestResultEvent extends GameEvent {
    public final int gameId;
    public final boolean agreed;

    public RequestResultEvent(int gameId, boolean agreed) {
        this.gameId = gameId;
        this.agreed = agreed;
    }

    @Override
    public final String toString() {
        return "RequestResult(gameId=" + this.gameId + ", agreed=" + this.agreed + ")";
    }

    @Override
    public final int hashCode() {
        // Example: gameId 2 with agreed true gives 2 * 31 + 1231 = 1293.
        return (this.gameId * 31) + Boolean.hashCode(this.agreed);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestResultEvent) || this.gameId != ((RequestResultEvent) other).gameId || this.agreed != ((RequestResultEvent) other).agreed) {
            return false;
        }
        return true;
    }
}
