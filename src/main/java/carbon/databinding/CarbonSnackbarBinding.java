/*
 * Binds the carbon_snackbar layout, which is inflated straight into a required parent. That parent
 * becomes the binding's root, and bind finds the action button and message text beneath it by ID.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.Button;
import carbon.widget.TextView;

public final class CarbonSnackbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageText;

  public CarbonSnackbarBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory here because the layout is only inflated into it. A null parent is
    // rejected with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why bind must search
    // from parent, and why the binding's root is the parent rather than the inflated result.
    inflater.inflate(R.layout.carbon_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CarbonSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carbon_actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.carbon_messageText;
      TextView messageText = rootView.findViewById(id);
      // If the button is present but the message text is not, id has already moved on, so the
      // message names carbon_messageText.
      if (messageText == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View passed to bind becomes the root.
      return new CarbonSnackbarBinding(rootView, actionButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
