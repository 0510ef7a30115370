/*
 * Holds a toolbar layout made of a relative-layout root, a back button and a toolbar, storing the
 * three references it is given.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/** Simple toolbar with back button layout */
public final class ToolbarBinding {
  @NonNull
  public final RelativeLayout root;
  public final ImageButton backButton;
  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding(@NonNull RelativeLayout root, @NonNull ImageButton backButton,
          @NonNull Toolbar toolbar) {
    this.root = root;
    this.backButton = backButton;
    this.toolbar = toolbar;

  }

}
