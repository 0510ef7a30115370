/*
 * Lets the user type feedback and send it from an action-bar item, with the submit state held in a
 * lazily resolved FeedbackViewModel. The constructor builds a ViewModelLazy from the activity's
 * store, its default factory and its default creation extras. onCreate hooks up the copy button
 * and subscribes to three LiveData streams: a true submitted value finishes the activity, loading
 * toggles the progress view, and each toast value is shown.
 */
package com.welvidor.natives.ivp.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.welvidor.ivp.core.UiText;
import com.welvidor.natives.ivp.R;

import dagger.hilt.android.AndroidEntryPoint;

import com.welvidor.natives.ivp.setting.FeedbackViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.welvidor.natives.ivp.databinding.ActivityFeedbackBinding;

import app.ui2.ToastUtils;

@AndroidEntryPoint
public final class FeedbackActivity extends Hilt_FeedbackActivity {

    @NotNull
    public final Lazy viewModel;

    public ActivityFeedbackBinding feedbackBinding;

    /**
     * Nothing is fetched here; the store, factory and extras are only read when viewModel is first
     * resolved through getViewModel.
     */
    public FeedbackActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class),
            new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
    }

    /**
     * Each observer uses this activity as lifecycle owner, so LiveData stops calling it once the
     * activity is destroyed.
     */
    private final void addObserver() {
        FeedbackActivity activity = this;
        LiveData feedbackSent = getViewModel().getSubmitted();
        Function1<Boolean, Unit> onSent = sent -> closeOnSuccess(activity, sent);
        feedbackSent.observe(this, new FunctionObserver(onSent));
        LiveData loading = getViewModel().getLoading();
        Function1<Boolean, Unit> onLoading = visible -> setLoadingVisible(activity, visible);
        loading.observe(this, new FunctionObserver(onLoading));
        LiveData toast = getViewModel().getToast();
        Function1<UiText, Unit> onToast = message -> showToast(activity, message);
        toast.observe(this, new FunctionObserver(onToast));
    }

    /**
     * areEqual accepts null, so a null or false value leaves the activity open.
     */
    public static final Unit closeOnSuccess(FeedbackActivity activity, Boolean success) {
        if (Intrinsics.areEqual(success, Boolean.TRUE)) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * visible is unboxed, so a null loading value throws; true shows the progress view and false
     * removes it from layout.
     */
    public static final Unit setLoadingVisible(FeedbackActivity activity, Boolean visible) {
        View loadingProgress = activity.feedbackBinding.loadingProgress;
        loadingProgress.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public static final Unit showToast(FeedbackActivity activity, UiText message) {
        ToastUtils.show(message.asString(activity));
        return Unit.INSTANCE;
    }

    /**
     * Copies the R.string.service_qq text as an unlabeled plain-text clip and confirms with a
     * fixed toast; if the clipboard service is unavailable, neither happens.
     */
    public static final void copyServiceQq(FeedbackActivity activity, View view) {
        Object systemService = activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager clipboard = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, activity.getString(R.string.service_qq)));
            ToastUtils.show("客服QQ号已复制到剪贴板");
        }
    }

    public final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) viewModel.getValue();
    }

    /**
     * The input text is passed exactly as typed, without trimming.
     */
    public final void sendFeedback() {
        getViewModel().commit(feedbackBinding.etInput.getText().toString());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackActivity activity = this;
        // The copy button gets its listener here, after feedbackBinding has been set.
        feedbackBinding.copyQq.setOnClickListener(view -> copyServiceQq(activity, view));
        addObserver();
    }

    @Override
    public boolean onCreateOptionsMenu(@NotNull Menu menu) {
        getMenuInflater().inflate(R.menu.send_actionbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Only the send item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_send) {
            sendFeedback();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * feedbackBinding is assigned here, and onCreate relies on it being set before it attaches
     * listeners.
     */
    @Override
    public void setContentViewByBinding() {
        feedbackBinding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(feedbackBinding.getRoot());
    }
}
