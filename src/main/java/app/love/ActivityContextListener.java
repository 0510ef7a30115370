/*
 * Runs per-activity setup when an activity's context becomes available, with one listener class
 * serving many activities through an integer kind chosen at construction. Most branches cast
 * target to one activity type and return early if its injected flag is already set. Otherwise they
 * set the flag and fetch the Hilt generated component as that activity's entry point, and a few
 * also read objects through the component's singletonC. Kind 4 instead sets up the AppCompat
 * delegate from saved state, and four kinds hand the work to the activity's own inject method.
 */
package app.love;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.savedstate.SavedStateRegistry;

import com.welvidor.natives.emotion.IvpSettingActivity;
import com.welvidor.natives.emotion.IvpSplashActivity;
import com.welvidor.natives.emotion.ShareActivity;
import com.welvidor.natives.ivp.account.AccountManagerActivity;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity;
import com.welvidor.natives.ivp.common.util.DivideSettings;
import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity;
import com.welvidor.natives.ivp.family.IvpFamilyDonateActivity;
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity;
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity;
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity;
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity;
import com.welvidor.natives.ivp.follow.IvpFollowActivity;
import com.welvidor.natives.ivp.love.LoveHostActivity;
import com.welvidor.natives.ivp.love.LoveMemberActivity;
import com.welvidor.natives.ivp.love.LoveRankingActivity;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoActivity;
import com.welvidor.natives.ivp.mainpage.car.CarListActivity;
import com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity;
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity;
import com.welvidor.natives.ivp.mainpage.search.SearchActivity;
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity;
import com.welvidor.natives.ivp.mainpage.vip.VipActivity;
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity;
import com.welvidor.natives.ivp.user.badge.BadgeListActivity;
import com.welvidor.natives.ivp.wxapi.WXEntryActivity;
import com.welvidor.natives.ivp.wxapi.WXPayEntryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.di.ActivityComponentImpl;
import app.di.SettingActivityEntryPoint;
import app.di.ShareActivityEntryPoint;
import app.recharge.RechargeResultHandler;
import app.search.SearchEntryPoint;
import mainpage.MainActivityEntryPoint;
import app.signin.SignInActivityInjector;
import app.profile2.ProfileInjector;
import badge.BadgeEntryPoint;
import welnovo.WelnoVoEntryPoint;
import app.car.CarListActivityEntryPoint;
import app.car.GarageGuideActivityEntryPoint;
import app.cytetro.CyteTroEntryPoint;
import app.account.AccountManagerEntryPoint;
import app.decoration.ui.DecorationActivityEntryPoint;
import app.family.FamilyDetailEntryPoint;
import app.family.FamilyDonateEntryPoint;
import app.family.FamilyHomeEntryPoint;
import app.family.FamilyMallEntryPoint;
import app.family.FamilyRankListEntryPoint;
import app.family.FamilySearchEntryPoint;
import app.wxentry.WxEntryPoint;
import app.wxentry.WxPayEntryPoint;
import follow.FollowActivityEntryPoint;

public final class ActivityContextListener implements OnContextAvailableListener {
  /**
   * Branch selector fixed at construction: 0 to 28 pick a specific branch, and any other value,
   * negative or above 28, falls to the default branch. It must agree with the runtime class of
   * target, because every branch casts target without an instanceof check and a mismatch throws
   * ClassCastException.
   */
  public final int kind;

  /**
   * The activity this listener was built for; it is only read, and each branch narrows it to the
   * type its kind expects.
   */
  public final ComponentActivity target;

  public ActivityContextListener(ComponentActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // Runs the Hilt injection of the activity selected by kind, once per instance.
  @Override
  public void onContextAvailable(Context context) {
    // Each branch ends with break, so exactly one branch runs per callback; the early returns
    // inside branches only skip that branch's remaining steps.
    switch (kind) {
    case 0: {
      LoveHostActivity activity = (LoveHostActivity) target;
      // The flag lives on the activity, not on this listener, so a second listener instance for
      // the same activity also sees it and returns.
      if (activity.injected) return;
      // Set before the component is fetched, so if generatedComponent throws, later callbacks
      // still return early and the fetch is not retried.
      activity.injected = true;
      // The component must implement LoveHostEntryPoint or the cast throws; every guarded branch
      // below repeats this fetch-and-cast with its own entry point type.
      LoveHostEntryPoint getEntryPoint = (LoveHostEntryPoint) activity.generatedComponent();break;
    }    case 1: {
      LoveMemberActivity activity = (LoveMemberActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      LoveMemberEntryPoint getEntryPoint = (LoveMemberEntryPoint) activity.generatedComponent();break;
    }    case 2: {
      LoveRankingActivity activity = (LoveRankingActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      LoveRankingEntryPoint getEntryPoint = (LoveRankingEntryPoint) activity.generatedComponent();break;
    }    case 3: {
      SearchActivity activity = (SearchActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      SearchEntryPoint getEntryPoint = (SearchEntryPoint) activity.generatedComponent();break;
    }    case 4: {
      // Kind 4 accepts any AppCompatActivity and keeps no injected flag, so each callback for it
      // repeats these steps.
      final AppCompatActivity activity = (AppCompatActivity) target;
      AppCompatDelegate delegate = activity.getDelegate();
      // The view factory is installed before delegate.onCreate, so it is in place for views the
      // activity inflates afterward.
      delegate.installViewFactory();
      SavedStateRegistry registry = activity.getSavedStateRegistry();
      // consumeRestoredStateForKey hands back the bundle saved under "androidx:appcompat" and
      // removes it from the registry, so a second call gets null; on a first launch with no saved
      // state it is null as well.
      delegate.onCreate(registry.consumeRestoredStateForKey("androidx:appcompat"));break;
    }    case 5: {
      // The main activity also gets its JankStats here, lazily, from the activity component's
      // window-bound provider.
      IvpMainActivity activity = (IvpMainActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      MainActivityEntryPoint getEntryPoint = (MainActivityEntryPoint) activity.generatedComponent();
      // The entry point object is also the activity component, so this one cast reaches its
      // singletonC field, from which the DivideSettings provider is read.
      ActivityComponentImpl component = (ActivityComponentImpl) getEntryPoint;
      // get() is called right here, so partitionManager holds a resolved object when this callback
      // ends rather than a provider.
      activity.partitionManager = (DivideSettings) component.singletonC.getDivideSettings().get();
      // DoubleCheck.lazy calls the provider only on the first get of jankStats and returns that
      // same object on every later get.
      activity.jankStats = DoubleCheck.lazy((Provider) component.switchingProvider);break;
    }    case 6: {
      SignInActivity activity = (SignInActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      SignInActivityInjector getEntryPoint = (SignInActivityInjector) activity.generatedComponent();break;
    }    case 7: {
      ProfileScreenActivity activity = (ProfileScreenActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      ProfileInjector generatedComponent = (ProfileInjector) activity.generatedComponent();break;
    }    case 8: {
      BadgeListActivity activity = (BadgeListActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      BadgeEntryPoint getEntryPoint = (BadgeEntryPoint) activity.generatedComponent();break;
    }    case 9: {
      WelnoVoActivity activity = (WelnoVoActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      WelnoVoEntryPoint getEntryPoint = (WelnoVoEntryPoint) activity.generatedComponent();break;
    }    case 10: {
      ((IvpWebViewActivity) target).inject();
      // Kinds 10, 11, 13 and 20 hand the step to the activity's own inject method; no injected
      // check is made here, so any handling of repeats is up to that method.
      break;
    }    case 11: {
      ((X5WebViewActivity) target).inject();
      break;
    }    case 12: {
      IvpSettingActivity activity = (IvpSettingActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      // Same flag-then-fetch order as the other branches; only partitionManager is assigned.
      SettingActivityEntryPoint getEntryPoint = (SettingActivityEntryPoint) activity.generatedComponent();
      // Resolved the same way as for the main activity in kind 5, by casting to
      // ActivityComponentImpl and reading through singletonC.
      activity.partitionManager = (DivideSettings) ((ActivityComponentImpl) getEntryPoint).singletonC.getDivideSettings().get();break;
    }    case 13: {
      ((IvpSplashActivity) target).inject();
      break;
    }    case 14: {
      ShareActivity activity = (ShareActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      ShareActivityEntryPoint getEntryPoint = (ShareActivityEntryPoint) activity.generatedComponent();break;
    }    case 15: {
      CarListActivity activity = (CarListActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      CarListActivityEntryPoint getEntryPoint = (CarListActivityEntryPoint) activity.generatedComponent();break;
    }    case 16: {
      GarageGuideActivity activity = (GarageGuideActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      GarageGuideActivityEntryPoint getEntryPoint = (GarageGuideActivityEntryPoint) activity.generatedComponent();break;
    }    case 17: {
      VipActivity activity = (VipActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      CyteTroEntryPoint getEntryPoint = (CyteTroEntryPoint) activity.generatedComponent();break;
    }    case 18: {
      AccountManagerActivity activity = (AccountManagerActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      AccountManagerEntryPoint getEntryPoint = (AccountManagerEntryPoint) activity.generatedComponent();
      // Kind 18 follows the kind 12 pattern: DivideSettings is resolved eagerly through singletonC
      // into partitionManager.
      activity.partitionManager = (DivideSettings) ((ActivityComponentImpl) getEntryPoint).singletonC.getDivideSettings().get();break;
    }    case 19: {
      DecorationActivity activity = (DecorationActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      DecorationActivityEntryPoint getEntryPoint = (DecorationActivityEntryPoint) activity.generatedComponent();break;
    }    case 20: {
      ((RoomLayoutInitActivity) target).inject();
      break;
    }    case 21: {
      IvpFamilyDetailInfoActivity activity = (IvpFamilyDetailInfoActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      FamilyDetailEntryPoint getEntryPoint = (FamilyDetailEntryPoint) activity.generatedComponent();break;
    }    case 22: {
      IvpFamilyDonateActivity activity = (IvpFamilyDonateActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      FamilyDonateEntryPoint getEntryPoint = (FamilyDonateEntryPoint) activity.generatedComponent();break;
    }    case 23: {
      IvpFamilyHomeActivity activity = (IvpFamilyHomeActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      FamilyHomeEntryPoint getEntryPoint = (FamilyHomeEntryPoint) activity.generatedComponent();break;
    }    case 24: {
      IvpFamilyMallActivity activity = (IvpFamilyMallActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      FamilyMallEntryPoint getEntryPoint = (FamilyMallEntryPoint) activity.generatedComponent();break;
    }    case 25: {
      IvpFamilyRankListActivity activity = (IvpFamilyRankListActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      FamilyRankListEntryPoint getEntryPoint = (FamilyRankListEntryPoint) activity.generatedComponent();break;
    }    case 26: {
      IvpFamilySearchActivity activity = (IvpFamilySearchActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      FamilySearchEntryPoint getEntryPoint = (FamilySearchEntryPoint) activity.generatedComponent();break;
    }    case 27: {
      WXEntryActivity activity = (WXEntryActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      WxEntryPoint getEntryPoint = (WxEntryPoint) activity.generatedComponent();
      // The handler comes from getLazyProvider20 on singletonC and is resolved immediately; kind
      // 28 reads the same provider into wxPayStatusManager.
      activity.payStatusManager = (RechargeResultHandler) ((ActivityComponentImpl) getEntryPoint).singletonC.getLazyProvider20().get();break;
    }    case 28: {
      WXPayEntryActivity activity = (WXPayEntryActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      WxPayEntryPoint getEntryPoint = (WxPayEntryPoint) activity.generatedComponent();
      activity.wxPayStatusManager = (RechargeResultHandler) ((ActivityComponentImpl) getEntryPoint).singletonC.getLazyProvider20().get();break;
    }    default: {
      // Reached for kind 29 and for every value outside 0 to 28, so an unexpected kind lands here
      // and fails on this cast unless target really is an IvpFollowActivity.
      IvpFollowActivity activity = (IvpFollowActivity) target;
      if (activity.injected) return;
      activity.injected = true;
      FollowActivityEntryPoint getEntryPoint = (FollowActivityEntryPoint) activity.generatedComponent();break;
    }  }
  }
}
