/*
 * Provides an empty measure result for use before any real layout, plus a composable helper that
 * remembers a saveable LazyListState. DEFAULT_STATE has no first item, zero offsets and counts,
 * and Vertical orientation. It wraps EmptyMeasureResult(0) and uses a scope built from
 * EmptyContext.
 */
package app.compose.lazy;

import androidx.compose.runtime.l;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import androidx.compose.foundation.gestures.Orientation;

import contexts.EmptyContext;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

import text.input.TypedHolder;

import lists.ChatMode;

import saveable.Saveables;

import units.ConstraintsFactory;

public abstract class LazyStateDefaults {
    public static final LazyMeasureResult DEFAULT_STATE = new LazyMeasureResult(
        null, 0, false, 0.0F, new EmptyMeasureResult(0), 0.0F, false, CoroutineLauncher.createScope(EmptyContext.INSTANCE),
        android.support.v4.media.session.AppHelpers.a(), ConstraintsFactory.create(0, 0, 15), ChatMode.INSTANCE,
        0, 0, 0, Orientation.Vertical, 0, 0
    );

    public static final LazyListState rememberLazyState(Composer composer) {
        Object[] keys = new Object[0];
        TypedHolder saver = LazyListState.SAVER;
        boolean changedFirstIndex = ((t_2)composer).d(0);
        boolean changedFirstOffset = changedFirstIndex | ((t_2)composer).d(0);
        Object rememberedValue = ((t_2)composer).K();
        // A new CarSelectedEvent(0) factory replaces the cached one when either composer.d check
        // is true or the cached value is l.a; the new factory is then stored through g0.
        if (changedFirstOffset || rememberedValue == l.a) {
            rememberedValue = new CarSelectedEvent(0);
            ((t_2)composer).g0(rememberedValue);
        }
        // The factory and LazyListState.SAVER go to rememberSaveable with an empty keys array.
        return (LazyListState) Saveables.rememberSaveable(keys, saver, (Function0) rememberedValue, (t_2)composer, 0, 4);
    }
}
