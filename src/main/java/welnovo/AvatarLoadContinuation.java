/*
 * Holds the resume state of a suspending call to fetchAnimatedAvatars on a MultiHolder.
 * invokeSuspend stores the incoming result and sets bit 31 of stateBits, keeping the lower bits.
 * It then calls fetchAnimatedAvatars again with this object and returns whatever that call
 * returns.
 */
package welnovo;

import com.welvidor.ivp.core.api.model.NetworkWelnoVo;

import java.util.ArrayList;

import app.auth.MultiHolder;
import kotlin.Pair;
import app.core.SuspendContinuation;

public final class AvatarLoadContinuation extends SuspendContinuation {
    public int label;
    public Object result;
    public int stateBits;
    public final MultiHolder repository;
    public ArrayList pending;
    public Pair[] backupFrames;
    public Pair[] avatar;
    public NetworkWelnoVo name;
    public String frames;

    public AvatarLoadContinuation(MultiHolder repository, SuspendContinuation supContinuation) {
        super(supContinuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits = stateBits | 0x80000000;
        return repository.fetchAnimatedAvatars(this);
    }
}
