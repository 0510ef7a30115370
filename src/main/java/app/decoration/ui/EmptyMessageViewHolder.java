/*
 * Holds the empty-state row's view and caches its empty_message TextView once at construction, so
 * callers can set the message without another lookup.
 */
package app.decoration.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.natives.emotion.R;

public final class EmptyMessageViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TextView messageView;

    public EmptyMessageViewHolder(View view) {
        super(view);
        this.messageView = (TextView) view.findViewById(R.id.empty_message);
    }
}
