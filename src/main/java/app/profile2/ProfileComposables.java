/*
 * Builds two ComposableLambda singletons once, in the static initializer. composableA wraps
 * LootLambda variant 1 and composableB wraps variant 2, each under its own fixed integer key and
 * created with tracking off.
 */
package app.profile2;

import app.draw.LootLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileComposables {
    public static final ComposableLambda composableA;
    public static final ComposableLambda composableB;

    static {
        final int i = 1;
        LootLambda lootLambda = new LootLambda(i);
        final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1215650895, false, lootLambda);
        composableA = composableLambda;
        LootLambda lootLambda2 = new LootLambda(2);
        final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-1377042269, false, lootLambda2);
        composableB = composableLambda2;
    }
}
