/*
 * Resumption frame for AppUtils.loadGift. badgeDao, iterator and gift keep that call's working
 * values across suspension, and each resume stores the result, sets the sign bit of label and
 * re-enters loadGift with this frame.
 */
package app.gift2;

import com.welvidor.ivp.core.data.dao.BadgeDao;
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo;

import util.AppUtils;
import app.core.SuspendContinuation;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class LoadGiftContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public BadgeDao badgeDao;
    public Iterator iterator;
    public GiftItemInfo gift;

    public LoadGiftContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.loadGift(null, null, this);
    }
}
