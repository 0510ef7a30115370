/*
 * Function that plays one SVGA gift count times through the room message handler, each time at
 * quantity 1 with the source string.
 */
package app.chatroom;

public final class RepeatTask implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int count; // instance field
    public final Object target; // instance field
    public final int position; // instance field
    public final Object source; // instance field
    public final int kind; // instance field

    /**
     * The only constructor fixes kind at 0, so invoke always takes the playback branch.
     */
    public RepeatTask(int count, int position, RoomMessageHandler giftManager, String source) {
        this.kind = 0;
        this.count = count;
        this.target = giftManager;
        this.position = position;
        this.source = source;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0: {
                int i = 0;

                // count 3 gives three playSvgaGift calls, while zero or a negative count gives
                // none; target and source are cast back to their constructor types on each pass.
                while (i < this.count) {
                    RoomMessageHandler giftManager = (RoomMessageHandler) this.target;
                    giftManager.playSvgaGift(this.position, 1, (String) this.source);
                    ++i;
                }

                return kotlin.Unit.INSTANCE;
            }
            default:
                // Kind 1 was OkHttp's HTTP/2 push-data discard, which OkHttp's Http2Connection
                // does itself.
                return kotlin.Unit.INSTANCE;
        }
    }
}
