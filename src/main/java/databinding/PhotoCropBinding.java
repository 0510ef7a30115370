package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

/**
 * Holds the views of R.layout.photo_crop: the toolbar, the container of the crop fragment, the done button, the AI-generated tag and the loading cover.
 */
public final class PhotoCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout cropFragmentContainer;

  @NonNull
  public final MaterialButton cropDone;

  @NonNull
  public final AigcTag aigcTagLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  private PhotoCropBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout cropFragmentContainer, @NonNull MaterialButton cropDone, @NonNull AigcTag aigcTagLayout, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cropFragmentContainer = cropFragmentContainer;
    this.cropDone = cropDone;
    this.aigcTagLayout = aigcTagLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A view missing from the layout throws NullPointerException naming its id. */
  @NonNull
  public static PhotoCropBinding bind(@NonNull View rootView) {
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    FrameLayout cropFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.crop_fragment_container);
    if (cropFragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.crop_fragment_container));
    }
    MaterialButton cropDone = ViewBindings.findChildViewById(rootView, R.id.crop_done);
    if (cropDone == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.crop_done));
    }
    View aigcTagView = ViewBindings.findChildViewById(rootView, R.id.aigc_tag_layout);
    if (aigcTagView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aigc_tag_layout));
    }
    FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, R.id.loading_layout);
    if (loadingLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_layout));
    }
    AigcTag aigcTagLayout = new AigcTag((TextView) aigcTagView);
    return new PhotoCropBinding((ConstraintLayout) rootView, toolbar, cropFragmentContainer, cropDone, aigcTagLayout, loadingLayout);
  }

  /** The included tag that marks an AI-generated photo. */
  public static final class AigcTag implements ViewBinding {
    @NonNull
    private final TextView rootView;

    AigcTag(@NonNull TextView rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }
  }
}
