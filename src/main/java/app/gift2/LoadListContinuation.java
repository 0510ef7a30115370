/*
 * Resumption frame for AppUtils.loadList. badgeDao, iterator and list survive suspension here, and
 * invokeSuspend stores the resumed result, flags the sign bit of label and calls loadList again
 * with this frame.
 */
package app.gift2;

import com.welvidor.ivp.core.data.dao.BadgeDao;

import util.AppUtils;
import app.core.SuspendContinuation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class LoadListContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public BadgeDao badgeDao;
    public Iterator iterator;
    public ArrayList list;

    public LoadListContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.loadList(null, null, this);
    }
}
