/*
 * Holds a linear-layout root and the private message list inside it; bind finds the list and
 * returns the binding, or throws when the list is not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chatroom.util2.ChatUtils;

import com.welvidor.natives.ivp.sdk.R;

/** Private message layout with the private message list inside */
public final class PrivateMessageBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final RecyclerView messageList;

  public PrivateMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.messageList = messageList;
  }

  /**
   * The list is found with ChatUtils.findViewByIdRecursive; view itself must be a LinearLayout,
   * because on success it is cast and any other type throws ClassCastException.
   */
  public static PrivateMessageBinding bind(@NonNull View view) {
    int id = R.id.privateMessageList;
    final RecyclerView recyclerView = (RecyclerView) ChatUtils.findViewByIdRecursive(
            id, view);

    if (recyclerView != null) {
      final LinearLayout linearLayout = (LinearLayout) view;
      final PrivateMessageBinding viewBinding = new PrivateMessageBinding(linearLayout, recyclerView);
      return viewBinding;
    }
    // A missing list ends in a NullPointerException whose message is "Missing required view with
    // ID: " followed by the resource name of privateMessageList.
    final String messageId = view.getResources().getResourceName(id);
    final String str1 = "Missing required view with ID: ";
    final String message = str1.concat(messageId);
    final NullPointerException exception = new NullPointerException(message);
    throw exception;
  }
}
