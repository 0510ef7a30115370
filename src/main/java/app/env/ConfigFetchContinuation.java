/*
 * Holds the saved values, last result and progress label for one suspended call of
 * ChatUtils.retryWithBackoff; invokeSuspend stores the result and calls that method with null or
 * zero for every other argument and this object as the last one.
 */
package app.env;

import app.chatroom.util2.ChatUtils;

public final class ConfigFetchContinuation extends ot.c {
    public String L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public int I$1;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;

    public ConfigFetchContinuation(mt.c continuationCreate) {
        super(continuationCreate);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return ChatUtils.retryWithBackoff(null, 0, 0L, null, null, this);
    }
}
