/*
 * Holds the CreationExtras for a view model's creation; setExtras can replace them later, and
 * hasNoExtras reports a null value.
 */
package app.injection;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

public final class ExtrasHolder {

    public final boolean extendsComponentActivity;

    public CreationExtras extras;

    public ExtrasHolder(MutableCreationExtras extras) {
        this.extendsComponentActivity = true;
        this.extras = extras;
    }

    public final boolean hasNoExtras() {
        return this.extras == null;
    }

    public final void setExtras(CreationExtras creationExtras) {
        // The only constructor sets extendsComponentActivity to true, so this check always passes
        // for instances built here.
        dagger.hilt.internal.Preconditions.checkState(this.extendsComponentActivity, "setExtras should only be called for an Activity that extends ComponentActivity", new Object[0]);
        this.extras = creationExtras;
    }
}
