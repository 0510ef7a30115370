/*
 * Resume point for NorsatiaGiftExchanger.exchangeGift. It keeps the resumed value in result, marks
 * the sign bit of label, and re-enters exchangeGift with zero and null arguments plus itself,
 * returning whatever that call returns.
 */
package app.norsatia;

public final class NorsatiaResultContinuation extends ot.c {
    public Object result;
    public int label;
    public final NorsatiaGiftExchanger owner;

    public NorsatiaResultContinuation(NorsatiaGiftExchanger norsatiaGiftExchanger, ot.c suspendContinuation) {
        super(suspendContinuation);
        this.owner = norsatiaGiftExchanger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object exchangeGift;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        exchangeGift = this.owner.exchangeGift(0, null, null, null, 0, this);
        return exchangeGift;
    }
}
