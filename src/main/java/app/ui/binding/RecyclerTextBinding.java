/*
 * Holds a recycler view and a text view; the constructor stores only those two and does not keep
 * the root it is given.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Simple RecyclerView layout */
public final class RecyclerTextBinding {

  public final RecyclerView recyclerView;
  @NonNull
  public final TextView textView;

  public RecyclerTextBinding(@NonNull ViewGroup root, RecyclerView recyclerView,
          @NonNull TextView textView) {
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

}
