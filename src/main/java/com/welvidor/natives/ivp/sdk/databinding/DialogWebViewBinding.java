/*
 * Binds the web view dialog layout, giving typed access to its ConstraintLayout root, a
 * ProgressBar and a WebView. inflate builds the layout and passes its root to bind. bind finds the
 * two children by id, throws if either is absent, and otherwise stores them through the
 * constructor.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * @see com.welvidor.natives.ivp.sdk.R.layout.dialog_web_view
 */
public final class DialogWebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WebView webView;

    /**
     * loadingProgress becomes progress and webViewPanel becomes webView. The order matches the
     * call in bind.
     */
    public DialogWebViewBinding(@NonNull ConstraintLayout root,
            @NonNull ProgressBar loadingProgress, @NonNull WebView webViewPanel) {
        this.root = root;
        this.progress = loadingProgress;
        this.webView = webViewPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-specific layout params.
        // A true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // loading_progress is checked before webView_panel, so if both are missing only
            // loading_progress is named.
            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.webView_panel;
            WebView webViewPanel = ViewBindings.findChildViewById(rootView, id);
            if (webViewPanel == null) {
                break missingId;
            }

            // Both lookups succeeded here. The cast needs the root to be an androidx
            // ConstraintLayout.
            return new DialogWebViewBinding((ConstraintLayout) rootView, loadingProgress,
                    webViewPanel);
        }
        // Looks up the readable resource name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
