/*
 * Lets a composition call one of two screens as a (Composer, changed-flags) function, with the
 * screen picked by the variant that the constructor sets. The first constructor sets variant 0,
 * which forwards to BindScreensKt.BindAccountScreen. The second sets variant 1, which forwards to
 * LoginScreenKt.LoginScreen. Both variants share the fields, so target and the third and fourth
 * callbacks hold different types in each, and invoke casts them back.
 */
package app.account2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvidor.natives.ivp.common.util.PartitionConfig;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.login.LoginScreenKt;

public final class ComposableLambdaWrapper implements Function2 {
    public final int variant;
    /**
     * In variant 0 this is the first number argument of the bind screen. In variant 1 it holds the
     * changed flags captured at construction.
     */
    public final int intParam;
    public final boolean firstFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Holds a Function1 in variant 0 and a PartitionConfig in variant 1.
     */
    public final Object target;
    public final boolean secondFlag;
    /**
     * Holds a Function1 in variant 0 and a Function0 in variant 1. fourthCallback is likewise a
     * Function2 or a Function0.
     */
    public final Function thirdCallback;
    public final Function fourthCallback;

    public ComposableLambdaWrapper(int number, boolean z, Function0 onFirst, Function0 onSecond, Function1 function1, boolean z2, Function1 callback, Function2 function2, int defaults) {
        this.variant = 0;
        this.intParam = number;
        this.firstFlag = z;
        this.firstAction = onFirst;
        this.secondAction = onSecond;
        this.target = function1;
        this.secondFlag = z2;
        this.thirdCallback = callback;
        this.fourthCallback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Function1 callback = (Function1) this.thirdCallback;
                Function2 function2 = (Function2) this.fourthCallback;
                ((Number) changedFlags).intValue();
                // Variant 0 builds its flags from the constant 1 rather than from the incoming
                // value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                BindScreensKt.BindAccountScreen(this.intParam, this.firstFlag, this.firstAction, this.secondAction, function1, this.secondFlag, callback, function2, composer, flags);
                break;
            default:
                PartitionConfig partitionConfig = (PartitionConfig) this.target;
                Function0 thirdAction = (Function0) this.thirdCallback;
                Function0 fourthAction = (Function0) this.fourthCallback;
                ((Number) changedFlags).intValue();
                // Variant 1 ORs 1 into the stored changed value. For example, a stored 6 becomes 7
                // before updateChangedFlags.
                int loginFlags = RecomposeScopeImplKt.updateChangedFlags(this.intParam | 1);
                // The argument order differs from the constructor: both flags come before the
                // first and second actions.
                LoginScreenKt.LoginScreen(partitionConfig, this.firstFlag, this.secondFlag, this.firstAction, this.secondAction, thirdAction, fourthAction, composer, loginFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 1 constructor. target keeps the PartitionConfig, the third and fourth callbacks are
     * Function0 actions, and intParam keeps the changed flags.
     */
    public ComposableLambdaWrapper(PartitionConfig partitionConfig, boolean z, boolean z2, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, int changed) {
        this.variant = 1;
        this.target = partitionConfig;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstAction = onFirst;
        this.secondAction = onSecond;
        this.thirdCallback = onThird;
        this.fourthCallback = onFourth;
        this.intParam = changed;
    }
}
