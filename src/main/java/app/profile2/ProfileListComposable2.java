/*
 * Captures every argument of the profile PhotoGrid composable (profile, slide list, selected
 * index, modifier, a tab-selection callback and three no-argument callbacks) plus a changed mask.
 * It re-issues that call whenever it is invoked with a Composer.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvidor.natives.ivp.common.bean.ProfileInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ProfileListComposable2 implements Function2 {
    public final ProfileInfo profileInfo;
    public final List slides;
    /**
     * Passed through unchanged as an index into slides; no range check is done here.
     */
    public final int selectedIndex;
    public final Modifier modifier;
    public final Function1 onTabSelected;
    public final Function0 onPageChanged;
    public final Function0 onFollowersClick;
    public final Function0 onUserActionClick;
    public final int changed;

    /**
     * The parameter order matches the PhotoGrid call, so the fields line up one-to-one with its
     * arguments.
     */
    public ProfileListComposable2(ProfileInfo profileInfo, List list, int i, Modifier modifier, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.profileInfo = profileInfo;
        this.slides = list;
        this.selectedIndex = i;
        this.modifier = modifier;
        this.onTabSelected = function1;
        this.onPageChanged = function0;
        this.onFollowersClick = function02;
        this.onUserActionClick = function03;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit of the captured mask before updateChangedFlags; with changed = 0 the
        // callee receives updateChangedFlags(1).
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProfileScreenKt.PhotoGrid(this.profileInfo, this.slides, this.selectedIndex, this.modifier, this.onTabSelected, this.onPageChanged, this.onFollowersClick, this.onUserActionClick, composer, i);
        return Unit.INSTANCE;
    }
}
