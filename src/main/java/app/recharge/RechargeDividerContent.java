/*
 * Restartable content lambda that draws a selectable control from the captured selection state and
 * callback. Its colours are derived from enabledColor; when tint is set, the second colour is a
 * fixed constant instead of enabledColor.
 */
package app.recharge;

import app.chatroom.util.ChatRoomUtils;
import app.draw.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RechargeDividerContent implements Function2 {
    public final long enabledColor;
    public final boolean tint;
    public final boolean modifier;
    public final Function1 $contentPadding;

    public RechargeDividerContent(long color, boolean tint, boolean selected, Function1 onSelect) {
        this.enabledColor = color;
        this.tint = tint;
        this.modifier = selected;
        this.$contentPadding = onSelect;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changed = (Integer) changedObj;
        boolean nonSkipping = (changed & 3) != 2;
        final int defaultsInvalid = changed & 1;
        androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
        if (impl.N(defaultsInvalid, nonSkipping)) {
            long color = this.enabledColor;
            s0.j0_2 radioColors = s0.n0_2.f(color, this.tint
                    ? p1.o_2.d(4286088350L)
                    : color, impl);
            androidx.compose.ui.Modifier invoked = ChatRoomUtils.createDefaultPaint();
            Function1 onSelect = this.$contentPadding;
            boolean enabled1 = impl.changed(onSelect);
            boolean selected = this.modifier;
            // The bitwise | rather than || makes both changed checks run on every pass, so each
            // value is recorded with the composer even when the first already differs.
            boolean invalid = enabled1 | impl.changed(selected);
            Object obj = impl.rememberedValue();
            if (invalid || obj == androidx.compose.runtime.l.a) {
                // The ActionCallback with tag 4 wraps onSelect and selected. It is rebuilt only
                // when either value changed or nothing is remembered yet, so the control otherwise
                // keeps the same callback instance.
                obj = new ActionCallback(onSelect, selected, 4);
                impl.updateRememberedValue(obj);
            }
            s0.l0_2.a(selected, (Function0) obj, invoked, false, radioColors, impl, 384, 40);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
