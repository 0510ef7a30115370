/*
 * Holds two text views. Both constructors only store them; the first allows firstText to be null
 * and takes no root.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Two Textviews */
public final class TextPairBinding {
   public final TextView firstText;
   public final TextView secondText;

   public TextPairBinding(@Nullable TextView firstText, @NonNull TextView secondText) {
      this.firstText = firstText;
      this.secondText = secondText;
   }

   public TextPairBinding(@NonNull ConstraintLayout root, @NonNull TextView firstText,
        @NonNull TextView secondText) {
      this.firstText = firstText;
      this.secondText = secondText;
   }
}
