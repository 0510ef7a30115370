/*
 * Compose lambda that renders RechargeUiKt.RechargeScreen with the recharge arguments it captures.
 * The two constructors differ only in the trailing marker argument, which fixes the variant.
 * Variant 0 may skip when nothing changed; variant 1 always calls the screen, with flags from
 * updateChangedFlags.
 */
package app.recharge;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import app.ui2.AppState;
import kotlin.Unit;

public final class RechargeContent implements Function2 {
    /**
     * 0 from the first constructor and 1 from the one taking marker; invoke switches on it.
     */
    public final int variant;
    public final String amount;
    public final int amountValue;
    public final String currency;
    public final String paymentAmount;
    public final int paymentType;
    public final int orderId;
    public final RechargeViewModel paymentHelper;
    public final FirstRechargeViewModel marketMessageHelper;
    public final AppState commonEventHelper;
    public final SharedPreferences rechargeUiState;

    public RechargeContent(String amount, int amountValue, String currency, String paymentAmount, int paymentType, int orderId,
            RechargeViewModel paymentHelper, FirstRechargeViewModel marketMessageHelper, AppState commonEventHelper,
            SharedPreferences rechargeUiState) {
        variant = 0;
        this.amount = amount;
        this.amountValue = amountValue;
        this.currency = currency;
        this.paymentAmount = paymentAmount;
        this.paymentType = paymentType;
        this.orderId = orderId;
        this.paymentHelper = paymentHelper;
        this.marketMessageHelper = marketMessageHelper;
        this.commonEventHelper = commonEventHelper;
        this.rechargeUiState = rechargeUiState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // changed is false only when the low two bits are exactly 2. For example, 2
                    // gives changed false and flags 0, while 3 gives changed true and flags 1.
                    int intValue = (Integer) o1;
                    boolean changed = (intValue & 3) != 2;
                    int flags = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    // When shouldExecute returns false, skipToGroupEnd keeps the previous output
                    // instead of calling the screen.
                    if (composerImpl.shouldExecute(changed, flags)) {
                        RechargeUiKt.RechargeScreen(amount, amountValue, currency, paymentAmount, paymentType, orderId,
                                paymentHelper, marketMessageHelper, commonEventHelper, rechargeUiState, composerImpl,
                                153092096);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o1).getClass();
                    // This constant is variant 0's fixed flag value plus one, and
                    // updateChangedFlags derives the flags actually passed.
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(153092097);
                    RechargeUiKt.RechargeScreen(amount, amountValue, currency, paymentAmount, paymentType, orderId,
                            paymentHelper, marketMessageHelper, commonEventHelper, rechargeUiState, composer,
                            updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    public RechargeContent(String amount, int amountValue, String currency, String paymentAmount, int paymentType, int orderId,
            RechargeViewModel paymentHelper, FirstRechargeViewModel marketMessageHelper, AppState commonEventHelper,
            SharedPreferences rechargeUiState, int marker) {
        // marker's value is ignored; only calling this constructor selects variant 1.
        variant = 1;
        this.amount = amount;
        this.amountValue = amountValue;
        this.currency = currency;
        this.paymentAmount = paymentAmount;
        this.paymentType = paymentType;
        this.orderId = orderId;
        this.paymentHelper = paymentHelper;
        this.marketMessageHelper = marketMessageHelper;
        this.commonEventHelper = commonEventHelper;
        this.rechargeUiState = rechargeUiState;
    }
}
