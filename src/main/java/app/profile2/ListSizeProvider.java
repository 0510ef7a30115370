/*
 * Reads a list on demand: index 0 returns its size as an Integer, and any other index returns the
 * list itself.
 */
package app.profile2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeProvider implements Function0 {
    public final int index;
    public final List items;

    public ListSizeProvider(List items, int i) {
        this.index = i;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // size() runs on each call, so later additions to the list show in the result.
                return Integer.valueOf(this.items.size());
            default:
                return this.items;
        }
    }
}
