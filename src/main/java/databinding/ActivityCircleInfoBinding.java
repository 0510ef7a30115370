package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;

/**
 * Holds the views of R.layout.activity_circle_info: the exposure progress and the award entries.
 */
public final class ActivityCircleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar circleLevelProgress;

  @NonNull
  public final TextView circleCurrentValue;

  @NonNull
  public final View circleAwardBg;

  @NonNull
  public final View circleAwardHighlight;

  @NonNull
  public final View circleAwardGift;

  @NonNull
  public final View circleAwardCustomization;

  private ActivityCircleInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar circleLevelProgress, @NonNull TextView circleCurrentValue, @NonNull View circleAwardBg, @NonNull View circleAwardHighlight, @NonNull View circleAwardGift, @NonNull View circleAwardCustomization) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.circleLevelProgress = circleLevelProgress;
    this.circleCurrentValue = circleCurrentValue;
    this.circleAwardBg = circleAwardBg;
    this.circleAwardHighlight = circleAwardHighlight;
    this.circleAwardGift = circleAwardGift;
    this.circleAwardCustomization = circleAwardCustomization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A view missing from the layout throws NullPointerException naming its id. */
  @NonNull
  public static ActivityCircleInfoBinding bind(@NonNull View rootView) {
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    ProgressBar circleLevelProgress = ViewBindings.findChildViewById(rootView, R.id.circle_level_progress);
    if (circleLevelProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circle_level_progress));
    }
    TextView circleCurrentValue = ViewBindings.findChildViewById(rootView, R.id.circle_current_value);
    if (circleCurrentValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circle_current_value));
    }
    View circleAwardBg = ViewBindings.findChildViewById(rootView, R.id.circle_award_bg);
    if (circleAwardBg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circle_award_bg));
    }
    View circleAwardHighlight = ViewBindings.findChildViewById(rootView, R.id.circle_award_highlight);
    if (circleAwardHighlight == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circle_award_highlight));
    }
    View circleAwardGift = ViewBindings.findChildViewById(rootView, R.id.circle_award_gift);
    if (circleAwardGift == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circle_award_gift));
    }
    View circleAwardCustomization = ViewBindings.findChildViewById(rootView, R.id.circle_award_customization);
    if (circleAwardCustomization == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circle_award_customization));
    }
    return new ActivityCircleInfoBinding((LinearLayout) rootView, toolbar, circleLevelProgress, circleCurrentValue, circleAwardBg, circleAwardHighlight, circleAwardGift, circleAwardCustomization);
  }
}
