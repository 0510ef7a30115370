/*
 * Replays one of three ProfileSections calls, chosen by index: 0 is LoveSection, 1 is GuardSection
 * and any other value is ImpressionSection. All three receive the same stored info, flag and text
 * plus the Composer given to invoke, and invoke returns Unit.
 */
package app.profile2;

import com.welvidor.natives.ivp.common.bean.ProfileInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileContentComposable implements Function2 {
    public final int index;
    public final ProfileInfo info;
    public final boolean flag;
    public final String text;
    /**
     * sequence is used only as the changed-flags word passed on to the section.
     */
    public final int sequence;

    public ProfileContentComposable(ProfileInfo info, boolean flag, String text, int sequence, int i) {
        this.index = i;
        this.info = info;
        this.flag = flag;
        this.text = text;
        this.sequence = sequence;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.index;
        // p1 is unboxed before the switch, so a non-Integer second argument throws for every
        // index.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (i) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ProfileInfo iProfileInfo = this.info;
                // Bit 0 is set before conversion: sequence 6 becomes 7, while an odd sequence is
                // left as it is.
                int i5 = RecomposeScopeImplKt.updateChangedFlags(this.sequence | 1);
                boolean z = this.flag;
                String str = this.text;
                ProfileSections.LoveSection(iProfileInfo, z, str, composer, i5);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                ProfileInfo iProfileInfo2 = this.info;
                int i6 = RecomposeScopeImplKt.updateChangedFlags(this.sequence | 1);
                boolean z2 = this.flag;
                String str2 = this.text;
                ProfileSections.GuardSection(iProfileInfo2, z2, str2, composer, i6);
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                ProfileInfo iProfileInfo3 = this.info;
                int i7 = RecomposeScopeImplKt.updateChangedFlags(this.sequence | 1);
                boolean z3 = this.flag;
                String str3 = this.text;
                ProfileSections.ImpressionSection(iProfileInfo3, z3, str3, composer, i7);
                return unit3;
        }
    }
}
