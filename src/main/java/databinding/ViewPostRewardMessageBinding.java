package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.emotion.R;

/**
 * The post reward marquee (view_post_reward_message): one line of text that RenteTroMessageView
 * fills with each reward message in turn.
 */
public final class ViewPostRewardMessageBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView marqueeMessage;

  public ViewPostRewardMessageBinding(@NonNull CardView rootView, @NonNull TextView marqueeMessage) {
    this.rootView = rootView;
    this.marqueeMessage = marqueeMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostRewardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostRewardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_reward_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostRewardMessageBinding bind(@NonNull View rootView) {
    int id = R.id.marquee_message;
    TextView marqueeMessage = rootView.findViewById(id);
    if (marqueeMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewPostRewardMessageBinding((CardView) rootView, marqueeMessage);
  }
}
