package zf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Binding for view_profile_info_item (ProfileInfoItem): a label, its detail text and the divider
 * line under them.
 */
public final class ViewProfileInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View infoBottomLine;

  @NonNull
  public final TextView infoDetail;

  @NonNull
  public final TextView infoTitle;

  private ViewProfileInfoItemBinding(@NonNull LinearLayout rootView, @NonNull View infoBottomLine,
      @NonNull TextView infoDetail, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoBottomLine = infoBottomLine;
    this.infoDetail = infoDetail;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_bottom_line;
      View infoBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomLine == null) {
        break missingId;
      }
      id = R.id.info_detail;
      TextView infoDetail = ViewBindings.findChildViewById(rootView, id);
      if (infoDetail == null) {
        break missingId;
      }
      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }
      return new ViewProfileInfoItemBinding((LinearLayout) rootView, infoBottomLine, infoDetail,
          infoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
