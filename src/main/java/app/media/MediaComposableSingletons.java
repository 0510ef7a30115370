package app.media;

import app.draw.ComposableContent;

/**
 * Holds one d1.c, built once at class load around a ComposableContent(2).
 */
public abstract class MediaComposableSingletons {
    public static final d1.c composableLambda =
            new d1.c(
                    -376683701, new ComposableContent(2), false);
}
