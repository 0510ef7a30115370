/*
 * Runs Hilt field injection for many activities from one OnContextAvailableListener: the int kind
 * picks which concrete activity the stored target is cast to and what is filled in. Most branches
 * check and then set the activity's injected flag, so later calls for the same activity change
 * nothing. A branch then either casts the generated component to an entry-point interface and
 * calls getClass() on it, or reads the app-wide component (singletonC of ActivityComponentImpl)
 * and copies provider results into the activity. Kinds 15, 16 and 20 hand the work to the
 * activity's own inject() instead.
 */
package app.codegen.post;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvidor.ivp.core.base.BaseActivity;
import com.welvidor.ivp.login.account.AccountLoginActivity;
import com.welvidor.ivp.login.login.LoginActivity;
import com.welvidor.ivp.login.login.OtherLoginWayActivity;
import com.welvidor.ivp.login.password.RetrievePasswordActivity;
import com.welvidor.ivp.login.phone.PhoneLoginActivity;
import com.welvidor.natives.ivp.common.pay.RechargeActivity;
import com.welvidor.natives.ivp.common.pay.ThirdPartyWXPayActivity;
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationActivity;
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity;
import com.welvidor.natives.ivp.livemanage.withdraw.IvpWithdrawActivity;
import com.welvidor.natives.ivp.mainpage.rank.host.RankForHostActivity;
import com.welvidor.natives.ivp.mainpage.rank.more.RankAchieveActivity;
import com.welvidor.natives.ivp.mainpage.rank.more.RankGiftActivity;
import com.welvidor.natives.ivp.post.publish.PostVisibilityActivity;
import com.welvidor.natives.ivp.post.publish.PublishPostActivity;
import com.welvidor.natives.ivp.post.report.ReportPostActivity;
import com.welvidor.natives.ivp.profile.ProfileActivity;
import com.welvidor.natives.ivp.setting.BlacklistActivity;
import com.welvidor.natives.ivp.setting.DebugSettingActivity;
import com.welvidor.natives.ivp.setting.ExchangeCodeActivity;
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity;
import com.welvidor.natives.ivp.setting.IvpEditNickActivity;
import com.welvidor.natives.ivp.setting.IvpModifyPasswordActivity;
import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity;
import com.welvidor.natives.ivp.setting.PrivacySettingActivity;
import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity;
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity;
import com.welvidor.rongim.config.RongConnectionManager;

import io.objectbox.BoxStore;

import app.account2.BlacklistEntryPoint;
import app.account2.DebugSettingEntryPoint;
import app.account2.ExchangeCodeEntryPoint;
import app.account2.IvpBindMobileEntryPoint;
import app.account2.IvpEditNickEntryPoint;
import app.account2.IvpModifyPasswordEntryPoint;
import app.account2.IvpSetPasswordEntryPoint;
import app.account2.PrivacySettingEntryPoint;

import app.recharge.WxPayActivity;
import app.recharge.WxPayEntryPoint;

import app.signin.SignInRepository;
import app.di.ActivityComponentImpl;
import app.di.AppSingletons;
import app.di.AppComponent;
import app.liveduration.DurationEntryPoint;
import app.report2.ReportEntryPoint;
import app.di.SplashActivityBase;
import app.love.ComponentBaseActivity;
import app.withdraw.hilt.WithdrawEntryPoint;
import app.password.PasswordEntryPoint;
import app.login.LoginActivityEntryPoint;
import login2.Login2EntryPoint;
import account.LoginEntryPoint;
import dalnera.RankAchieveEntryPoint;
import dalnera.RankGiftEntryPoint;
import profile.ProfileEntryPoint;
import teenager.TeenagerModeMainEntryPoint;
import teenager.TeenagerPwdEntryPoint;
import app.login.LoginFragmentEntryPoint;
import com.welvidor.ivp.login.util.PrivacyStatusManager;
import com.welvidor.ivp.login.util.ShanYanLoginThemeProvider;
import garvevex.GarveVexEntryPoint;
import rankhost.RankForHostEntryPoint;

public final class HiltActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the switch branch and must match the runtime class of target, because each branch
     * casts target and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Held as BaseActivity and narrowed to the concrete activity inside each branch.
     */
    public final BaseActivity target;

    /**
     * Only stores the pair; nothing is injected until the listener is called.
     */
    public HiltActivityInjector(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // No branch reads the context argument; the work depends only on kind and target.
        switch (this.kind) {
            case 0:
                // Kind 0, PostVisibilityActivity.
                PostVisibilityActivity postVisibilityActivity = (PostVisibilityActivity) this.target;
                // Testing injected before touching the component, then setting it, makes the
                // branch do its work once per activity instance even if the listener fires again.
                if (!postVisibilityActivity.injected) {
                    // Next, the cast to PostVisibilityEntryPoint throws if the component is not of
                    // that type, and getClass() throws on null; nothing is assigned, so that check
                    // is the whole injection.
                    postVisibilityActivity.injected = true;
                    ((PostVisibilityEntryPoint) postVisibilityActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 1:
                // Kind 1: the variable is typed ComponentBaseActivity, but the cast still requires
                // a PublishPostActivity; only the entry-point check runs.
                ComponentBaseActivity publishPostActivity = (PublishPostActivity) this.target;
                if (!publishPostActivity.injected) {
                    publishPostActivity.injected = true;
                    ((PublishPostEntryPoint) publishPostActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 2:
                // Kind 2, BlacklistActivity: flag, then entry-point check only.
                ComponentBaseActivity blacklistActivity = (BlacklistActivity) this.target;
                if (!blacklistActivity.injected) {
                    blacklistActivity.injected = true;
                    ((BlacklistEntryPoint) blacklistActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 3:
                // Kind 3 is one of the branches that assign fields, here two values from the
                // app-wide component.
                DebugSettingActivity debugSettingActivity = (DebugSettingActivity) this.target;
                if (!debugSettingActivity.injected) {
                    debugSettingActivity.injected = true;
                    // The component is cast through DebugSettingEntryPoint to
                    // ActivityComponentImpl to reach singletonC, so this branch needs that
                    // concrete component class, not just the interface.
                    AppComponent appComponent = ((ActivityComponentImpl) (DebugSettingEntryPoint) debugSettingActivity.generatedComponent()).singletonC;
                    // Each get() result is cast to the field's type; settings and then rongConfig
                    // are both set before the branch returns.
                    debugSettingActivity.settings = (SignInRepository) appComponent.getSignInRepository().get();
                    debugSettingActivity.rongConfig = (RongConnectionManager) appComponent.getRongConnectionManager().get();
                    return;
                }
                return;
            case 4:
                // Kinds 4 to 10 (ExchangeCode, BindMobile, EditNick, ModifyPassword, SetPassword,
                // PrivacySetting, ReportPost) follow kind 0: the once-only flag, then an
                // entry-point check with no field set.
                ExchangeCodeActivity exchangeCodeActivity = (ExchangeCodeActivity) this.target;
                if (!exchangeCodeActivity.injected) {
                    exchangeCodeActivity.injected = true;
                    ((ExchangeCodeEntryPoint) exchangeCodeActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 5:
                IvpBindMobileActivity bindMobileActivity = (IvpBindMobileActivity) this.target;
                if (!bindMobileActivity.injected) {
                    bindMobileActivity.injected = true;
                    ((IvpBindMobileEntryPoint) bindMobileActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 6:
                IvpEditNickActivity editNickActivity = (IvpEditNickActivity) this.target;
                if (!editNickActivity.injected) {
                    editNickActivity.injected = true;
                    ((IvpEditNickEntryPoint) editNickActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 7:
                IvpModifyPasswordActivity modifyPasswordActivity = (IvpModifyPasswordActivity) this.target;
                if (!modifyPasswordActivity.injected) {
                    modifyPasswordActivity.injected = true;
                    ((IvpModifyPasswordEntryPoint) modifyPasswordActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 8:
                IvpSetPasswordActivity setPasswordActivity = (IvpSetPasswordActivity) this.target;
                if (!setPasswordActivity.injected) {
                    setPasswordActivity.injected = true;
                    ((IvpSetPasswordEntryPoint) setPasswordActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 9:
                PrivacySettingActivity privacySettingActivity = (PrivacySettingActivity) this.target;
                if (!privacySettingActivity.injected) {
                    privacySettingActivity.injected = true;
                    ((PrivacySettingEntryPoint) privacySettingActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 10:
                // Kind 10 is checked against ReportEntryPoint; the cast only needs the component
                // to implement that interface.
                ReportPostActivity reportPostActivity = (ReportPostActivity) this.target;
                if (!reportPostActivity.injected) {
                    reportPostActivity.injected = true;
                    ((ReportEntryPoint) reportPostActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 11:
                // Kind 11, AccountLoginActivity, reaches the app component through
                // LoginEntryPoint.
                AccountLoginActivity accountLoginActivity = (AccountLoginActivity) this.target;
                if (!accountLoginActivity.injected) {
                    accountLoginActivity.injected = true;
                    // Only partitionManager is filled for this activity, with the app
                    // component's one instance.
                    accountLoginActivity.partitionManager = AppSingletons.partitionManager(((ActivityComponentImpl) (LoginEntryPoint) accountLoginActivity.generatedComponent()).singletonC);
                    return;
                }
                return;
            case 12:
                // Kind 12, IvpLiveDurationActivity, checked against DurationEntryPoint only.
                IvpLiveDurationActivity liveDurationActivity = (IvpLiveDurationActivity) this.target;
                if (!liveDurationActivity.injected) {
                    liveDurationActivity.injected = true;
                    ((DurationEntryPoint) liveDurationActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 13:
                // Kind 13, LoginActivity, sets three fields.
                LoginActivity loginActivity = (LoginActivity) this.target;
                if (!loginActivity.injected) {
                    loginActivity.injected = true;
                    ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((LoginActivityEntryPoint) loginActivity.generatedComponent());
                    AppComponent appComponentImpl;
                    // appComponentImpl is assigned inside this argument expression, so this line
                    // must run before the two below that read it. The theme provider gets its
                    // PrivacyStatusManager from one get() on lazy provider 1 and loginHelper from
                    // a second get(); whether these are one object depends on that provider.
                    loginActivity.shanYanLoginThemeProvider = new ShanYanLoginThemeProvider((PrivacyStatusManager) (appComponentImpl = activityComponentImpl.singletonC).getLazyProvider1().get());
                    loginActivity.loginHelper = (PrivacyStatusManager) appComponentImpl.getLazyProvider1().get();
                    // boxStore comes from lazy provider 14, the same provider kind 14 uses.
                    loginActivity.boxStore = (BoxStore) appComponentImpl.getLazyProvider14().get();
                    return;
                }
                return;
            case 14:
                // Kind 14, OtherLoginWayActivity, only sets boxStore, reached through
                // Login2EntryPoint.
                OtherLoginWayActivity otherLoginWayActivity = (OtherLoginWayActivity) this.target;
                if (!otherLoginWayActivity.injected) {
                    otherLoginWayActivity.injected = true;
                    otherLoginWayActivity.boxStore = (BoxStore) ((ActivityComponentImpl) (Login2EntryPoint) otherLoginWayActivity.generatedComponent()).singletonC.getLazyProvider14().get();
                    return;
                }
                return;
            // Kind 15 does no injected check here and calls the activity's inject() each time the
            // listener fires; whether repeat calls are ignored depends on that method.
            case 15:
                ((WxPayActivity) this.target).inject();
                return;
            // Kind 16, RechargeActivity, uses the same delegation as kind 15.
            case 16:
                ((RechargeActivity) this.target).inject();
                return;
            // Kind 17, ThirdPartyWXPayActivity, is checked against WxPayEntryPoint.
            case 17:
                ThirdPartyWXPayActivity thirdPartyWXPayActivity = (ThirdPartyWXPayActivity) this.target;
                if (!thirdPartyWXPayActivity.injected) {
                    thirdPartyWXPayActivity.injected = true;
                    ((WxPayEntryPoint) thirdPartyWXPayActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            // Kinds 18, 19, 21 to 23 and 25 to 27 are entry-point checks only, like kind 0.
            case 18:
                ComponentBaseActivity garveVexActivity = (IvpGarveVexActivity) this.target;
                if (!garveVexActivity.injected) {
                    garveVexActivity.injected = true;
                    ((GarveVexEntryPoint) garveVexActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 19:
                ComponentBaseActivity rankForHostActivity = (RankForHostActivity) this.target;
                if (!rankForHostActivity.injected) {
                    rankForHostActivity.injected = true;
                    ((RankForHostEntryPoint) rankForHostActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            // Kind 20 delegates to SplashActivityBase.inject(), so target needs only to be that
            // type or a subclass.
            case 20:
                ((SplashActivityBase) this.target).inject();
                return;
            case 21:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.target;
                if (!retrievePasswordActivity.injected) {
                    retrievePasswordActivity.injected = true;
                    ((PasswordEntryPoint) retrievePasswordActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 22:
                RankAchieveActivity rankAchieveActivity = (RankAchieveActivity) this.target;
                if (!rankAchieveActivity.injected) {
                    rankAchieveActivity.injected = true;
                    ((RankAchieveEntryPoint) rankAchieveActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 23:
                RankGiftActivity rankGiftActivity = (RankGiftActivity) this.target;
                if (!rankGiftActivity.injected) {
                    rankGiftActivity.injected = true;
                    ((RankGiftEntryPoint) rankGiftActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            // Kind 24 sets the badge DAO through a setter rather than by assigning a field, unlike
            // kinds 3, 11, 13 and 14.
            case 24:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                if (!profileActivity.injected) {
                    profileActivity.injected = true;
                    // getBadgeDao() is called on the singleton component directly rather than
                    // through a provider field.
                    profileActivity.setBadgeDao(((ActivityComponentImpl) (ProfileEntryPoint) profileActivity.generatedComponent()).singletonC.getBadgeDao());
                    return;
                }
                return;
            case 25:
                ComponentBaseActivity teenagerModeMainActivity = (TeenagerModeMainActivity) this.target;
                if (!teenagerModeMainActivity.injected) {
                    teenagerModeMainActivity.injected = true;
                    ((TeenagerModeMainEntryPoint) teenagerModeMainActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 26:
                TeenagerPwdActivity teenagerPwdActivity = (TeenagerPwdActivity) this.target;
                if (!teenagerPwdActivity.injected) {
                    teenagerPwdActivity.injected = true;
                    ((TeenagerPwdEntryPoint) teenagerPwdActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            // Kind 27, PhoneLoginActivity, is checked against LoginFragmentEntryPoint.
            case 27:
                PhoneLoginActivity phoneLoginActivity = (PhoneLoginActivity) this.target;
                if (!phoneLoginActivity.injected) {
                    phoneLoginActivity.injected = true;
                    ((LoginFragmentEntryPoint) phoneLoginActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            // Every kind not listed above, including 28 and negative values, lands here, so target
            // must then be an IvpWithdrawActivity.
            default:
                IvpWithdrawActivity ivpWithdrawActivity = (IvpWithdrawActivity) this.target;
                if (!ivpWithdrawActivity.injected) {
                    ivpWithdrawActivity.injected = true;
                    ((WithdrawEntryPoint) ivpWithdrawActivity.generatedComponent()).getClass();
                    return;
                }
                return;
        }
    }
}
