/*
 * Holds a constraint-layout root with a progress bar and a web view, storing the three references
 * the constructor is given.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Progress and webview in a constraint layout
 */
public final class WebViewBinding {
   @NonNull
  public final ConstraintLayout root;
   @NonNull
  public final ProgressBar progressBar;
   @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
        @NonNull WebView webView) {
     this.root = rootView;
      this.progressBar = progressBar;
      this.webView = webView;
  }

}
