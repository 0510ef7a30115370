/*
 * Inflates the mall web page layout and collects its back button, progress web view and toolbar,
 * which the constructor stores together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.chatroom.util2.ChatUtils;

import com.welvidor.natives.ivp.common.widget.ProgressWebView;
import com.welvidor.natives.ivp.sdk.R;

/** Progress and webview in a constraint layout with toolbar and back button */
public final class ProgressWebViewBinding {
   public final ConstraintLayout rootLayout;
   public final ImageButton backButton;
   public final ProgressWebView progressWebView;
   public final Toolbar toolbar;

   public ProgressWebViewBinding(ConstraintLayout rootLayout, ImageButton backButton,
        ProgressWebView progressWebView, Toolbar toolbar) {
      this.rootLayout = rootLayout;
      this.backButton = backButton;
      this.progressWebView = progressWebView;
      this.toolbar = toolbar;
   }


   /**
    * Inflates with no parent, so the root is returned detached and without parent layout params.
    */
   public static ProgressWebViewBinding inflate(LayoutInflater inflater) {
      final View view = inflater.inflate(R.layout.ivp_common_mall_webview, null, false);
      // id always holds the id being looked up, so on failure it names the first view not found.
      // If the back button is found but the web view is not, id is R.id.pbWebView when the
      // exception is built, and the toolbar is never searched.
      int id = R.id.nav_back;
      final ImageButton imageButton = (ImageButton) ChatUtils.findViewByIdRecursive(id, view);
      if (imageButton != null) {
         id = R.id.pbWebView;
         final ProgressWebView progressWebView = (ProgressWebView) ChatUtils.findViewByIdRecursive(id, view);
         if (progressWebView != null) {
            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) ChatUtils.findViewByIdRecursive(id, view);
            if (toolbar != null) {
               // The inflated root must be a ConstraintLayout; this cast runs only after all three
               // views are found.
               final ConstraintLayout constraintLayout = (ConstraintLayout) view;
               final ProgressWebViewBinding viewBinding = new ProgressWebViewBinding(constraintLayout, imageButton, progressWebView, toolbar);
               return viewBinding;
            }
         }
      }
      // Every path where a view is missing ends here with a NullPointerException naming that id's
      // resource.
      final String missingId = view.getResources().getResourceName(id);
      final String str0 = "Missing required view with ID: ";
      final NullPointerException nullPointerException = new NullPointerException(str0.concat(missingId));
      throw nullPointerException;
   }

}
