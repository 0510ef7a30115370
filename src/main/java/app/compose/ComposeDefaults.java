/*
 * Exposes one static composition local whose default value comes from a ProviderFactory built with
 * the argument 23.
 */
package app.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import login.flow.ProviderFactory;

public abstract class ComposeDefaults {
    public static final StaticProvidableCompositionLocal defaultFactory;

    static {
        ProviderFactory factory = new ProviderFactory(23);
        defaultFactory = new StaticProvidableCompositionLocal(factory);
    }
}
