/*
 * Connects PhoneLoginFragment to its layout. It assigns four fields and sends clicks on three
 * views (the clear icon, the root and the send button) through debounced listeners to
 * onViewClicked. unbind reverses all of this, and a second call throws.
 */
package com.welvidor.ivp.login.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.ivp.login.R;
import com.welvidor.ivp.login.widget.ProtocolView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PhoneLoginFragment_ViewBinding implements Unbinder {
    public PhoneLoginFragment target;

    public View clearView;
    public View rootView;
    public View sendView;

    @UiThread
    public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the layout has no view with this id, so
        // mEtAccount, mTvError and mProtocolView may be null after binding.
        target.mEtAccount = Utils.findOptionalViewAsType(source, R.id.et_login_phone_account, "field 'mEtAccount'", EditText.class);
        // The clear icon must exist because it is both the mIvClear field and a click target.
        View view = Utils.findRequiredView(source, R.id.iv_login_phone_clear, "method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_login_phone_clear, "field 'mIvClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvError = Utils.findOptionalViewAsType(source, R.id.tv_login_phone_error, "field 'mTvError'", TextView.class);
        target.mProtocolView = Utils.findOptionalViewAsType(source, R.id.protocol_login_phone, "field 'mProtocolView'", ProtocolView.class);
        View view1 = Utils.findRequiredView(source, R.id.root_phone_login, "method 'onViewClicked'");
        rootView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The verification-code button is bound only for clicks; no field holds it.
        View view2 = Utils.findRequiredView(source, R.id.btn_obtain_verification_code, "method 'onViewClicked'");
        sendView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneLoginFragment target = this.target;
        // Once target is null, a later unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAccount = null;
        target.mIvClear = null;
        target.mTvError = null;
        target.mProtocolView = null;

        // The listeners are removed before the views are dropped, so the views stop holding the
        // captured target.
        clearView.setOnClickListener(null);
        clearView = null;
        rootView.setOnClickListener(null);
        rootView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
