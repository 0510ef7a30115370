/*
 * Adapts one of two composable calls to a Function2 that takes a Composer and a changed-flags
 * Integer. The constructor used fixes kind. The Function0 constructor sets 0 and routes invoke to
 * d_2.a. The RechargeAdditionalInfo constructor sets 1 and routes invoke to
 * RechargeKt.BulletNotes. Both paths pass flag and content through unchanged and return Unit.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.bumptech.glide.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.welvidor.natives.ivp.common.pay.RechargeAdditionalInfo;
import app.recharge.RechargeKt;

public final class ContentRunnable implements Function2 {
    /**
     * Holds 0 or 1 as set by the constructor; invoke sends any value other than 0 to the
     * BulletNotes path.
     */
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final int changedBits;


    public ContentRunnable(boolean flag, Function0 content, int changedBits) {
        this.kind = 0;
        this.flag = flag;
        this.content = content;
        this.changedBits = changedBits;
    }

    public ContentRunnable(RechargeAdditionalInfo content, boolean flag, int changedBits) {
        this.kind = 1;
        this.content = content;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedInteger) {
        switch (this.kind) {
            case 0:
                Function0 callback = (Function0) content;
                Composer composerImpl = (Composer)composer;
                ((Integer)changedInteger).getClass();

                // The stored changedBits get bit 0 set before updateChangedFlags, so 6 becomes 7.
                // The Integer passed to invoke is only cast and is never used.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                d_2.a(flag, callback, composerImpl, flags);
                return Unit.INSTANCE;
            default:
                RechargeAdditionalInfo chargeInfo = (RechargeAdditionalInfo) this.content;
                Composer infoComposer = (Composer) composer;
                ((Integer)changedInteger).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                RechargeKt.BulletNotes(chargeInfo, this.flag, infoComposer, changed);
                return Unit.INSTANCE;
        }
    }
}
