package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.rongim.R;

/**
 * Holds the views of R.layout.fragment_conversation_list_container: the title bar with the contact
 * and host-rank buttons above the conversation list's container. The layout binds no expression,
 * so there is nothing to execute.
 */
public final class FragmentConversationListContainerBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final ImageView contactButton;

  @NonNull
  public final ImageView rankForHost;

  private FragmentConversationListContainerBinding(@NonNull View root, @NonNull View titleBar,
      @NonNull ImageView contactButton, @NonNull ImageView rankForHost) {
    super((Object) null, root, 0);
    this.titleBar = titleBar;
    this.contactButton = contactButton;
    this.rankForHost = rankForHost;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @NonNull
  public static FragmentConversationListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A view missing from the layout throws NullPointerException naming its id. */
  @NonNull
  public static FragmentConversationListContainerBinding bind(@NonNull View rootView) {
    View titleBar = require(rootView, R.id.title_bar);
    ImageView contactButton = require(rootView, R.id.contact);
    ImageView rankForHost = require(rootView, R.id.rank_for_host);
    return new FragmentConversationListContainerBinding(rootView, titleBar, contactButton,
        rankForHost);
  }

  private static <T extends View> T require(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
