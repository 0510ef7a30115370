package app.compose;

import androidx.compose.runtime.g0_2;

import login.flow.ProviderFactory;

public abstract class ComposeDefaults {
    /**
     * Created once during class initialization and shared by every reader.
     */
    public static final g0_2 defaultFactory;

    static {
        ProviderFactory factory = new ProviderFactory(23);
        defaultFactory = new g0_2(factory);
    }
}
