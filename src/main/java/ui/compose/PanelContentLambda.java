/*
 * Stores the arguments of one ActionSheet call (kind 0) or one ClearableTextField call (kind 1)
 * and calls that composable again when invoked with a Composer. The kind is fixed by which
 * constructor ran, and action and state are typed loosely so one class can hold both argument
 * sets; invoke casts them back by kind.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Function;
import kotlin.Unit;

import app.account2.BindScreensKt;

public final class PanelContentLambda implements Function2 {
    public final int changed;
    public final int changedForDefault;
    /**
     * A ComposableLambda for kind 0, the text String for kind 1.
     */
    public final Object state;
    /**
     * Function0 for ActionSheet, Function1 for ClearableTextField; a value of the other type would
     * fail at the cast in invoke.
     */
    public final Function action;
    public final String label;
    public final int kind;
    public final Modifier modifier;

    public PanelContentLambda(Modifier modifier, Function0 action, String label, ComposableLambda state, int changed, int changedForDefault) {
        this.kind = 0;
        this.modifier = modifier;
        this.action = action;
        this.label = label;
        this.state = state;
        this.changed = changed;
        this.changedForDefault = changedForDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier2 = this.modifier;
                Function0 function0 = (Function0) this.action;
                String str = this.label;
                ComposableLambda composableLambda = (ComposableLambda) this.state;
                // In both kinds changed with bit 0 set is the flags argument and changedForDefault
                // is passed through as the last argument; for instance changed 4 becomes
                // updateChangedFlags(5).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i = this.changedForDefault;
                CommonComponentsKt.ActionSheet(modifier2, function0, str, composableLambda, composer, updateChangedFlags, i);
                obj3 = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                String str2 = this.label;
                Function1 function1 = (Function1) this.action;
                String str3 = (String) this.state;
                Modifier modifier22 = this.modifier;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = this.changedForDefault;
                // ClearableTextField takes label first and modifier fourth, unlike ActionSheet,
                // which takes modifier first.
                BindScreensKt.ClearableTextField(str2, function1, str3, modifier22, composer2, updateChangedFlags2, i2);
                obj3 = Unit.INSTANCE;
                break;
        }
        return obj3;
    }

    /**
     * The kind 1 constructor follows ClearableTextField's parameter order rather than the kind 0
     * constructor's.
     */
    public PanelContentLambda(String label, Function1 action, String state, Modifier modifier, int changed, int changedForDefault) {
        this.kind = 1;
        this.label = label;
        this.action = action;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.changedForDefault = changedForDefault;
    }
}
