/*
 * Carries two objects, a boolean and a changed mask. On invocation it renders the profile chat box
 * section (variant 0), a loading indicator (variant 1) or the report form's required label
 * (variant 2). Each of the three constructors fixes the variant and decides what first and second
 * hold, and invoke casts them back to match. The pairing between constructor and branch must
 * therefore be kept.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.compose.LoadingIndicator;
import loadstate.LoadingState;
import androidx.compose.ui.Modifier;
import app.report2.ReportPostComposables;

public final class ListComposable implements Function2 {
    /**
     * Set only by the constructors: 0 for the List form, 1 for the LoadingState form and 2 for the
     * String/Modifier form.
     */
    public final int variant;
    /**
     * Holds the chat box title, the loading Modifier or the label text, depending on the variant.
     */
    public final Object second;
    /**
     * Holds the item list, the LoadingState or the label's Modifier, depending on the variant.
     */
    public final Object first;
    public final boolean flag;
    public final int changed;

    /**
     * Variant 2 puts the Modifier in first, whereas variant 1 keeps its Modifier in second.
     */
    public ListComposable(String str, Modifier modifier, boolean z, int i) {
        this.variant = 2;
        this.second = str;
        this.first = modifier;
        this.flag = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                List items = (List) this.first;
                String title = (String) this.second;
                // Each branch sets the low bit of changed before updateChangedFlags; a mask of 6,
                // for example, goes in as 7.
                int iJ = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileSections.ChatBoxSection(items, this.flag, title, composer, iJ);
                return Unit.INSTANCE;
            case 1:
                LoadingState loadingState = (LoadingState) this.first;
                Modifier modifier = (Modifier) this.second;
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // flag is passed as the first argument, ahead of the loading state.
                LoadingIndicator.showLoading(this.flag, loadingState, modifier, composer, i2);
                return Unit.INSTANCE;
            // Reached by variant 2.
            default:
                String text = (String) this.second;
                Modifier modifier2 = (Modifier) this.first;
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReportPostComposables.RequiredLabel(text, modifier2, this.flag, composer, i3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0: the list goes to first and the title to second.
     */
    public ListComposable(List list, boolean z, String str, int i) {
        this.variant = 0;
        this.first = list;
        this.flag = z;
        this.second = str;
        this.changed = i;
    }

    /**
     * Variant 1: the LoadingState goes to first and the Modifier to second.
     */
    public ListComposable(boolean z, LoadingState loadingState, Modifier modifier, int i) {
        this.variant = 1;
        this.flag = z;
        this.first = loadingState;
        this.second = modifier;
        this.changed = i;
    }
}
