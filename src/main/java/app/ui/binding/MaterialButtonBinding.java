/*
 * Holds a constraint-layout root, an optional material button and a text view, storing the three
 * references the constructor is given.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** Button and a textview */
public final class MaterialButtonBinding {

  @NonNull
  public final ConstraintLayout root;
  @Nullable
  public final MaterialButton button;
  public final TextView textView;

  public MaterialButtonBinding(@NonNull ConstraintLayout rootView, @Nullable MaterialButton button,
          @NonNull TextView textView) {
    this.root = rootView;
    this.button = button;
    this.textView = textView;
  }

}
