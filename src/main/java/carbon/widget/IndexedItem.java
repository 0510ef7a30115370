/*
 * Serializable item with a mutable group id, which list callbacks compare to find where groups
 * begin.
 */
package carbon.widget;

import java.io.Serializable;

public final class IndexedItem implements Serializable {
    public int groupId;
}
