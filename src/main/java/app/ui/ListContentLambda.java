/*
 * Both branches read the low two bits of the changed Integer. They emit only when composer.N
 * returns true, and otherwise call composer.Q. A lambda is read back with composer.K and kept
 * unless an input check is true or the value is the sentinel androidx.compose.runtime.l.a. In that
 * case a new lambda is built and handed to composer.g0, so unchanged inputs reuse the earlier
 * object. Both return Unit.
 */
package app.ui;

import androidx.compose.runtime.ComposerImpl;
import app.profile2.IntegerCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.modifier.EmptyModifier;
import androidx.compose.ui.Modifier;
import ui.compose.CommonComponentsKt;

import java.util.Iterator;
import java.util.List;

/**
 * List body chosen by kind. Kind 0 passes a cached SwitchLambda to AppHelpers.a. Any other kind emits one
 * bottom-sheet item per entry of items.
 */
public final class ListContentLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 handler;

    public ListContentLambda(int kind, List items, Function1 handler) {
        this.kind = kind;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        ComposerImpl composer = (ComposerImpl) composerObj;
        int changed = (Integer) flagsObj;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                boolean maskMismatch = (changed & 3) != 2;
                int mask = changed & 1;
                if (composer.N(mask, maskMismatch)) {
                    Modifier modifier = androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0F);
                    List list = items;
                    Function1 fn = handler;
                    boolean listChanged = composer.h(list);
                    boolean handlerChanged = composer.f(fn);
                    Object lambda = composer.K();
                    // If the h check on the list or the f check on the handler is true, or K
                    // yields the sentinel, a new SwitchLambda(1, list, fn) replaces the old one.
                    // Otherwise the previous object is passed on.
                    if (listChanged | handlerChanged || lambda == androidx.compose.runtime.l.a) {
                        lambda = new SwitchLambda(1, list, fn);
                        composer.g0(lambda);
                    }
                    // The modifier from d_2.c with 1.0F is the only modifier argument. The
                    // SwitchLambda goes as the Function1, with flags 6 and 510.
                    com.bumptech.glide.AppHelpers.a(modifier, null, null, null, null, null, false, null, (Function1) lambda, composer, 6, 510);
                } else {
                    composer.Q();
                }
                return unit;
            }

            default: {
                boolean maskMismatch = (changed & 3) != 2;
                int mask = changed & 1;
                if (composer.N(mask, maskMismatch)) {
                    String item;
                    int index = 0;
                    // index starts at 0 and advances with the iterator. Each entry must be a
                    // String, or the assignment from next() throws ClassCastException.
                    for (Iterator<String> it = items.iterator(); it.hasNext(); index++) {
                        item = it.next();
                        // index turns negative only on int overflow past Integer.MAX_VALUE
                        // entries. If throwIndexOverflow returns, throw null still raises a
                        // NullPointerException.
                        if (index < 0) {
                            android.support.v4.media.LiveRoomUtils.INSTANCE.throwIndexOverflow();
                            throw null;
                        }
                        String title = item;
                        Function1 fn = handler;
                        boolean handlerChanged = composer.f(fn);
                        // The handler and this entry's index both feed the rebuild check. A row
                        // whose index changes therefore gets a new IntegerCallback(fn, index, 1)
                        // bound to that index.
                        boolean indexChanged = composer.d(index);
                        boolean changedAny = handlerChanged | indexChanged;
                        Object lambda = composer.K();
                        if (changedAny || lambda == androidx.compose.runtime.l.a) {
                            lambda = new IntegerCallback(fn, index, 1);
                            composer.g0(lambda);
                        }
                        // The entry text is the label, and the lambda runs on selection. Both
                        // booleans are false and the flags are 0 and 12 for every row.
                        CommonComponentsKt.BottomSheetItem(title, (Function0) lambda, false, false, composer, 0, 12);
                    }
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
