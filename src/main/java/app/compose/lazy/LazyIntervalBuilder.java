package app.compose.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;

public final class LazyIntervalBuilder extends LazyLayoutIntervalContent<LazyLayoutIntervalContent.Interval> {
    public final MutableIntervalList<LazyLayoutIntervalContent.Interval> intervals = new MutableIntervalList<>();


    /**
     * Field initializers run first, so intervals already exists when content calls addInterval.
     * All intervals are added before getIntervals can be read.
     */
    public LazyIntervalBuilder(Function1 content) {
        content.invoke(this);
    }

    @Override
    public final MutableIntervalList<LazyLayoutIntervalContent.Interval> getIntervals() {
        return intervals;
    }

    public final void addInterval(int size, Function1 key, Function1 contentType, ComposableLambda content) {
        ItemProvider item =
                new ItemProvider(key, contentType, content);
        // Each call adds one item object, with its key, type and content, for size items.
        intervals.addInterval(size, item);
    }
}
