/*
 * Holds the views of a layout made of a constraint layout, a recycler view, an optional button and
 * an optional extra view; the constructors only store the references they are given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;

/** Button and recyclerview layout */
public final class ButtonRecyclerBinding {

  @Nullable
  public final Button button;
  @NonNull
  public final ConstraintLayout layout;
  @NonNull
  public final RecyclerView recyclerView;
  @Nullable
  public final View view;

  public ButtonRecyclerBinding(@NonNull FrameLayout root, @Nullable Button button, @NonNull ConstraintLayout layout,
          @NonNull RecyclerView recyclerView, @Nullable View view) {
    this.button = button;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  /**
   * Takes the same values as the constructor above, but with view before recyclerView, so callers
   * choose an overload by the types of the last two arguments.
   */
  public ButtonRecyclerBinding(@NonNull FrameLayout root, @Nullable Button button, @NonNull ConstraintLayout layout,
          @Nullable View view, @NonNull RecyclerView recyclerView) {
    this.button = button;
    this.layout = layout;
    this.view = view;
    this.recyclerView = recyclerView;
  }

}
