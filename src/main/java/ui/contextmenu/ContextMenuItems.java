/*
 * Collects menu entries as composable lambdas and composes them in insertion order. addItem wraps
 * an ItemSpec and a click handler in an ItemContentLambda and appends it to a SnapshotStateList,
 * so additions are tracked by snapshots. Content then calls each entry with the shared colors
 * inside a restart group.
 */
package ui.contextmenu;

import app.border.DispatchingLambda;

import app.compose.lazy.ItemContentLambda;

import app.border.ItemSpec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextMenuItems {
   public final SnapshotStateList<ComposableLambda> items = new SnapshotStateList();

   public static void addItem(ContextMenuItems menuItems, ItemSpec spec, Function0 onClick) {
      SnapshotStateList<ComposableLambda> items = menuItems.items;
      ItemContentLambda content = new ItemContentLambda(spec, onClick);
      items.add(ComposableLambdaKt.composableLambdaInstance(262103052, true, content));
   }

   public final void Content(ContextMenuColors colors, Composer $composer, int $changed) {
      Composer composer = $composer.startRestartGroup(1320309496);
      // The change state of colors sits in bits 1–2 (4 if changed, 2 if not), and that of this
      // sits in bits 4–5 (32 or 16).
      int $dirty = $changed | ((composer.changed(colors)) ? 4 : 2);
      $dirty |= (composer.changed(this)) ? 32 : 16;
      // With both parameters unchanged and bit 0 clear, $dirty & 19 is 2 + 16 = 18, so the body
      // may be skipped.
      if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
         SnapshotStateList<ComposableLambda> $this$forEach$iv = this.items;
         int index$iv = 0;
         int size$iv = $this$forEach$iv.size();

         while(index$iv < size$iv) {
            Object element$iv = $this$forEach$iv.get(index$iv);
            ((Function3)element$iv).invoke(colors, composer, $dirty & 14);
            ++index$iv;
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope((Function2) new DispatchingLambda(this, colors, $changed, 22));
      }

   }
}
