/*
 * Shows the agreement row, a checkbox plus a text of protocol links, and copies every checkbox
 * change into the injected PrivacyStatusManager. The two shorter constructors chain into the
 * three-argument one, so initView() runs once per instance, after the superclass constructor has
 * done the injection. Callers read the box with isChecked() or tick it with check().
 */
package com.welvidor.ivp.login.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.welvidor.ivp.login.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.jvm.JvmOverloads;

import com.welvidor.ivp.core.util.HitAreaHelper;

import com.welvidor.ivp.login.IvpProtocolKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.welvidor.ivp.login.util.PrivacyStatusManager;

/**
 * 自定义协议内容
 */
@AndroidEntryPoint
public final class ProtocolView extends Hilt_ProtocolView implements DefaultLifecycleObserver {

    /**
     * Set by the superclass constructor's inject() before initView() registers the listener that
     * uses it.
     */
    @Inject
    public PrivacyStatusManager privacyStatusManager;

    public TextView tvProtocol;
    public CheckBox checkBox;

    @JvmOverloads
    public ProtocolView(@NotNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public ProtocolView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public ProtocolView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With a non-null root, inflate attaches the layout into this view and returns this view
        // itself, so the lookups below search this view's children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_protocol, this);
        tvProtocol = rootView.findViewById(R.id.tv_login_protocol);
        checkBox = rootView.findViewById(R.id.cb_login_protocol);

        // The listener fires only when the state really changes, so setChecked(true) on a box that
        // is already ticked does not call setAgreed again.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> getPrivacyStatusManager().setAgreed((isChecked)));
        HitAreaHelper viewUtils = HitAreaHelper.INSTANCE;
        viewUtils.expandHitArea(checkBox, 20);

        int color = ContextCompat.getColor(getContext(), com.welvidor.natives.ivp.resource.R.color.cyan);

        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已阅读并同意");
        IvpProtocolKt.appendProtocolLinks(spannableStringBuilder, getContext(), color);
        // The prefix goes first and the links are appended after it. LinkMovementMethod is what
        // lets clickable spans in the text react to taps.
        tvProtocol.setText(new SpannedString(spannableStringBuilder));
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads the checkbox itself, not the value stored in the manager.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @NotNull
    public final PrivacyStatusManager getPrivacyStatusManager() {
        return privacyStatusManager;
    }

    public final void setPrivacyStatusManager(@NotNull PrivacyStatusManager privacyStatusManager) {
        this.privacyStatusManager = privacyStatusManager;
    }

    /**
     * 同意协议
     */
    public void check() {
        checkBox.setChecked(true);
    }
}
