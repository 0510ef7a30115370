/*
 * Resumption frame for AppUtils.loadBadges. stage, index, count, badgeMap, badgeDao and iterator
 * keep that call's working values while it is suspended, and invokeSuspend re-enters loadBadges
 * with this frame after storing the result and flagging label.
 */
package app.gift2;

import com.welvidor.ivp.core.data.dao.BadgeDao;

import util.AppUtils;
import app.core.SuspendContinuation;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class LoadBadgesContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public int stage;
    public int index;
    public int count;
    public HashMap badgeMap;
    public BadgeDao badgeDao;
    public Iterator iterator;

    public LoadBadgesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.loadBadges(null, null, this);
    }
}
