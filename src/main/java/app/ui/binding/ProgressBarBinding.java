package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Simple ViewBinding for a progress bar controlled by constraint layout */
public final class ProgressBarBinding {
   public final ProgressBar progressBar;

   public ProgressBarBinding(@NonNull ConstraintLayout rootView,
        @NonNull ProgressBar progressBar) {
      this.progressBar = progressBar;
   }

}
