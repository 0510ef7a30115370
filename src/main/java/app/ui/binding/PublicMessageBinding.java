/*
 * Binds a public message layout whose root is a fading-edge layout holding a scroll button and the
 * public message list. bind looks for both views in turn and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chatroom.util2.ChatUtils;

import com.welvidor.ivp.core.widget.FadingEdgeLayout;
import com.welvidor.natives.ivp.sdk.R;

/** Public message layout, a fading edge view with a scroller button and public messages inside */
public final class PublicMessageBinding {
  /**
   * bind gives fadingRoot and fadingContainer the same object, the view that was passed to it.
   */
  @NonNull
  public final FadingEdgeLayout fadingRoot;
  @NonNull
  public final Button scrollerButton;
  @NonNull
  public final FadingEdgeLayout fadingContainer;
  @NonNull
  public final RecyclerView publicMessageList;

  public PublicMessageBinding(@NonNull FadingEdgeLayout fadingRootView, @NonNull Button scrollerButton,
          @NonNull FadingEdgeLayout fadingContainer, @NonNull RecyclerView publicMessageList) {
    this.fadingRoot = fadingRootView;
    this.scrollerButton = scrollerButton;
    this.fadingContainer = fadingContainer;
    this.publicMessageList = publicMessageList;
  }

  @NonNull
  public FadingEdgeLayout getRoot() {
    return fadingRoot;
  }

  public static PublicMessageBinding bind(@NonNull View view) {
    int id = R.id.btn_public_message_scroller;
    final Button button = (Button) ChatUtils.findViewByIdRecursive(
            id, view);
    // view is cast to FadingEdgeLayout only after the button is found, so a missing button is
    // reported before any wrong root type.
    if (button != null) {
       final FadingEdgeLayout fel = (FadingEdgeLayout) view;
       // id moves forward before each lookup, so the error below names the view not found: the
       // button first, then the list.
       id = R.id.publicMessageList;
       final RecyclerView publicMessageList = (RecyclerView) ChatUtils.findViewByIdRecursive(id, view);
       if (publicMessageList != null) {
          final PublicMessageBinding viewBinding = new PublicMessageBinding(fel, button, fel, publicMessageList);
          return viewBinding;
       }
    }
    final String messageId = view.getResources().getResourceName(id);
    final String str1 = "Missing required view with ID: ";
    final String message = str1.concat(messageId);
    final NullPointerException exception = new NullPointerException(message);
    throw exception;
  }
}
