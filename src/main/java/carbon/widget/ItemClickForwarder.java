/*
 * Forwards item clicks from a popup or a navigation view to that view's own listener, and the kind
 * picks which one. The target and the item are cast per kind, so a mismatched pairing throws
 * ClassCastException.
 */
package carbon.widget;

import android.view.View;

public final class ItemClickForwarder implements GridCell {
    // Selects which of the shared listener bodies runs.
    public final int kind;
    public final Object target;

    public ItemClickForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(int position, View view, Object item) {
        switch (this.kind) {
            case 0:
                JPopup jPopup = (JPopup) this.target;
                MenuItemState menuItemState = (MenuItemState) item;
                GridCell listener = jPopup.listener;
                // With no listener set the click is not forwarded, but the popup is still
                // dismissed.
                if (listener != null) {
                    listener.onItemClick(position, view, menuItemState);
                }
                // The popup closes after every item click, after its listener has run.
                jPopup.dismiss();
                return;
            default:
                NavigationView navigationView = (NavigationView) this.target;
                IndexedItem indexedItem = (IndexedItem) item;
                GridCell listener2 = navigationView.listener;
                // Unlike the popup branch, the navigation view stays as it is after a click.
                if (listener2 != null) {
                    listener2.onItemClick(position, view, indexedItem);
                    return;
                }
                return;
        }
    }
}
