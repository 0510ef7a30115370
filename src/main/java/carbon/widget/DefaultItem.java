/*
 * Final BaseItem subclass that declares no members of its own.
 */
package carbon.widget;

import items.BaseItem;

public final class DefaultItem extends BaseItem {
}
