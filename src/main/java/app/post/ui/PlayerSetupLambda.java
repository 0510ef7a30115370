/*
 * Runs one of five short coroutine effects, chosen by classId, that copy a value from the source
 * state into the target state or attach it to the object held in source. create builds a fresh
 * copy with the same two states and classId for a new continuation, and invoke runs that copy's
 * invokeSuspend at once. No branch suspends, so each run finishes in one step and returns Unit.
 */
package app.post.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.lazy2.OneShot;

public final class PlayerSetupLambda extends SuspendLambda implements Function2 {
    public final int classId;
    public final MutableState source;
    public final MutableState target;

    /**
     * create passes classId on to the copy. Any value above 3 is copied as 4, which still lands in
     * the default branch, so a copy runs the same branch as the original.
     */
    public PlayerSetupLambda(MutableState source, MutableState target, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new PlayerSetupLambda(this.source, this.target, continuation, 0);
            case 1:
                return new PlayerSetupLambda(this.source, this.target, continuation, 1);
            case 2:
                return new PlayerSetupLambda(this.source, this.target, continuation, 2);
            case 3:
                return new PlayerSetupLambda(this.source, this.target, continuation, 3);
            default:
                return new PlayerSetupLambda(this.source, this.target, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch builds a copy through create and runs it directly. The return value of
        // invokeSuspend is dropped because every branch returns Unit.
        switch (this.classId) {
            case 0:
                ((PlayerSetupLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((PlayerSetupLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((PlayerSetupLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((PlayerSetupLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PlayerSetupLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object content;
        Unit unit = Unit.INSTANCE;
        MutableState target = this.target;
        State state = this.source;
        switch (this.classId) {
            case 0:
                // throwOnFailure rethrows if the resumed value is a failed Result, and it does so
                // before any state is read.
                ResultKt.throwOnFailure(obj);
                // Cases 0 and 1 do the same thing: they attach the player in target to the view in
                // source. Nothing happens while the view is still null.
                PlayerView playerView = (PlayerView) state.getValue();
                if (playerView != null) {
                    playerView.setPlayer((ExoPlayer) target.getValue());
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                PlayerView view = (PlayerView) state.getValue();
                if (view != null) {
                    view.setPlayer((ExoPlayer) target.getValue());
                }
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                // A null bean leaves target untouched. Otherwise target becomes true only for
                // status 1, so a null status or a value such as 2 sets it to false.
                ChargeTypeResponseBean chargeTypeResponseBean = (ChargeTypeResponseBean) state.getValue();
                if (chargeTypeResponseBean != null) {
                    Integer rechargeAgreementStatus = chargeTypeResponseBean.getRechargeAgreementStatus();
                    target.setValue(Boolean.valueOf(rechargeAgreementStatus != null && rechargeAgreementStatus.intValue() == 1));
                }
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                Integer num = (Integer) state.getValue();
                if (num != null) {
                    // For 250 the text is "250", so length is 3 and s2.f0_2.b receives 3 and 3. A
                    // null number leaves target as it is.
                    String string = StringsKt.trim(String.valueOf(num.intValue())).toString();
                    int length = string.length();
                    // cursor placed at the end of the amount text
                    target.setValue(new x2.y_2(string, s2.f0_2.b(length, length), 4));
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                OneShot oneShot = (OneShot) state.getValue();
                // This branch only ever sets target to true. A null OneShot, null content or false
                // content leaves it unchanged, and non-null content is cast to Boolean.
                if (oneShot != null && (content = oneShot.get()) != null && ((Boolean) content).booleanValue()) {
                    target.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
