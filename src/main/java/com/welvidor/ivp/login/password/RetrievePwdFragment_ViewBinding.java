/*
 * Connects RetrievePwdFragment to the views in its layout: it looks up each view in the source
 * view, assigns it to the matching fragment field and routes four clickable views through
 * debounced listeners to onViewClicked. The constructor does all of the binding at once, and
 * unbind undoes it. The target field also serves as a marker, so a second call to unbind throws.
 */
package com.welvidor.ivp.login.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.ivp.login.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetrievePwdFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    public RetrievePwdFragment target;

    /**
     * These four views are kept only so that unbind can remove their click listeners.
     */
    public View clearView;
    public View switcherView;
    public View sendView;
    public View rootView;

    @UiThread
    public RetrievePwdFragment_ViewBinding(final RetrievePwdFragment target, View source) {
        this.target = target;

        // A required lookup fails if the id is missing or the view has the wrong type, and the
        // quoted description names the field in the error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_pwd_title, "field 'mTvTitle'", TextView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_retrieve_pwd_account, "field 'mEtAccount'", EditText.class);
        target.mTvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_pwd_phone_error, "field 'mTvPhoneError'", TextView.class);
        // The view is fetched once and then cast, because the same view is both a field and a
        // click target.
        View view = Utils.findRequiredView(source, R.id.iv_retrieve_pwd_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
        target.mIvPhoneClear = Utils.castView(view, R.id.iv_retrieve_pwd_clear, "field 'mIvPhoneClear'", ImageView.class);
        clearView = view;
        // Each clickable view gets a DebouncingOnClickListener, and all of them forward to the same
        // onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_retrieve_pwd_password, "field 'mEtPassword'", EditText.class);
        target.mTvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_pwd_password_error, "field 'mTvPasswordError'", TextView.class);
        // The password switcher is bound the same way: onViewClicked routes it to
        // togglePasswordVisibility.
        View view1 = Utils.findRequiredView(source, R.id.iv_retrieve_pwd_switcher, "field 'mIvPwdSwitcher' and method 'onViewClicked'");
        target.mIvPwdSwitcher = Utils.castView(view1, R.id.iv_retrieve_pwd_switcher, "field 'mIvPwdSwitcher'", ImageView.class);
        switcherView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A click on the send button reaches attemptRetrieve through onViewClicked.
        View view2 = Utils.findRequiredView(source, R.id.btn_retrieve_pwd_send, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = Utils.castView(view2, R.id.btn_retrieve_pwd_send, "field 'mBtnSend'", Button.class);
        sendView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_pwd_service, "field 'mTvService'", TextView.class);
        // The root view is bound only for clicks and gets no field; a tap on it hides the
        // keyboard.
        View view3 = Utils.findRequiredView(source, R.id.root_retrieve_pwd, "method 'onViewClicked'");
        rootView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so its fields can still be nulled after the
        // marker has been cleared.
        RetrievePwdFragment target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvTitle = null;
        target.mEtAccount = null;
        target.mTvPhoneError = null;
        target.mIvPhoneClear = null;
        target.mEtPassword = null;
        target.mTvPasswordError = null;
        target.mIvPwdSwitcher = null;
        target.mBtnSend = null;
        target.mTvService = null;

        // The listeners capture the target, so they are removed before the view references are
        // dropped.
        clearView.setOnClickListener(null);
        clearView = null;
        switcherView.setOnClickListener(null);
        switcherView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
