package app.di;

import account.LoginEntryPoint;

import app.account.AccountManagerEntryPoint;
import app.account2.BlacklistEntryPoint;
import app.account2.DebugSettingEntryPoint;
import app.account2.ExchangeCodeEntryPoint;
import app.account2.IvpBindMobileEntryPoint;
import app.account2.IvpEditNickEntryPoint;
import app.account2.IvpModifyPasswordEntryPoint;
import app.account2.IvpSetPasswordEntryPoint;
import app.account2.PrivacySettingEntryPoint;
import app.border3.BorderEntryPoint;
import app.car.CarListActivityEntryPoint;
import app.car.GarageGuideActivityEntryPoint;
import app.chatroom.RoomEntryPoint;
import conversation.ChatEntryPoint;
import app.codegen.post.PostChooseFriendEntryPoint;
import app.codegen.post.PostVisibilityEntryPoint;
import app.codegen.post.PublishPostEntryPoint;
import app.decoration.ui.DecorationActivityEntryPoint;
import app.family.FamilyDetailEntryPoint;
import app.family.FamilyDonateEntryPoint;
import app.family.FamilyHomeEntryPoint;
import app.family.FamilyMallEntryPoint;
import app.family.FamilyRankListEntryPoint;
import app.family.FamilySearchEntryPoint;
import app.injection.ActivityComponentEntryPoint;
import app.injection.ActivityEntryPoint;
import app.ai.AiEntryPoint;
import app.ivp.noble.NobleEntryPoint;
import app.login.LoginActivityEntryPoint;
import app.login.LoginFragmentEntryPoint;
import app.love.LoveHostEntryPoint;
import app.love.LoveMemberEntryPoint;
import app.love.LoveRankingEntryPoint;
import app.mine.MineEntryPoint;
import app.password.PasswordEntryPoint;
import app.photo.PhotoEntryPoint;
import app.post.FavoritesPostEntryPoint;
import app.post.OfficialRewardPostEntryPoint;
import app.post.UserPostEntryPoint;
import app.post.ui.PostScreenEntryPoint;
import app.postcomment.PostCommentEntryPoint;
import app.profile2.ProfileInjector;
import app.recharge.RechargeActivityEntryPoint;
import app.report2.ReportEntryPoint;
import app.search.SearchEntryPoint;
import app.signin.SignInActivityInjector;
import app.skill.SkillListActivityEntryPoint;
import app.skill.SkillUpgradeEntryPoint;
import app.cytetro.CyteTroEntryPoint;
import app.withdraw.hilt.WithdrawEntryPoint;
import app.norsatia.NorsatiaEntryPoint;
import app.liveduration.DurationEntryPoint;
import app.wxentry.WxEntryPoint;
import app.wxentry.WxPayEntryPoint;

import dalnera.RankAchieveEntryPoint;
import dalnera.RankGiftEntryPoint;
import welnovo.WelnoVoEntryPoint;
import badge.BadgeEntryPoint;
import chatroom.zegoevent.ZegoLiveRoomEntryPoint;
import circle.CircleInfoEntryPoint;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivityEntryPoint;
import com.welvidor.natives.ivp.common.activity.X5WebViewActivityEntryPoint;
import com.welvidor.rongim.message.MessageDialogActivity_GeneratedInjector;
import extension.ExtensionEntryPoint;
import feature.FeatureEntryPoint;
import follow.FollowActivityEntryPoint;
import follow.message.MessageFollowEntryPoint;
import greeting.GreetingEntryPoint;
import guardian.GuardianEntryPoint;
import syvorio.GuestEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import horn.HornActivityEntryPoint;
import app.rank2.ViewModelEntryPoint;
import io.IoEntryPoint;
import login2.Login2EntryPoint;
import mainpage.MainActivityEntryPoint;
import profile.ProfileEntryPoint;
import garvevex.GarveVexEntryPoint;
import rankhost.RankForHostEntryPoint;
import dalvotec.DalvoTecEntryPoint;
import teenager.TeenagerModeMainEntryPoint;
import teenager.TeenagerPwdEntryPoint;
import xm.XmEntryPoint;

/**
 * Abstract base listing every entry point interface this component must satisfy. The body stays
 * empty; a subclass supplies the methods, since an abstract class cannot be created directly. Code
 * elsewhere gets an entry point by casting the component object to the interface it needs, so each
 * interface listed here is a promise checked only at run time: dropping one still compiles but
 * makes that cast throw ClassCastException. SettingActivityEntryPoint is installed in this class
 * and must stay listed. Two interfaces share the simple name WxPayEntryPoint: one is imported and
 * the other is written fully qualified (app.recharge); importing the qualified one as well would
 * clash. app.post.detail.PostDetailEntryPoint is written fully qualified too. Order in
 * the list has no effect. Naming the same interface twice is a compile error in Java, so adding
 * one already present fails the build.
 */
public abstract class SettingsComponentBase implements LoginEntryPoint, LoginActivityEntryPoint, LoginFragmentEntryPoint, PasswordEntryPoint, Login2EntryPoint, SettingActivityEntryPoint, SplashActivityEntryPoint, ShareActivityEntryPoint, AccountManagerEntryPoint, RoomEntryPoint, ZegoLiveRoomEntryPoint, IvpWebViewActivityEntryPoint, X5WebViewActivityEntryPoint, RechargeActivityEntryPoint, app.recharge.WxPayEntryPoint, FamilyDonateEntryPoint, FamilyHomeEntryPoint, FamilyMallEntryPoint, FamilyRankListEntryPoint, FamilySearchEntryPoint, FamilyDetailEntryPoint, FollowActivityEntryPoint, NorsatiaEntryPoint, DurationEntryPoint, GarveVexEntryPoint, RankForHostEntryPoint, WithdrawEntryPoint, LoveHostEntryPoint, LoveMemberEntryPoint, LoveRankingEntryPoint, MainActivityEntryPoint, WelnoVoEntryPoint, CarListActivityEntryPoint, GarageGuideActivityEntryPoint, DecorationActivityEntryPoint, GuestEntryPoint, HornActivityEntryPoint, BorderEntryPoint, MineEntryPoint, CircleInfoEntryPoint, DalvoTecEntryPoint, SkillListActivityEntryPoint, SkillUpgradeEntryPoint, XmEntryPoint, RankAchieveEntryPoint, RankGiftEntryPoint, SearchEntryPoint, SignInActivityInjector, CyteTroEntryPoint, NobleEntryPoint, FavoritesPostEntryPoint, OfficialRewardPostEntryPoint, UserPostEntryPoint, PostCommentEntryPoint, PostScreenEntryPoint, app.post.detail.PostDetailEntryPoint, PostChooseFriendEntryPoint, PostVisibilityEntryPoint, PublishPostEntryPoint, ReportEntryPoint, ProfileEntryPoint, ProfileInjector, GuardianEntryPoint, FeatureEntryPoint, IoEntryPoint, AiEntryPoint, PhotoEntryPoint, BlacklistEntryPoint, DebugSettingEntryPoint, ExchangeCodeEntryPoint, IvpBindMobileEntryPoint, IvpEditNickEntryPoint, IvpModifyPasswordEntryPoint, IvpSetPasswordEntryPoint, PrivacySettingEntryPoint, TeenagerModeMainEntryPoint, TeenagerPwdEntryPoint, BadgeEntryPoint, WxEntryPoint, WxPayEntryPoint, ChatEntryPoint, MessageFollowEntryPoint, GreetingEntryPoint, ExtensionEntryPoint, MessageDialogActivity_GeneratedInjector, ViewModelEntryPoint, ActivityEntryPoint, ActivityComponentEntryPoint, GeneratedComponent {
}
