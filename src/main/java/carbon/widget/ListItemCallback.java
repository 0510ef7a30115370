/*
 * Answers position-based questions over one shared item list. Kind 0 tests for a group boundary
 * after a position, and kind 1 tests for the last position. Kinds 2 to 4 and others set a tab's
 * title from the item at that position.
 */
package carbon.widget;

import com.welvidor.natives.ivp.game.roomEntry.GameCategory;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;
import java.util.function.IntPredicate;

import java.util.ArrayList;

/**
 * The kind picks the body. Kinds 0 and 1 are used by test, and kinds 2 to 4 and others by
 * onConfigureTab.
 */
public final class ListItemCallback implements IntPredicate, TabConfigurationStrategy {
    // Selects which of the shared callback bodies runs.
    public final int kind;
    public final ArrayList items;

    public ListItemCallback(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public boolean test(int position) {
        boolean result;
        switch (this.kind) {
            case 0:
                // True where two adjacent items belong to different groups.
                if (position >= this.items.size() - 1 || !(this.items.get(position) instanceof IndexedItem) || !(this.items.get(position + 1) instanceof IndexedItem) || ((IndexedItem) this.items.get(position)).groupId == ((IndexedItem) this.items.get(position + 1)).groupId) {
                    result = false;
                } else {
                    result = true;
                }
                return result;
            default:
                // True only for the final index: with 3 items only position 2 matches. With an
                // empty list, size - 1 is -1, so no valid position matches.
                if (position == this.items.size() - 1) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 2:
                tab.setText((CharSequence) this.items.get(position));
                return;
            case 3:
                // Only kind 3 expects GameCategory items; every other kind casts the item to
                // CharSequence.
                tab.setText(((GameCategory) this.items.get(position)).getTitle());
                return;
            case 4:
                tab.setText((CharSequence) this.items.get(position));
                return;
            default:
                tab.setText((CharSequence) this.items.get(position));
                return;
        }
    }
}
