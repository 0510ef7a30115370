package app.ui;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.activity_simple_live. SimpleLiveActivity looks each one up and
 * builds this holder itself.
 */
public final class SimpleLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final MaterialButton closeGuestMode;

  @NonNull
  public final Group guestModeGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PlayerView videoView;

  public SimpleLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomBg,
      @NonNull MaterialButton closeGuestMode, @NonNull Group guestModeGroup,
      @NonNull Toolbar toolbar, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.closeGuestMode = closeGuestMode;
    this.guestModeGroup = guestModeGroup;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
