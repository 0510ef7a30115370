/*
 * Base for RxFragment screens. A subclass supplies getLayoutId and overrides hooks, while this
 * class inflates the root view and may register it on EventBus. On view creation it calls
 * onContentReady, initView, initView(view), initViews, setupListeners, initData,
 * onContentViewCreated and afterViewCreated in that order. A loading overlay is inflated into the
 * root view on the first showLoading and dropped with the view in onDestroyView, so a recreated
 * view gets a fresh overlay. Helpers read the current user from UserDao and show or hide the
 * keyboard.
 */
package com.welvidor.natives.ivp.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.welvidor.ivp.core.data.User;
import com.welvidor.natives.ivp.common.util.KeyboardUtil;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.user.UserDao;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment {

    /**
     * Being static, it holds the simple class name of whichever fragment attached most recently,
     * shared by all instances.
     */
    public static String simpleName;
    @Nullable
    public View loadingContainer;
    @Nullable
    public View loadingProgress;
    public View rootView;
    public Context context;

    /**
     * Becomes true in onViewCreated, and nothing in this class sets it back to false.
     */
    public boolean viewCreated;

    /**
     * A ScrollView's first child serves as the parent. Because inflate attaches the layout,
     * loadingContainer is that parent and not the new layout.
     */
    private void initLoadingView() {
        if (rootView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) rootView;
            if (rootView instanceof ScrollView) {
                parent = (ViewGroup) ((ScrollView) rootView).getChildAt(0);
            }
            loadingContainer = LayoutInflater.from(context).inflate(R.layout.layout_loading, parent);
            loadingProgress = loadingContainer.findViewById(R.id.loading_progress);
        }
    }

    public void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public int getUserId() {
        return UserDao.getUidOrNegative();
    }

    public User getUser() {
        return UserDao.getUser();
    }

    public void hideKeyboard(View target) {
        KeyboardUtil.hideKeyboard(target);
    }

    public void hideLoading() {
        if (loadingContainer != null) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    public void onContentReady() {
    }

    public void afterViewCreated() {
    }

    public void onContentViewCreated(View view) {
    }

    /**
     * Only an ID above zero counts, so zero and negative IDs give false.
     */
    public boolean isLoggedIn() {
        return getUserId() > 0;
    }

    /**
     * Returns false for null and for the empty string; a string of spaces still counts as valid.
     */
    public boolean isValidText(String text) {
        return !TextUtils.isEmpty(text);
    }

    public void onRootViewReady() {
    }

    public void showKeyboard(EditText target) {
        KeyboardUtil.showKeyboard(target);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public void showLoading() {
        if (loadingContainer == null) {
            initLoadingView();
        }
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        simpleName = this.getClass().getSimpleName();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // getLayoutId is abstract, so every subclass must name a real layout. It is inflated
        // without attaching because the fragment manager adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        if (isEventBusEnabled()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        onRootViewReady();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these makes the next showLoading on a new view inflate the overlay into the new
        // root, instead of touching views that belong to the old one.
        loadingContainer = null;
        loadingProgress = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        onContentReady();
        initView();
        initView(view);
        initViews(view);
        setupListeners();
        initData();
        onContentViewCreated(view);
        afterViewCreated();
    }

    public void initView() {
    }

    /** Finds the subclass's views in the inflated layout, before its listeners are set. */
    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void setupListeners() {
    }

    /** Starts the subclass's first load once its views are ready. */
    public void initData() {
    }
}
