/*
 * Runs a password-retrieval screen that collects a phone number and a password of 6 to 12
 * characters and then asks the view model to request a code for that number. The text watchers
 * keep the phoneValid and passwordValid flags current and drive the send button's activated look.
 * Clicks on the send button run the same checks again on the trimmed input before calling the view
 * model. When the view model's retrieve result arrives with data, the stored account and password
 * go to the hosting LoginActivity. The view fields are assigned and cleared by
 * RetrievePwdFragment_ViewBinding.
 */
package com.welvidor.ivp.login.password;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.ivp.login.BaseLoginViewModel;
import com.welvidor.ivp.login.R;
import com.welvidor.ivp.login.login.LoginActivity;

import dagger.hilt.android.AndroidEntryPoint;

import base.BaseFragment;

import data.Resource;

import com.welvidor.natives.ivp.common.util.KeyboardUtil;

import com.welvidor.natives.ivp.common.util.AccountValidationUtil;

import app.ui2.ToastUtils;

@AndroidEntryPoint
@Deprecated
public class RetrievePwdFragment extends BaseFragment {

    @BindView(7098)
    public Toolbar mToolbar;
    @BindView(7405)
    public TextView mTvTitle;
    @BindView(5769)
    public EditText mEtAccount;
    @BindView(7403)
    public TextView mTvPhoneError;
    @BindView(6198)
    public ImageView mIvPhoneClear;
    @BindView(5770)
    public EditText mEtPassword;
    @BindView(7402)
    public TextView mTvPasswordError;
    @BindView(6199)
    public ImageView mIvPwdSwitcher;
    @BindView(5522)
    public Button mBtnSend;
    @BindView(7404)
    public TextView mTvService;

    /**
     * Assigned in onViewCreated; observeResult and attemptRetrieve both read it.
     */
    public BaseLoginViewModel viewModel;

    /**
     * Only the text watchers write these flags, and updateSendButton activates the button only
     * when both are true.
     */
    public boolean phoneValid;
    public boolean passwordValid;
    public boolean passwordVisible;
    /**
     * attemptRetrieve stores the trimmed input here so that onRetrieveResult can pass it on once
     * the result comes back later.
     */
    public String account;
    public String password;

    public static RetrievePwdFragment newInstance() {
        return new RetrievePwdFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retrieve_pwd;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The ViewModelProvider is scoped to this fragment, so repeated lookups return the same
        // view model for as long as the fragment lives.
        viewModel = new ViewModelProvider(this).get(BaseLoginViewModel.class);
        setupToolbar();
        // The service_qq string is filled into the contact_service format; the long-click handler
        // copies that same string.
        mTvService.setText(getString(R.string.contact_service, getString(R.string.service_qq)));
        showKeyboard(mEtAccount);
    }

    @Override
    public void onInit() {
        // setActivated only changes how the button looks and does not block clicks, which is why
        // attemptRetrieve checks the input again.
        mBtnSend.setActivated(false);
        addInputWatchers();
        mTvService.setOnLongClickListener(this::copyServiceQq);
        observeResult();
    }

    /**
     * Returns false while no activity is attached, so the long click is left unhandled; otherwise
     * it returns true even when the clipboard service is null.
     */
    private boolean copyServiceQq(View view) {
        if (getActivity() == null) {
            return false;
        }
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText(null, getString(R.string.service_qq)));
            ToastUtils.show("已复制到剪贴板");
        }
        return true;
    }

    /**
     * 校验手机号和密码，通过后请求找回密码.
     */
    public final void attemptRetrieve() {
        // Both values are trimmed, so a password typed as " abcdef " counts as 6 characters here.
        account = mEtAccount.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        // The phone number is checked first; a failure shows only the phone error, moves focus to
        // that field and stops before the password check.
        if (!AccountValidationUtil.instance.isPhoneNumber(account)) {
            mTvPhoneError.setText(R.string.imi_need_correct_num);
            mEtAccount.requestFocus();
            return;
        }
        // The bounds are inclusive: lengths 5 and 13 are rejected, while 6 and 12 are accepted.
        if (password.length() < 6 || password.length() > 12) {
            mTvPasswordError.setText(R.string.imi_input_correct_pwd_hint);
            mEtPassword.requestFocus();
            return;
        }

        // This line runs only when both checks pass; the outcome comes back through the retrieve
        // result observed in observeResult.
        viewModel.requestCode(-1, account);
    }

    public final void observeResult() {
        // The fragment is the lifecycle owner, so results are delivered only while it is active.
        viewModel.getRetrieveResult().observe(this, this::onRetrieveResult);
    }

    private void onRetrieveResult(Resource result) {
        // A result with null data does nothing, so the host activity is called only on success.
        if (result.getData() != null && getActivity() != null) {
            ((LoginActivity) getActivity()).onRetrieveCodeSent(account, password);
        }
    }

    public final void addInputWatchers() {
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error shown earlier; validity is computed on the text as
                // typed, because trimming happens only in attemptRetrieve.
                mTvPhoneError.setText("");
                phoneValid = AccountValidationUtil.instance.isPhoneNumber(s.toString());
                updateSendButton();
                // The clear icon is visible only while the account field holds text.
                mIvPhoneClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvPasswordError.setText("");
                // For example, 6 characters give true and 13 give false, which matches the range
                // in attemptRetrieve.
                passwordValid = (s.length() >= 6 && s.length() <= 12);
                updateSendButton();
            }
        });
    }

    public final void setupToolbar() {
        com.gyf.immersionbar.ImmersionBar.with(this).M2(mToolbar).P0();
        // Set behavior of Navigation button
        mToolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        // Back presses reach the host only when it is a LoginActivity; with any other host the tap
        // does nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onRetrieveBack();
        }
    }

    public final void updateSendButton() {
        mBtnSend.setActivated(phoneValid && passwordValid);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard is hidden every time the fragment stops, whichever field had focus.
        KeyboardUtil.hideKeyboard(mEtAccount);
    }

    @OnClick({R.id.root_retrieve_pwd, R.id.iv_retrieve_pwd_clear, R.id.iv_retrieve_pwd_switcher, R.id.btn_retrieve_pwd_send})
    public void onViewClicked(View view) {
        // One handler serves the four ids bound in the ViewBinding class and branches on the id of
        // the clicked view.
        int id = view.getId();
        if (id == R.id.root_retrieve_pwd) {
            hideKeyboard(mEtAccount);
        } else if (id == R.id.iv_retrieve_pwd_clear) {
            // Clearing the text fires the account watcher, which recomputes phoneValid, hides the
            // clear icon and updates the send button.
            mEtAccount.setText("");
            mEtAccount.requestFocus();
        } else if (id == R.id.iv_retrieve_pwd_switcher) {
            togglePasswordVisibility();
        } else if (id == R.id.btn_retrieve_pwd_send) {
            attemptRetrieve();
        }

    }

    /**
     * 切换输入密码时，是否显示密码明文.
     */
    public final void togglePasswordVisibility() {
        // The flag starts out false, so the first tap shows the password as plain text and each
        // later tap switches it back.
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            mIvPwdSwitcher.setImageResource(R.drawable.btn_pwd_show);
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mIvPwdSwitcher.setImageResource(R.drawable.btn_pwd_hide);
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // This local variable hides the field of the same name, so the trimmed value stored by
        // attemptRetrieve is not changed; the cursor goes back to the end unless the text is
        // empty.
        String password = mEtPassword.getText().toString();
        if (password.length() > 0) {
            mEtPassword.setSelection(password.length());
        }
    }
}
