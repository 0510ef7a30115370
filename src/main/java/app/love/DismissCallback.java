/*
 * Callback that LoveRenewDialog's kind 0 click runs just before the dialog dismisses itself.
 */
package app.love;

public interface DismissCallback {
  void onDismissRequested();
}
