/*
 * Holds one shared ComposableLambda created at class load around a ComposableContent(3), with the
 * tracked flag false, plus two zero constants.
 */
package app.rebate;

import app.draw.ComposableContent;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final int zeroMode = 0;
    public static final int zeroFlags = 0;
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-607920351, false, new ComposableContent(3));
}
