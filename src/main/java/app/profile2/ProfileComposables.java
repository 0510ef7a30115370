package app.profile2;

import app.draw.LootLambda;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Two shared composable lambdas, each built once when the class loads.
 */
public abstract class ProfileComposables {
    public static final ComposableLambda composableA;
    public static final ComposableLambda composableB;

    static {
        final int i = 1;
        // composableA wraps LootLambda(1), and composableB wraps LootLambda(2).
        LootLambda lootLambda = new LootLambda(i);
        final ComposableLambda composableLambda = new ComposableLambda(-1215650895, lootLambda, false);
        composableA = composableLambda;
        LootLambda lootLambda2 = new LootLambda(2);
        final ComposableLambda composableLambda2 = new ComposableLambda(-1377042269, lootLambda2, false);
        composableB = composableLambda2;
    }
}
