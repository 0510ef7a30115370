package app.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a row's nested list and the item it scrolls to. After the scroll, prePosition is set to
 * position again, since a reused holder would otherwise keep the scrolled-away value.
 */
public class NestedListHolder {
    public RecyclerView recyclerView;
    public int position;
    public int prePosition;
}
