/*
 * Replays ProfileSections.ProfileCard with the nine values stored at construction and the Composer
 * passed to invoke, then returns Unit.
 */
package app.profile2;

import com.welvidor.natives.ivp.common.bean.ProfileInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import gift.GiftManager;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ProfileListComposable implements Function2 {
    /**
     * state holds the Modifier, which is passed to ProfileCard first.
     */
    public final Modifier state;
    public final ProfileInfo info;
    public final Boolean flag;
    public final boolean loading;
    public final int count;
    public final List items;
    public final List extras;
    public final GiftManager navigator;
    public final Function0 onClick;
    public final int flags;

    /**
     * Arguments are kept in the order ProfileCard takes them, so a change to ProfileCard's
     * parameters must be mirrored here and in invoke.
     */
    public ProfileListComposable(Modifier state, ProfileInfo info, Boolean flag, boolean loading, int count, List items, List extras, GiftManager navigator, Function0 onClick, int i) {
        this.state = state;
        this.info = info;
        this.flag = flag;
        this.loading = loading;
        this.count = count;
        this.items = items;
        this.extras = extras;
        this.navigator = navigator;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Unboxing p1 below throws if it is not an Integer; its value is otherwise ignored.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // flags | 1 sets bit 0 before conversion, so flags 8 becomes 9.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfileSections.ProfileCard(this.state, this.info, this.flag, this.loading, this.count, this.items, this.extras, this.navigator, this.onClick, composer, i);
        return Unit.INSTANCE;
    }
}
