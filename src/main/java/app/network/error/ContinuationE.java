/*
 * Holds the suspended state of requestResult: on resume it stores the result, sets the sign bit of
 * label, and re-enters that function with itself.
 */
package app.network.error;

public final class ContinuationE extends ot.c {
    public int label;
    public Object result;

    public ContinuationE(mt.c continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResultErrorKt.requestResult(null, this);
    }
}
