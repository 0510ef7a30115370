/*
 * Tells a GridLayoutManager how many spans each adapter position takes, based on the item at that
 * position in the adapter's current list.
 */
package app.decoration.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel;

public final class DecorationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DecorationListAdapter adapter;

    public DecorationSpanSizeLookup(DecorationListAdapter decorationListAdapter) {
        this.adapter = decorationListAdapter;
    }

    @Override
    public final int getSpanSize(int i) {
        // A Decoration item takes one span and any other item takes three, so in a three-span grid
        // a non-Decoration item fills a whole row.
        return this.adapter.getCurrentList().get(i) instanceof DecorationUIModel.Decoration ? 1 : 3;
    }
}
