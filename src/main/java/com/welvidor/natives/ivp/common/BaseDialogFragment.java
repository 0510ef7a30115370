/*
 * Base for dialog fragments that subclasses configure by overriding hooks for the layout ID,
 * window gravity, theme, cancelability and EventBus use. onCreateView removes the title, applies
 * cancel-on-outside-touch, makes the background transparent and inflates the layout when
 * getLayoutId is nonzero. onStart then sizes and places the window according to its gravity, and
 * onViewCreated runs initView, onContentViewCreated and onContentReady in that order. A loading
 * overlay is inflated into the content view on the first showLoading. The dismiss listener is told
 * of each dismissal, and EventBus registration from onCreateView is undone in onDestroyView.
 */
package com.welvidor.natives.ivp.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.ivp.core.util.ScreenUtils;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.user.UserDao;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogFragment extends DialogFragment {
    @Nullable
    public View loadingContainer;
    @Nullable
    public View loadingProgress;
    public Context context;
    @Nullable
    public View contentView;
    public boolean cancelable = true;
    public OnDialogFragmentDismissListener dismissListener;

    /**
     * Inflates the shared loading layout into the content view. For a ScrollView it uses the first
     * child instead, since a scroll view holds a single direct child. inflate with a parent
     * attaches to it and returns that parent, so loadingContainer becomes the content root rather
     * than the new layout. Nothing happens when contentView is null or not a ViewGroup.
     */
    public final void initLoadingView() {
        if (contentView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) contentView;
            if (contentView instanceof ScrollView) {
                parent = (ViewGroup) ((ScrollView) contentView).getChildAt(0);
            }
            loadingContainer = LayoutInflater.from(context).inflate(R.layout.layout_loading, parent);
            loadingProgress = loadingContainer.findViewById(R.id.loading_progress);
        }
    }

    public void setDismissListener(OnDialogFragmentDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    public int getWindowGravity() {
        return Gravity.NO_GRAVITY;
    }

    public int getUserId() {
        return UserDao.getUidOrNegative();
    }

    public void hideLoading() {
        if (loadingContainer != null) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    public void onContentReady() {
    }

    public void onContentViewCreated(View view) {
    }

    /**
     * This only takes effect if called before onCreateView, which is where
     * setCanceledOnTouchOutside reads the flag.
     */
    public void applyCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public int getThemeStyle() {
        return 0;
    }

    public void makeBackgroundTransparent() {
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Subclasses return true to be registered on the default EventBus in onCreateView.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    public void showLoading() {
        // The overlay is inflated only once; later calls just make the existing progress view
        // visible again.
        if (loadingContainer == null) {
            initLoadingView();
        }
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        // Kept for inflating the loading view and for measuring the screen width in onStart.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getThemeStyle is read only here, so later changes to it have no effect; the default of 0
        // leaves the theme choice to DialogFragment.
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeStyle());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why this
        // runs here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("onCreateView: " + cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);
        makeBackgroundTransparent();
        // With the default layout ID of 0, nothing is inflated and contentView keeps its previous
        // value, which may be null.
        if (getLayoutId() != 0) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        if (isEventBusEnabled()) {
            // The isRegistered check stops a recreated view from registering the same subscriber
            // twice, which EventBus rejects by throwing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregisters whenever the fragment is registered, whatever isEventBusEnabled
        // returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can return null, so the window is looked up only when a dialog exists.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int windowGravity = getWindowGravity();
            // NO_GRAVITY, the default, leaves the window as the theme sets it. Only BOTTOM and
            // CENTER are handled; any other gravity changes nothing.
            if (windowGravity != Gravity.NO_GRAVITY) {
                switch (windowGravity) {
                    case Gravity.BOTTOM: {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.width = ScreenUtils.getScreenWidth(context);
                        params.gravity = Gravity.BOTTOM;
                        window.setAttributes(params);
                        window.setWindowAnimations(R.style.imi_MobUserDialog_anim);
                        break;
                    }

                    case Gravity.CENTER: {
                        // The CENTER case fills the screen width and the parent height, and lays
                        // the window out behind the status bar.
                        window.setLayout(ScreenUtils.getScreenWidth(context), WindowManager.LayoutParams.MATCH_PARENT);
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        break;
                    }

                    default: {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        onContentViewCreated(view);
        onContentReady();
    }

    public void initView() {
    }

    public interface OnDialogFragmentDismissListener {
        void onDismiss();
    }
}
