/*
 * Composable content with two variants chosen by index. Index 0 emits
 * ProfileScreenKt.androidViewPlaceholder when flag is true and the profile_live_ic image
 * otherwise. Any other index emits the post_more_ic icon, tinted Color2.HIGHLIGHT when flag is
 * true and Color2.NORMAL when it is false. In both variants, content is emitted only when
 * composerImpl.N returns true for the bits taken from p1; otherwise composerImpl.Q runs and
 * nothing is drawn.
 */
package app.profile2;

import com.welvidor.natives.emotion.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.bindings.DelayKt;
import app.chatroom.util.RetrievePasswordScreen;
import graphics.Color2;
import androidx.compose.material3.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public final int index;
    public final boolean flag;

    public IconComposable(boolean flag, int i) {
        this.index = i;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                // z is true unless the two low bits of p1 equal 2, and i is bit 0: p1 = 2 gives z
                // false and i 0, while p1 = 3 gives z true and i 1.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(i, z)) {
                    if (this.flag) {
                        // Each flag branch is bracketed by V with its own key and a closing
                        // p(false). The two keys differ, so keep each pair together when editing a
                        // branch.
                        composerImpl.V(-1675576060);
                        ProfileScreenKt.androidViewPlaceholder(0, composerImpl);
                        composerImpl.p(false);
                    } else {
                        composerImpl.V(-1675508232);
                        DelayKt.Image(RetrievePasswordScreen.painterResource(R.drawable.profile_live_ic, composerImpl, 0), null, null, null, null, 0.0f, null, composerImpl, 48, 124);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.Q();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                int intValue2 = (Integer) p1;
                boolean z2 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.N(i2, z2)) {
                    IconKt.Icon(RetrievePasswordScreen.painterResource(R.drawable.post_more_ic, composerImpl2, 0), null, null, this.flag ? Color2.HIGHLIGHT : Color2.NORMAL, composerImpl2, 48, 4);
                } else {
                    composerImpl2.Q();
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
