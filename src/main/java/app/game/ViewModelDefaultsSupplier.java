/*
 * Supplies one of GameDialogFragment's view model defaults on demand; the kind chosen at
 * construction fixes which one, and the owner is read only when invoke runs.
 */
package app.game;

import kotlin.jvm.functions.Function0;

public final class ViewModelDefaultsSupplier implements a_2 {
    public final int kind;
    public final GameDialogFragment owner;

    public ViewModelDefaultsSupplier(GameDialogFragment gameDialogFragment, int i) {
        this.kind = i;
        this.owner = gameDialogFragment;
    }

    // Kind 0 supplies the owner's creation extras, any other kind its view model factory.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                d5.b_2 defaultViewModelCreationExtras = this.owner.getDefaultViewModelCreationExtras();
                // A null extras value is replaced by d5.a_2.b, so kind 0 never returns null.
                return defaultViewModelCreationExtras == null ? d5.a_2.b : defaultViewModelCreationExtras;
            default:
                return this.owner.getDefaultViewModelProviderFactory();
        }
    }
}
