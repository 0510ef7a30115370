package app.compose.lazy;

import androidx.compose.foundation.lazy.layout.a1_2;
import androidx.compose.foundation.lazy.layout.j_2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;

public final class LazyIntervalBuilder extends j_2 {
    public final a1_2 intervals = new a1_2((byte) 0, 0);


    /**
     * Field initializers run first, so intervals already exists when content calls addInterval.
     * All intervals are added before k can be read.
     */
    public LazyIntervalBuilder(Function1 content) {
        content.invoke(this);
    }

    @Override
    public final a1_2 k() {
        return intervals;
    }

    public final void addInterval(int size, Function1 key, Function1 contentType, ComposableLambda content) {
        ContextAvailableListener item =
                new ContextAvailableListener(key, contentType, content);
        // Each call adds one item object, with its key, type and content, for size items.
        intervals.d(size, item);
    }
}
