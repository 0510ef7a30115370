package app.chat;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State of one RTMP session: the chunk size and acknowledgement window in force, and the state of
 * each chunk stream, made on first use.
 */
public final class RtmpSession {
    /** RTMP starts with 128-byte chunks until a peer sends SET_CHUNK_SIZE. */
    public int chunkSize = 128;
    public int windowAckSize = 2500000;
    private final ConcurrentHashMap<Integer, ChunkState> chunkStates = new ConcurrentHashMap<>();
    /** The command name of each call still awaiting its _result or _error, by transaction id. */
    public final ConcurrentHashMap<Integer, String> pendingCalls = new ConcurrentHashMap<>();

    public ChunkState getChunkState(final int chunkStreamId) {
        ChunkState state = chunkStates.get(chunkStreamId);
        if (state == null) {
            state = new ChunkState();
            state.payloadBuffer = new ByteArrayOutputStream();
            final ChunkState previous = chunkStates.putIfAbsent(chunkStreamId, state);
            if (previous != null) {
                state = previous;
            }
        }
        return state;
    }
}
