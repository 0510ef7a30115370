/*
 * Acts as the per-activity dependency component. One instance answers every activity injector
 * interface it implements by writing fields of the given activity from the app component
 * singletonC. It also hands out a fragment component builder and a view component builder. These
 * pass singletonC, and for fragments this object too, down to ViewModelComponentImpl and
 * SharedServicesImpl. View model factories are made on request from a fresh key set and a fresh
 * view model component builder. Most inject methods write nothing; those that do read app-level
 * providers and cast the results to the field's type.
 */
package app.di;

import source.DataSource;
import dagger.hilt.android.components.ActivityComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import android.app.Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.fragment.app.Fragment;

import com.welvidor.rongim.message.MessageDialogActivity;
import com.welvidor.ivp.login.account.AccountLoginActivity_GeneratedInjector;
import com.welvidor.rongim.greeting.GreetingSettingActivity_GeneratedInjector;
import com.welvidor.rongim.contact.ContactActivity_GeneratedInjector;
import com.welvidor.rongim.conversation.ConversationActivity_GeneratedInjector;
import com.welvidor.natives.ivp.post.detail.PostDetailActivity_GeneratedInjector;
import com.welvidor.natives.ivp.post.report.ReportPostActivity_GeneratedInjector;
import com.welvidor.natives.ivp.post.publish.PostVisibilityActivity_GeneratedInjector;
import com.welvidor.natives.ivp.user.badge.BadgeListActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.horn.HornActivity_GeneratedInjector;
import circle.CircleInfoActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderActivity_GeneratedInjector;
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.FeedbackActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilyDonateActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity_GeneratedInjector;
import com.welvidor.ivp.login.account.AccountLoginActivity;
import com.welvidor.rongim.greeting.GreetingSettingActivity;
import com.welvidor.rongim.contact.ContactActivity;
import com.welvidor.rongim.conversation.ConversationActivity;
import com.welvidor.natives.ivp.post.detail.PostDetailActivity;
import com.welvidor.natives.ivp.post.report.ReportPostActivity;
import com.welvidor.natives.ivp.post.publish.PostVisibilityActivity;
import com.welvidor.natives.ivp.user.badge.BadgeListActivity;
import com.welvidor.natives.ivp.mainpage.horn.HornActivity;
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity;
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderActivity;
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity;
import com.welvidor.natives.ivp.setting.FeedbackActivity;
import com.welvidor.natives.ivp.family.IvpFamilyDonateActivity;
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity;
import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity;
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity;
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity;
import com.welvidor.ivp.login.account.AccountLoginActivity_MembersInjector;
import com.welvidor.ivp.login.login.LoginActivity_GeneratedInjector;
import com.welvidor.ivp.login.login.LoginActivity;
import com.welvidor.ivp.login.login.OtherLoginWayActivity_GeneratedInjector;
import com.welvidor.ivp.login.login.OtherLoginWayActivity;
import com.welvidor.ivp.login.login.QQLoginActivity_GeneratedInjector;
import com.welvidor.ivp.login.login.QQLoginActivity;
import com.welvidor.ivp.login.phone.PhoneLoginActivity_GeneratedInjector;
import com.welvidor.ivp.login.phone.PhoneLoginActivity;
import com.welvidor.ivp.login.password.RetrievePasswordActivity_GeneratedInjector;
import com.welvidor.ivp.login.password.RetrievePasswordActivity;
import com.welvidor.ivp.login.login.LoginActivity_MembersInjector;
import com.welvidor.ivp.login.login.OtherLoginWayActivity_MembersInjector;
import com.welvidor.ivp.login.util.PrivacyStatusManager;
import com.welvidor.ivp.login.util.ShanYanLoginThemeProvider_Factory;
import io.objectbox.BoxStore;
import app.recharge.RechargeResultHandler;
import com.welvidor.natives.ivp.wxapi.WXPayEntryActivity;
import com.welvidor.natives.ivp.wxapi.WXPayEntryActivity_GeneratedInjector;
import com.welvidor.natives.ivp.common.pay.ThirdPartyWXPayActivity;
import com.welvidor.natives.ivp.common.pay.ThirdPartyWXPayActivity_GeneratedInjector;

/**
 * One object satisfies every interface in this list, so a caller holding the component under any
 * of these types reaches this same instance. Removing an interface breaks, with ClassCastException
 * at run time, any code that casts the component to it. Adding one means adding its methods below,
 * or the class no longer compiles.
 */
public final class ActivityComponentImpl extends SettingsComponentBase implements ActivityComponent, DataSource,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    AccountLoginActivity_GeneratedInjector, GreetingSettingActivity_GeneratedInjector, ContactActivity_GeneratedInjector, ConversationActivity_GeneratedInjector, PostDetailActivity_GeneratedInjector, ReportPostActivity_GeneratedInjector,
    PostVisibilityActivity_GeneratedInjector, BadgeListActivity_GeneratedInjector, HornActivity_GeneratedInjector, CircleInfoActivity_GeneratedInjector, MessageBorderActivity_GeneratedInjector, TeenagerPwdActivity_GeneratedInjector,
    FeedbackActivity_GeneratedInjector, IvpFamilyDonateActivity_GeneratedInjector, IvpFamilyRankListActivity_GeneratedInjector, IvpFamilyDetailInfoActivity_GeneratedInjector, IvpFamilyMallActivity_GeneratedInjector, IvpFamilySearchActivity_GeneratedInjector,
    LoginActivity_GeneratedInjector, OtherLoginWayActivity_GeneratedInjector, QQLoginActivity_GeneratedInjector, PhoneLoginActivity_GeneratedInjector, RetrievePasswordActivity_GeneratedInjector,
    WXPayEntryActivity_GeneratedInjector, com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity_GeneratedInjector,
    ThirdPartyWXPayActivity_GeneratedInjector, com.welvidor.natives.ivp.mainpage.car.CarListActivity_GeneratedInjector,
    com.welvidor.natives.ivp.mainpage.avatar.WelnoVoActivity_GeneratedInjector,
    com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity_GeneratedInjector,
    app.profile.impression.ImpressionActivityEntryPoint, com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity_GeneratedInjector,
    com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity_GeneratedInjector,
    com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity_GeneratedInjector {
  // App-level component. Every field the inject methods below write comes from it, and it is
  // passed unchanged to each fragment and view component this class builds.
  public final AppComponent singletonC;

  // The retained component this activity component was built under. The code here reads it only to
  // hand it on to ViewModelCBuilder and ViewModelComponentImpl.
  public final ActivityRetainedComponentImpl activityRetainedC;

  // Alias of this held in a field, so the anonymous fragment builder can pass the outer instance.
  // ViewModelComponentImpl keeps it and sends its view model factory requests back here.
  public final ActivityComponentImpl activityCImpl = this;

  public final Activity activity;

  // Not wrapped in DoubleCheck, unlike localConfiguration, so nothing it produces is memoized by
  // this component.
  public final DependencyFactory switchingProvider;

  // Wrapped in DoubleCheck, so the first get() result is kept and returned to every later caller
  // on this component.
  public final Provider<Object> localConfiguration;

  // Called from the activity builder's build() in ActivityRetainedComponentImpl. activity is
  // whatever that builder last received, and it is null if activity() was never called.
  public ActivityComponentImpl(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedC,
      Activity activity) {
    // The three fields are set before either factory below receives this, so by the time a factory
    // is constructed they already hold their values.
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activity = activity;
    // Binding 0 is reached through DoubleCheck.provider, while binding 1 at the next line is a
    // bare DependencyFactory. The integer arguments are the only thing telling the two factories
    // apart, so they must not be swapped.
    this.localConfiguration = DoubleCheck.provider(new DependencyFactory(this, 0, 0));
    this.switchingProvider = new DependencyFactory(this, 1, 0);
  }

  /**
   * Each call builds a fresh key set and a fresh view model component builder. Nothing is reused
   * between calls. The key set names the classes that the view-model component's map serves.
   */
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Built anew on every call rather than kept in a field, so no two callers share a key set
    // through this component.
    java.util.Map<Class<?>, Boolean> keySet = ViewModelCImpl.keySet();
    // Only the app and retained components go into the builder; this activity component is not
    // handed to it.
    ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder(singletonC, activityRetainedC);
    // The key set and builder are combined here and neither is kept by this component, so the next
    // call starts from scratch.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder);
  }

  /** Builds the component of one fragment of this activity (ViewModelComponentImpl). */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // The builder carries no state of its own, so build() gives the same kind of component whether
    // or not fragment() was called first.
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment is discarded, so the built component has no record of which fragment it
        // serves.
        return this;
      }

      @Override
      public FragmentComponent build() {
        // Every build() makes a new component. Two fragments of one activity share this activity
        // component through activityCImpl, but never a fragment component.
        return new ViewModelComponentImpl(singletonC, activityRetainedC, activityCImpl);
      }
    };
  }

  /** Builds the component of one Hilt view of this activity (SharedServicesImpl). */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // Same shape as the fragment builder: a stateless anonymous builder whose build() ignores
    // whatever was passed in.
    return new ViewComponentBuilder() {
      @Override
      public ViewComponentBuilder view(android.view.View view) {
        // The view is discarded, just as the fragment is in the fragment builder.
        return this;
      }

      @Override
      public ViewComponent build() {
        // Only singletonC is passed, so a view component never sees this activity, this component
        // or the retained component.
        return new SharedServicesImpl(singletonC);
      }
    };
  }

  // Writes nothing into MessageDialogActivity and touches no provider, so this call creates no
  // app-level object.
  @Override
  public final void injectMessageDialogActivity(MessageDialogActivity activity) {
  }

  @Override
  public final void injectAccountLoginActivity(AccountLoginActivity activity) {
    // The partition manager comes from the static AppSingletons helper, looked up on each
    // injection rather than held in a provider field here. Whether successive screens share one
    // instance is up to AppSingletons.
    AccountLoginActivity_MembersInjector.injectPartitionManager(activity, AppSingletons.partitionManager(singletonC));
  }

  /** The screens below have no injected fields: their Hilt bases call these, and nothing is assigned. */
  @Override
  public final void injectGreetingSettingActivity(GreetingSettingActivity activity) {
  }

  @Override
  public final void injectContactActivity(ContactActivity activity) {
  }

  @Override
  public final void injectConversationActivity(ConversationActivity activity) {
  }

  // One of four overloads named injectActivity, for PostDetailActivity, PostVisibilityActivity,
  // PhotoEditActivity and ThirdPartyWXPayActivity. Java picks the overload from the argument's
  // static type, so a caller holding the screen only as an Activity matches none of them.
  @Override
  public final void injectActivity(PostDetailActivity activity) {
  }

  @Override
  public final void injectReportPostActivity(ReportPostActivity activity) {
  }

  // Shares its name with the PostDetailActivity overload. Changing either parameter type changes
  // which interface method the overload implements.
  @Override
  public final void injectActivity(PostVisibilityActivity activity) {
  }

  @Override
  public final void injectBadgeListActivity(BadgeListActivity activity) {
  }

  @Override
  public final void injectHornActivity(HornActivity activity) {
  }

  @Override
  public final void injectCircleInfoActivity(CircleInfoActivity activity) {
  }

  @Override
  public final void injectMessageBorderActivity(MessageBorderActivity activity) {
  }

  @Override
  public final void injectTeenagerPwdActivity(TeenagerPwdActivity activity) {
  }

  @Override
  public final void injectFeedbackActivity(FeedbackActivity activity) {
  }

  // The family screens' methods drop the IvpFamily prefix from their names, for example
  // injectDonateActivity. These are the names their interfaces are implemented under.
  @Override
  public final void injectDonateActivity(IvpFamilyDonateActivity activity) {
  }

  @Override
  public final void injectRankListActivity(IvpFamilyRankListActivity activity) {
  }

  @Override
  public final void injectDetailInfoActivity(IvpFamilyDetailInfoActivity activity) {
  }

  @Override
  public final void injectMallActivity(IvpFamilyMallActivity activity) {
  }

  @Override
  public final void injectSearchActivity(IvpFamilySearchActivity activity) {
  }

  /** The login screens: LoginActivity and OtherLoginWayActivity get their injected fields. */
  @Override
  public final void inject(LoginActivity activity) {
    // Fetched once and used twice, so the theme provider and loginHelper hold the very same object
    // returned by this get(). It must be a PrivacyStatusManager, or the cast throws before any
    // field is written.
    PrivacyStatusManager privacyStatusManager = (PrivacyStatusManager) singletonC.getLazyProvider1().get();
    // A new theme provider is made for each injected LoginActivity, built from the manager fetched
    // just above.
    LoginActivity_MembersInjector.injectShanYanLoginThemeProvider(activity,
        ShanYanLoginThemeProvider_Factory.newInstance(privacyStatusManager));
    // loginHelper receives the PrivacyStatusManager itself, not a separate helper object.
    activity.loginHelper = privacyStatusManager;
    // lazyProvider14 must yield a BoxStore, the same type OtherLoginWayActivity's injection
    // expects. Any other type throws ClassCastException here, after the theme provider and
    // loginHelper have already been set.
    activity.boxStore = (BoxStore) singletonC.getLazyProvider14().get();
  }

  @Override
  public final void inject(OtherLoginWayActivity activity) {
    // Goes through the members injector, whereas LoginActivity's boxStore is assigned directly.
    // Both read lazyProvider14, so a change to its type affects both screens.
    OtherLoginWayActivity_MembersInjector.injectBoxStore(activity, (BoxStore) singletonC.getLazyProvider14().get());
  }

  // QQLoginActivity, PhoneLoginActivity and RetrievePasswordActivity receive nothing, unlike
  // LoginActivity and OtherLoginWayActivity above.
  @Override
  public final void inject(QQLoginActivity activity) {
  }

  @Override
  public final void inject(PhoneLoginActivity activity) {
  }

  @Override
  public final void inject(RetrievePasswordActivity activity) {
  }

  @Override
  public final void inject(WXPayEntryActivity activity) {
    // lazyProvider20 must produce a RechargeResultHandler. The field wxPayStatusManager holds that
    // handler, and any other type fails the cast when WXPayEntryActivity is injected.
    activity.wxPayStatusManager = (RechargeResultHandler) singletonC.getLazyProvider20().get();
  }

  // IvpNewNobleActivity is written out in full here and in the implements list, because the file
  // does not import it.
  @Override
  public final void inject(com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity activity) {
  }

  /** CarListActivity, WelnoVoActivity, FoundGiftActivity and GarageGuideActivity have no injected fields. */
  @Override
  public final void injectFoundGiftActivity(com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity activity) {
  }

  @Override
  public final void injectCarListActivity(com.welvidor.natives.ivp.mainpage.car.CarListActivity activity) {
  }

  @Override
  public final void injectWelnoVoActivity(com.welvidor.natives.ivp.mainpage.avatar.WelnoVoActivity activity) {
  }

  @Override
  public final void injectGarageGuideActivity(com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity activity) {
  }

  /** ProfileLoveDetailActivity and PhotoEditActivity have no injected fields either. */
  @Override
  public final void inject(com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity activity) {
  }

  @Override
  public final void injectActivity(com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity activity) {
  }

  /** ThirdPartyWXPayActivity has no injected fields. */
  @Override
  public final void injectActivity(ThirdPartyWXPayActivity activity) {
  }
}
