/*
 * Screen where the user enters a verification code for either quick login or registration, chosen
 * by the arguments the two factory methods store and onAttach reads back. When the code input
 * reports completion, the code goes to the view model as a code login or a registration. The view
 * model's live data then drive the screen: a sent code restarts the 30-second resend countdown, a
 * login result ends the flow, an error state offers registration, and error messages show a toast
 * and clear the input. The countdown timer is state shared by start, cancel and the view
 * lifecycle.
 */
package com.welvidor.ivp.login.code;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import login.LoginResultHandler;

import com.welvidor.natives.ivp.common.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welvidor.ivp.login.R;
import com.welvidor.ivp.login.R2;
import com.welvidor.ivp.login.login.LoginActivity;
import com.welvidor.ivp.login.widget.VerificationCodeInput;

import dagger.hilt.android.AndroidEntryPoint;

import dialog.CommonDialog;

import java.util.Locale;

import android.widget.EditText;
import com.welvidor.natives.ivp.common.util.KeyboardUtil;

import resource.Resource;

import app.ui2.ToastUtils;

/**
 * 输入验证码页面
 */
@Deprecated
@AndroidEntryPoint
public class VerificationCodeFragment extends BaseFragment {
    /**
     * Bundle keys written by the factory methods and read back in onAttach.
     */
    public static final String ARG_PHONE_NUMBER = "phone_number";
    public static final String ARG_PASSWORD = "password";
    public static final String ARG_VERIFICATION_TYPE = "verification_type";

    /**
     * Resend lockout length; the timer ticks every 1000 ms across it.
     */
    public static final long COUNTDOWN_MILLIS = 30000L;

    /**
     * Values of verificationType: setupCodeInput maps 0 to codeLogin and 1 to register, and any
     * other value makes a completed code do nothing.
     */
    public static final int TYPE_QUICK_LOGIN = 0;
    public static final int TYPE_REGISTER = 1;

    @BindView(R2.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R2.id.tv_code_hint)
    public TextView mTvHint;
    @BindView(R2.id.tv_code_phone_number)
    public TextView mTvPhoneNumber;
    @BindView(R2.id.vci_verification)
    public VerificationCodeInput mVci;
    @BindView(R2.id.tv_verification_send)
    public TextView mTvSend;

    public VerificationCodeViewModel viewModel;
    public int verificationType;

    public String phoneNumber;
    public String password;
    public String verificationCode;

    public CountDownTimer countDownTimer;

    /**
     * No password is stored, so onAttach leaves password null for quick login.
     */
    public static VerificationCodeFragment newInstance(String phoneNumber) {
        VerificationCodeFragment fragment = new VerificationCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PHONE_NUMBER, phoneNumber);
        bundle.putInt(ARG_VERIFICATION_TYPE, TYPE_QUICK_LOGIN);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static VerificationCodeFragment newRegisterInstance(String phoneNumber, String password) {
        VerificationCodeFragment fragment = new VerificationCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PHONE_NUMBER, phoneNumber);
        bundle.putString(ARG_PASSWORD, password);
        bundle.putInt(ARG_VERIFICATION_TYPE, TYPE_REGISTER);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verification_code;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // 进入页面时弹出键盘
        KeyboardUtil.showKeyboard((EditText) mVci.getChildAt(0));

        // Scoped to this fragment and created before the observers below, which all read from it.
        viewModel = new ViewModelProvider(this).get(VerificationCodeViewModel.class);
        setupCodeInput();
        // Starts the lockout on entry, so the resend button is disabled for the first 30 seconds.
        startCountDown();

        // Observers are tied to the view lifecycle, so they stop after onDestroyView and are added
        // again if the view is rebuilt.
        viewModel.getSendCodeResult().observe(getViewLifecycleOwner(), v -> {
            onSendCodeResult(v);
        });

        viewModel.getLoginResult().observe(getViewLifecycleOwner(), v -> {
            onVerifyResult(v);
        });

        viewModel.getErrorState().observe(getViewLifecycleOwner(), v -> {
            onRegisterRequired(v);
        });

        // A success event only cancels the countdown; cancelling does not run onFinish, so the
        // resend button keeps its current text and stays disabled.
        viewModel.getSuccess().observe(getViewLifecycleOwner(), v -> {
            onTimerReset(v);
        });

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), s -> {
            onErrorMessage(s);
        });

        viewModel.getLoading().observe(getViewLifecycleOwner(), this::updateLoading);
    }

    @Override
    public void initData() {
        super.initData();
        setupToolbar();
        // phoneNumber was set in onAttach, which runs earlier; a null number or one shorter than 7
        // characters makes maskPhoneNumber throw.
        mTvPhoneNumber.setText(maskPhoneNumber(phoneNumber));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString(ARG_PHONE_NUMBER);
            password = bundle.getString(ARG_PASSWORD);
            // A missing key gives 0, which is TYPE_QUICK_LOGIN; without a bundle all three fields
            // keep their defaults of null and 0.
            verificationType = bundle.getInt(ARG_VERIFICATION_TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer with the view so no tick writes to views that have been unbound.
        cancelCountDown();
    }

    public final void setupToolbar() {
        ImmersionBar.with(this).M2(mToolbar).init();
        mToolbar.setNavigationOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(mVci);
            // Only a LoginActivity host navigates back; under any other host the click just hides
            // the keyboard.
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).goBack();
            }
        });
    }

    public final void setupCodeInput() {
        mVci.setOnCompleteListener(verificationCode -> {
            hideKeyboard(mVci);
            // Kept so the register dialog can send the same code again through confirmRegister.
            this.verificationCode = verificationCode;

            switch (verificationType) {
                case TYPE_QUICK_LOGIN:
                    viewModel.codeLogin(phoneNumber, verificationCode);
                    break;
                case TYPE_REGISTER:
                    viewModel.register(phoneNumber, password, verificationCode);
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick(R2.id.tv_verification_send)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_verification_send) {
            // Hint and number stay hidden until onSendCodeResult sees a successful send.
            hidePhoneInfo();
            viewModel.sendCode(getHostContext(), phoneNumber);
        }
    }

    private void onSendCodeResult(Resource<Boolean> resource) {
        // Only TRUE content restarts the countdown and clears the input; null or FALSE leaves the
        // hint hidden and the button as it was.
        if (Boolean.TRUE.equals(resource.getContentIfNotHandled())) {
            showPhoneInfo();
            startCountDown();
            mVci.clear();
        }
    }

    private void onVerifyResult(Resource<Boolean> resource) {
        // Any non-null content, FALSE included, is treated as a verified code and ends the flow
        // through LoginResultHandler.
        if (resource.getContentIfNotHandled() == null) {
            return;
        }

        cancelCountDown();
        LoginResultHandler.onLoginSuccess();

    }

    private void onRegisterRequired(Resource<?> resource) {
        if (resource.getContentIfNotHandled() == null) {
            return;
        }
        showRegisterDialog();
    }

    private void onTimerReset(Resource<?> resource) {
        if (resource.getContentIfNotHandled() == null) {
            return;
        }
        cancelCountDown();
    }

    private void onErrorMessage(String s) {
        ToastUtils.show(s);
        // Clears the typed digits so the code can be entered again.
        mVci.clear();
    }

    public final void hidePhoneInfo() {
        mTvHint.setVisibility(View.INVISIBLE);
        mTvPhoneNumber.setVisibility(View.INVISIBLE);
    }

    public final void showPhoneInfo() {
        mTvHint.setVisibility(View.VISIBLE);
        mTvPhoneNumber.setVisibility(View.VISIBLE);
    }

    public final String maskPhoneNumber(String phoneNumber) {
        // Keeps characters 0 to 2 and everything from index 7, replacing indices 3 to 6; for
        // example 13800001234 becomes 138****1234.
        return phoneNumber.substring(0, 3)
                .concat("****")
                .concat(phoneNumber.substring(7));
    }

    public final void showRegisterDialog() {
        new CommonDialog.Builder(mContext)
                .setMessage(R.string.register_hint)
                .setPositiveButton("是", (dialogInterface, i) -> {
                    // The positive button confirms registration with the stored number, password
                    // and code; the negative one only closes the dialog.
                    viewModel.confirmRegister(phoneNumber, password, verificationCode);
                })
                .setNegativeButton("否", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create()
                .show();
    }

    public final void startCountDown() {
        mTvSend.setActivated(false);
        mTvSend.setEnabled(false);

        // Each call builds a new timer and overwrites the field, and cancelCountDown stops only
        // the timer held there.
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 29500 ms shows 29 and a tick under 1000 ms
                // shows the resend text.
                long second = millisUntilFinished / 1000;
                // getString needs an attached fragment and mTvSend is null after unbinding, so
                // late ticks are skipped.
                if (getContext() == null || mTvSend == null) {
                    return;
                }

                if (second > 0) {
                    mTvSend.setText(String.format(Locale.getDefault(), getString(R.string.login_code_countdown), second));
                } else {
                    mTvSend.setText("重新发送");
                }
            }

            @Override
            public void onFinish() {
                if (mTvSend == null) {
                    return;
                }

                mTvSend.setText("重新发送");
                // Only onFinish re-enables the button; cancelling never reaches it.
                mTvSend.setActivated(true);
                mTvSend.setEnabled(true);
            }
        };

        countDownTimer.start();
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes repeated calls do nothing.
            countDownTimer = null;
        }
    }
}
