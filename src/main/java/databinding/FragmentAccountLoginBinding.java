package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;
import com.welvidor.ivp.login.widget.LoginWayView;
import com.welvidor.ivp.login.widget.ProtocolView;
import com.welvidor.natives.ivp.resource.databinding.LayoutLoadingBinding;

/**
 * Binding for fragment_account_login, the account and password login page (AccountLoginFragment).
 * The root itself is loginClose: a tap on the background closes the keyboard, and saved-account
 * views are pinned into it.
 */
public final class FragmentAccountLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final ImageView loginAccountClear;

  @NonNull
  public final TextView loginAccountErrorHint;

  @NonNull
  public final EditText loginAccountInput;

  @NonNull
  public final ConstraintLayout loginAccountInputLayout;

  @NonNull
  public final ProtocolView loginAgreementGroup;

  @NonNull
  public final ImageView loginArrowDown;

  @NonNull
  public final ConstraintLayout loginClose;

  @NonNull
  public final ImageView loginInputEyes;

  @NonNull
  public final RecyclerView loginLastLoginNumList;

  @NonNull
  public final LoginWayView loginLoginWayPhoneEmailGroup;

  @NonNull
  public final TextView loginPasswordErrorHint;

  @NonNull
  public final EditText loginPasswordInput;

  @NonNull
  public final ConstraintLayout loginPasswordInputLayout;

  @NonNull
  public final TextView loginRegisterHint;

  @NonNull
  public final TextView loginSectionName;

  @NonNull
  public final LinearLayout loginServiceArea;

  @NonNull
  public final Button loginSubmit;

  @NonNull
  public final TextView loginSwitchMethod;

  private FragmentAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingBinding loadingLayout, @NonNull ImageView loginAccountClear,
      @NonNull TextView loginAccountErrorHint, @NonNull EditText loginAccountInput,
      @NonNull ConstraintLayout loginAccountInputLayout, @NonNull ProtocolView loginAgreementGroup,
      @NonNull ImageView loginArrowDown, @NonNull ConstraintLayout loginClose,
      @NonNull ImageView loginInputEyes, @NonNull RecyclerView loginLastLoginNumList,
      @NonNull LoginWayView loginLoginWayPhoneEmailGroup, @NonNull TextView loginPasswordErrorHint,
      @NonNull EditText loginPasswordInput, @NonNull ConstraintLayout loginPasswordInputLayout,
      @NonNull TextView loginRegisterHint, @NonNull TextView loginSectionName,
      @NonNull LinearLayout loginServiceArea, @NonNull Button loginSubmit,
      @NonNull TextView loginSwitchMethod) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loginAccountClear = loginAccountClear;
    this.loginAccountErrorHint = loginAccountErrorHint;
    this.loginAccountInput = loginAccountInput;
    this.loginAccountInputLayout = loginAccountInputLayout;
    this.loginAgreementGroup = loginAgreementGroup;
    this.loginArrowDown = loginArrowDown;
    this.loginClose = loginClose;
    this.loginInputEyes = loginInputEyes;
    this.loginLastLoginNumList = loginLastLoginNumList;
    this.loginLoginWayPhoneEmailGroup = loginLoginWayPhoneEmailGroup;
    this.loginPasswordErrorHint = loginPasswordErrorHint;
    this.loginPasswordInput = loginPasswordInput;
    this.loginPasswordInputLayout = loginPasswordInputLayout;
    this.loginRegisterHint = loginRegisterHint;
    this.loginSectionName = loginSectionName;
    this.loginServiceArea = loginServiceArea;
    this.loginSubmit = loginSubmit;
    this.loginSwitchMethod = loginSwitchMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);
      id = R.id.login_account_clear;
      ImageView loginAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountClear == null) {
        break missingId;
      }
      id = R.id.login_account_error_hint;
      TextView loginAccountErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountErrorHint == null) {
        break missingId;
      }
      id = R.id.login_account_input;
      EditText loginAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountInput == null) {
        break missingId;
      }
      id = R.id.login_account_input_layout;
      ConstraintLayout loginAccountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountInputLayout == null) {
        break missingId;
      }
      id = R.id.login_agreement_group;
      ProtocolView loginAgreementGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementGroup == null) {
        break missingId;
      }
      id = R.id.login_arrow_down;
      ImageView loginArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (loginArrowDown == null) {
        break missingId;
      }
      ConstraintLayout loginClose = (ConstraintLayout) rootView;
      id = R.id.login_input_eyes;
      ImageView loginInputEyes = ViewBindings.findChildViewById(rootView, id);
      if (loginInputEyes == null) {
        break missingId;
      }
      id = R.id.login_last_login_num_list;
      RecyclerView loginLastLoginNumList = ViewBindings.findChildViewById(rootView, id);
      if (loginLastLoginNumList == null) {
        break missingId;
      }
      id = R.id.login_login_way_phone_email_group;
      LoginWayView loginLoginWayPhoneEmailGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginWayPhoneEmailGroup == null) {
        break missingId;
      }
      id = R.id.login_password_error_hint;
      TextView loginPasswordErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordErrorHint == null) {
        break missingId;
      }
      id = R.id.login_password_input;
      EditText loginPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInput == null) {
        break missingId;
      }
      id = R.id.login_password_input_layout;
      ConstraintLayout loginPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInputLayout == null) {
        break missingId;
      }
      id = R.id.login_register_hint;
      TextView loginRegisterHint = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterHint == null) {
        break missingId;
      }
      id = R.id.login_section_name;
      TextView loginSectionName = ViewBindings.findChildViewById(rootView, id);
      if (loginSectionName == null) {
        break missingId;
      }
      id = R.id.login_service_area;
      LinearLayout loginServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (loginServiceArea == null) {
        break missingId;
      }
      id = R.id.login_submit;
      Button loginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmit == null) {
        break missingId;
      }
      id = R.id.login_switch_method;
      TextView loginSwitchMethod = ViewBindings.findChildViewById(rootView, id);
      if (loginSwitchMethod == null) {
        break missingId;
      }
      return new FragmentAccountLoginBinding((ConstraintLayout) rootView, binding_loadingLayout,
          loginAccountClear, loginAccountErrorHint, loginAccountInput, loginAccountInputLayout,
          loginAgreementGroup, loginArrowDown, loginClose, loginInputEyes, loginLastLoginNumList,
          loginLoginWayPhoneEmailGroup, loginPasswordErrorHint, loginPasswordInput,
          loginPasswordInputLayout, loginRegisterHint, loginSectionName, loginServiceArea,
          loginSubmit, loginSwitchMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
