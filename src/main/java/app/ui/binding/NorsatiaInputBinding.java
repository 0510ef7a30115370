/*
 * Holds a title, a NorsatiaInputView, three icons and a constraint-layout root; the constructor
 * only stores the references it is given.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView;

/** Binding with a norsatia user input view */
public final class NorsatiaInputBinding {
  @NonNull
  public final TextView title;
  @Nullable
  public final NorsatiaInputView input;
  public final ImageView iconLeft;
  public final ImageView iconCenter;
  public final ImageView iconRight;
  @NonNull
  public final ConstraintLayout root;

  public NorsatiaInputBinding(@NonNull RelativeLayout root,
          @NonNull TextView title, @NonNull NorsatiaInputView input,
          @NonNull ImageView iconLeft, @NonNull ImageView iconCenter,
          @NonNull ImageView iconRight, @NonNull ConstraintLayout outerLayout
  ) {
    this.title = title;
    this.input = input;
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    // The root field takes outerLayout, the last argument, not the RelativeLayout passed first
    // under the name root.
    this.root = outerLayout;
  }

}
