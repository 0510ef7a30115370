package app.chatroom;

import java.io.IOException;

public final class RepeatTask implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int count; // instance field
    public final Object target; // instance field
    public final int position; // instance field
    public final Object source; // instance field
    public final int kind; // instance field

    /**
     * Kind 0 plays the SVGA gift count times at the given position, with source as its string
     * argument.
     */
    public RepeatTask(int count, int position, RoomMessageHandler giftManager, String source) {
        this.kind = 0;
        this.count = count;
        this.target = giftManager;
        this.position = position;
        this.source = source;
    }

    /**
     * For kind 1, position is the number of bytes skipped and count identifies the stream that is
     * cancelled and removed.
     */
    public RepeatTask(ov.o_2 h2Connection, int count, yv.h_2 buffer, int position, boolean flag) {
        this.kind = 1;
        this.target = h2Connection;
        this.count = count;
        this.source = buffer;
        this.position = position;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0: {
                int i = 0;

                while (i < this.count) {
                    RoomMessageHandler giftManager = (RoomMessageHandler) this.target;
                    giftManager.playSvgaGift(this.position, 1, (String) this.source);
                    ++i;
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                ov.o_2 h2Connection = (ov.o_2) this.target;
                // Skips the pending bytes, cancels the stream and forgets it; I/O errors are ignored.
                try {

                    if (false) {
                        throw (IOException) null;
                    }

                    h2Connection.k.getClass();
                    ((yv.h_2) this.source).skip(this.position);
                    h2Connection.x.s(this.count, ov.b_2.CANCEL);
                    // Only the removal holds the connection's lock; the skip and the cancel before
                    // it do not.
                    synchronized (h2Connection) {
                        h2Connection.z.remove(this.count);
                    }


                } catch (java.io.IOException e) {
                }

                return kotlin.Unit.INSTANCE;

            }

        }
    }
}
