package app.rebate;

import app.draw.ComposableContent;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdas {
    public static final int zeroMode = 0;
    public static final int zeroFlags = 0;
    /**
     * Created once at class initialisation and shared by every use.
     */
    public static final ComposableLambda lambda = new ComposableLambda(-607920351, new ComposableContent(3), false);
}
