/*
 * Holds a list entry row and caches its entry_text TextView once at construction; bind fills the
 * text for each entry and attaches the tap handler to the whole row.
 */
package app.decoration.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.emotion.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntryViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TextView entryText;

    public EntryViewHolder(View view) {
        super(view);
        this.entryText = (TextView) view.findViewById(R.id.entry_text);
    }

    /** Shows the entry's title; a tap on the row runs onClick. */
    public final void bind(EntryModel model, Function0<Unit> onClick) {
        entryText.setText(model.getTitle());
        // setOnClickListener replaces any earlier listener, so a recycled row runs only the
        // onClick from its latest bind.
        itemView.setOnClickListener(v -> onClick.invoke());
    }
}
