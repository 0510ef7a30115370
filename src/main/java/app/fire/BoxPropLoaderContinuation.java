/*
 * Resumes FireMissionUtils.buildBoxDetails: invokeSuspend stores the value it is handed in result,
 * sets the top bit of state and calls that method again with null for both leading arguments and
 * itself last. The other public fields are never touched in this class.
 */
package app.fire;

import com.welvidor.ivp.core.api.model.Box;
import com.welvidor.ivp.core.api.model.BoxProp;
import com.welvidor.ivp.core.data.dao.BadgeDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BoxPropLoaderContinuation extends ot.c {
    public BadgeDao badgeDao;
    public HashMap boxMap;
    public Iterator boxIterator;
    public Box box;
    public ArrayList boxProps;
    public Iterator propIterator;
    public BoxProp boxProp;
    public ArrayList props;
    public int index;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE keeps the low bits, so a state of 2 becomes 0x80000002 and the
        // step number survives beside the flag.
        this.state |= Integer.MIN_VALUE;
        return FireMissionUtils.buildBoxDetails(null, null, this);
    }

    public BoxPropLoaderContinuation(mt.c continuation) {
        super(continuation);
    }
}
