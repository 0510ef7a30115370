/*
 * Replays one of four composable calls with the Composer it receives. The call is chosen by index,
 * and its arguments are fixed by whichever constructor built the object. Each constructor sets
 * index itself, so the constructor used decides which branch invoke takes.
 */
package app.profile2;

import com.welvidor.mock.account.AccountViewKt;
import com.welvidor.natives.ivp.common.bean.ProfileInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * The meaning of objectA and objectB depends on index. Index 0 holds a String and a ProfileInfo, 1
 * a String and a Function0, 2 a String and a Modifier, and 3 a Modifier and a Function2.
 */
public final class ProfileComposableAction implements Function2 {
    public final int index;
    public final Object objectA;
    public final Object objectB;
    public final int intArg;
    public final int intArg2;

    /**
     * Index 0, for CarSection: i is passed through as intArg, and i5, kept in intArg2, is the word
     * fed to updateChangedFlags.
     */
    public ProfileComposableAction(ProfileInfo iProfileInfo, int i, String str, int i5) {
        this.index = 0;
        this.objectB = iProfileInfo;
        this.intArg = i;
        this.objectA = str;
        this.intArg2 = i5;
    }

    public ProfileComposableAction(int i, int i5, Modifier modifierB, Function2 function2) {
        this.index = 3;
        this.objectB = function2;
        this.objectA = modifierB;
        this.intArg = i;
        this.intArg2 = i5;
    }

    /**
     * Index 1, for StatItem: intArg and intArg2 both go to StatItem as plain arguments.
     */
    public ProfileComposableAction(int i, String str, int i5, Function0 function0, int i6) {
        this.index = 1;
        this.intArg = i;
        this.objectA = str;
        this.intArg2 = i5;
        this.objectB = function0;
    }

    /**
     * Index 2, for SectionHeader: here intArg, not intArg2, is the flags word.
     */
    public ProfileComposableAction(int i, int i5, Modifier modifierB, String str) {
        this.index = 2;
        this.objectA = str;
        this.objectB = modifierB;
        this.intArg = i;
        this.intArg2 = i5;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // p1 is unboxed next and the value discarded, but the cast still throws if p1 is
                // not an Integer.
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Bit 0 is forced on before conversion, so intArg2 = 4 becomes 5.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.intArg2 | 1);
                ProfileSections.CarSection((ProfileInfo) this.objectB, this.intArg, (String) this.objectA, composer, i);
                return unit;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                // StatItem always gets updateChangedFlags(1), whatever the stored ints hold.
                int i5 = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileSections.StatItem(this.intArg, (String) this.objectA, this.intArg2, (Function0) this.objectB, composer2, i5);
                return unit;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int i6 = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ProfileSections.SectionHeader(i6, this.intArg2, composer3, (Modifier) this.objectB, (String) this.objectA);
                return unit;
            default:
                // Index 3 forwards p1 unchanged and returns whatever accountViewEntry returns
                // rather than Unit.
                return AccountViewKt.accountViewEntry((Function2) this.objectB, (Modifier) this.objectA, this.intArg, this.intArg2, (Composer) p0, (Integer) p1);
        }
    }
}
