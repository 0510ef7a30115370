/*
 * Declares the application's dependency-injection graph as a tree of Dagger components that follow
 * Hilt's standard Android lifetimes. SingletonC is the root. Each builder module at the bottom
 * registers one child component with the parent that installs it. This gives the chain SingletonC,
 * ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC, with ViewModelC hanging under
 * ActivityRetainedC, ViewC under ActivityC and ServiceC under SingletonC. Each component lists the
 * Android classes it can inject and the modules whose bindings it owns. A child sees every binding
 * of its ancestors, but an ancestor never sees a child's bindings. ViewModels are wired in two
 * halves: key modules on ActivityRetainedC and binds modules on ViewModelC.
 */
package com.welvidor.natives.ivp;

import com.welvidor.ivp.core.data.datastore.DataStoreModule;
import com.welvidor.ivp.core.di.DispatchersModule;
import com.welvidor.ivp.core.di.ImageModule;
import com.welvidor.ivp.core.di.ObjectBoxModule;
import com.welvidor.ivp.login.BaseLoginViewModel_HiltModules;
import com.welvidor.ivp.login.TencentCaptchaDialogFragment_GeneratedInjector;
import com.welvidor.ivp.login.account.AccountLoginActivity_GeneratedInjector;
import com.welvidor.ivp.login.login.LoginActivity_GeneratedInjector;
import com.welvidor.ivp.login.login.LoginFragment_GeneratedInjector;
import com.welvidor.ivp.login.login.LoginViewModel_HiltModules;
import com.welvidor.ivp.login.login.OtherLoginWayActivity_GeneratedInjector;
import com.welvidor.ivp.login.login.QQLoginActivity_GeneratedInjector;
import com.welvidor.ivp.login.login.QqLoginViewModel_HiltModules;
import com.welvidor.ivp.login.login.ThirdPartyViewModel_HiltModules;
import com.welvidor.ivp.login.password.RetrievePasswordActivity_GeneratedInjector;
import com.welvidor.ivp.login.password.RetrivePasswordViewModel_HiltModules;
import com.welvidor.ivp.login.phone.PhoneLoginActivity_GeneratedInjector;
import com.welvidor.ivp.login.phone.PhoneLoginViewModel_HiltModules;
import com.welvidor.ivp.login.widget.ProtocolView_GeneratedInjector;
import com.welvidor.natives.ivp.account.AccountManagerActivity_GeneratedInjector;
import com.welvidor.natives.ivp.account.DeleteAccountVerifyDialog_GeneratedInjector;
import com.welvidor.natives.ivp.account.DeleteAccountViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.activities.RechargeRebateDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.activities.RechargeRebateViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.fragment.CalraVioFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.fragment.CalraVioViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.gift.GiftFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.gift.timed.TimedGiftModule;
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftPackViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveCyveNixDialog_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveTreasureRewardDialog_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexPagerFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.im.RoomIMContainerFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.input.LiveInputView_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.moreEntry.LiveMoreDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.rank.DalsaVoViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.rank.FansViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.rank.LiveFansFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.rank.LiveDalsaVoFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.rank.LiveRankDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.seal.SealDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.seal.SealViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.spot.BrataBexDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.spot.SpotDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.spot.SpotViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.ui.LivePkView_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.LiveSettingDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.LiveShareDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.SpritePropExchangeDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.ui.report.ReportHostDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.report.ReportMessageDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.report.ReportViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.viewmodel.LootViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.viewmodel.RoomViewModel_HiltModules;
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomViewModel_HiltModules;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity_GeneratedInjector;
import com.welvidor.natives.ivp.common.activity.WebViewViewModel_HiltModules;
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity_GeneratedInjector;
import com.welvidor.natives.ivp.common.di.DatabaseModule;
import com.welvidor.natives.ivp.common.di.NetModule;
import com.welvidor.natives.ivp.common.fragment.FirstChargeDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.common.fragment.FirstChargeViewModel_HiltModules;
import com.welvidor.natives.ivp.common.pay.AdaptableRechargeDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity_GeneratedInjector;
import com.welvidor.natives.ivp.common.pay.ConchExchangeDialog_GeneratedInjector;
import com.welvidor.natives.ivp.common.pay.ConchExchangeFragment_GeneratedInjector;
import com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel_HiltModules;
import com.welvidor.natives.ivp.common.pay.RechargeActivity_GeneratedInjector;
import com.welvidor.natives.ivp.common.pay.RechargeDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.common.pay.RechargeFragment_GeneratedInjector;
import com.welvidor.natives.ivp.common.pay.RechargeInfoViewModel_HiltModules;
import com.welvidor.natives.ivp.common.pay.RechargeViewModel_HiltModules;
import com.welvidor.natives.ivp.common.pay.ThirdPartyWXPayActivity_GeneratedInjector;
import com.welvidor.natives.ivp.common.share.ShareViewModel_HiltModules;
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.common.widget.LiveUserDialogViewModel_HiltModules;
import com.welvidor.natives.ivp.di.AppModule;
import com.welvidor.natives.ivp.di.JankStatsModule;
import com.welvidor.natives.ivp.family.FamilyDetailViewModel_HiltModules;
import com.welvidor.natives.ivp.family.FamilyDonateViewModel_HiltModules;
import com.welvidor.natives.ivp.family.FamilyHomeViewModel_HiltModules;
import com.welvidor.natives.ivp.family.FamilyMallViewModel_HiltModules;
import com.welvidor.natives.ivp.family.FamilyRankViewModel_HiltModules;
import com.welvidor.natives.ivp.family.FamilySearchViewModel_HiltModules;
import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilyDonateActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity_GeneratedInjector;
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity_GeneratedInjector;
import com.welvidor.natives.ivp.follow.FollowViewModel_HiltModules;
import com.welvidor.natives.ivp.follow.IvpFollowActivity_GeneratedInjector;
import com.welvidor.natives.ivp.game.auth.GameRealNameAuthDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.game.auth.GameRealNameAuthViewModel_HiltModules;
import com.welvidor.natives.ivp.game.roller.RollerCountFragment_GeneratedInjector;
import com.welvidor.natives.ivp.game.roller.RollerDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.game.roller.RollerViewModel_HiltModules;
import com.welvidor.natives.ivp.game.roomEntry.GameDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.game.roomEntry.GameModule;
import com.welvidor.natives.ivp.game.roomEntry.GameViewModel_HiltModules;
import com.welvidor.natives.ivp.game.token.TokenGameModule;
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity_GeneratedInjector;
import com.welvidor.natives.ivp.game.norsatia.NorsatiaViewModel_HiltModules;
import com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackViewModel_HiltModules;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudienceFragment_GeneratedInjector;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudienceViewModel_HiltModules;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarDialog_GeneratedInjector;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarViewModel_HiltModules;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealDialog_GeneratedInjector;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealViewModel_HiltModules;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserViewModel_HiltModules;
import com.welvidor.natives.ivp.guard.GuardPayDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.guard.GuardPayViewModel_HiltModules;
import com.welvidor.natives.ivp.guard.GuardRenewDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.guard.GuardRenewViewModel_HiltModules;
import com.welvidor.natives.ivp.guard.GuardianListViewModel_HiltModules;
import com.welvidor.natives.ivp.guard.LiveGuardianFragment_GeneratedInjector;
import com.welvidor.natives.ivp.livemanage.duration.HostWithdrawViewModel_HiltModules;
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationActivity_GeneratedInjector;
import com.welvidor.natives.ivp.livemanage.duration.LiveDurationViewModel_HiltModules;
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity_GeneratedInjector;
import com.welvidor.natives.ivp.livemanage.garveVex.GarveVexViewModel_HiltModules;
import com.welvidor.natives.ivp.livemanage.recharge.UserRechargeViewModel_HiltModules;
import com.welvidor.natives.ivp.livemanage.withdraw.IvpWithdrawActivity_GeneratedInjector;
import com.welvidor.natives.ivp.love.LoveHostActivity_GeneratedInjector;
import com.welvidor.natives.ivp.love.LoveHostViewModel_HiltModules;
import com.welvidor.natives.ivp.love.LoveMemberActivity_GeneratedInjector;
import com.welvidor.natives.ivp.love.LoveMemberFragment_GeneratedInjector;
import com.welvidor.natives.ivp.love.LovePayDarkDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.love.LovePayViewModel_HiltModules;
import com.welvidor.natives.ivp.love.LoveRankFragment_GeneratedInjector;
import com.welvidor.natives.ivp.love.LoveRankingActivity_GeneratedInjector;
import com.welvidor.natives.ivp.love.LoveRankingViewModel_HiltModules;
import com.welvidor.natives.ivp.love.LoveRenewDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.love.LoveRenewViewModel_HiltModules;
import com.welvidor.natives.ivp.love.LoveViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.MainViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.car.CarDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.car.CarFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.car.CarListActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.car.CarViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.car.GarageGuideViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.decoration.DecorationDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.dialogs.HomeActivityHintDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.dialogs.VipRelegationDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.horn.HornActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.horn.HornDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.horn.HornFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.horn.HornViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.live.FocusFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.live.FocusViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.live.IvpLiveFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.live.LivePageViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.live.child.HostCategoryListViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.live.child.HostMainListViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.live.child.LiveOtherFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.live.child.LiveSelectFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.live.watch.WatchedFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.live.watch.WatchedViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.message.HomePostFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.message.HomePostViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.message.MessageFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.MineFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.MineViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.mine.MyGiftPackViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.mine.RichLevelDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.RichLevelViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillListActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.rank.RankContainerFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.RankTypeFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.RankViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.rank.common.RankCommonListFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.host.RankForHostActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.more.DalneRaFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.more.DalneRaViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.rank.more.RankAchieveActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.more.RankGiftActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.weekstar.RankWeekStarListFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2DialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2ViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.search.SearchActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.search.SearchViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.signin.SignInDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.signin.SignInViewModel_HiltModules;
import com.welvidor.natives.ivp.mainpage.vip.VipActivity_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.vip.CyteTroDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mainpage.vip.VipViewModel_HiltModules;
import com.welvidor.natives.ivp.mission.FestivalMissionDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mission.FestivalMissionViewModel_HiltModules;
import com.welvidor.natives.ivp.mission.LiveActivityViewModel_HiltModules;
import com.welvidor.natives.ivp.mission.LiveSyntheticalDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mission.firerank.FireMissionFragment_GeneratedInjector;
import com.welvidor.natives.ivp.mission.firerank.FireMissionModule;
import com.welvidor.natives.ivp.mission.firerank.FireMissionViewModel_HiltModules;
import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity_GeneratedInjector;
import com.welvidor.natives.ivp.newnoble.NewNobleViewModel_HiltModules;
import com.welvidor.natives.ivp.post.PostFragment_GeneratedInjector;
import com.welvidor.natives.ivp.post.PostViewModel_HiltModules;
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity_GeneratedInjector;
import com.welvidor.natives.ivp.post.comment.CommentManagementViewModel_HiltModules;
import com.welvidor.natives.ivp.post.comment.PostCommentFragment_GeneratedInjector;
import com.welvidor.natives.ivp.post.comment.PostCommentViewModel_HiltModules;
import com.welvidor.natives.ivp.post.detail.PostDetailActivity_GeneratedInjector;
import com.welvidor.natives.ivp.post.detail.PostDetailViewModel_HiltModules;
import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity_GeneratedInjector;
import com.welvidor.natives.ivp.post.publish.PostChooseFriendViewModel_HiltModules;
import com.welvidor.natives.ivp.post.publish.PostVisibilityActivity_GeneratedInjector;
import com.welvidor.natives.ivp.post.publish.PostVisibilityViewModel_HiltModules;
import com.welvidor.natives.ivp.post.publish.PublishPostActivity_GeneratedInjector;
import com.welvidor.natives.ivp.post.publish.PublishPostViewModel_HiltModules;
import com.welvidor.natives.ivp.post.report.ReportPostActivity_GeneratedInjector;
import com.welvidor.natives.ivp.post.report.ReportPostViewModel_HiltModules;
import com.welvidor.natives.ivp.post.reward.PostGiftDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.post.reward.PostGiftViewModel_HiltModules;
import com.welvidor.natives.ivp.profile.ProfileActivity_GeneratedInjector;
import com.welvidor.natives.ivp.profile.ProfileFragment_GeneratedInjector;
import com.welvidor.natives.ivp.profile.ProfileViewModel_HiltModules;
import com.welvidor.natives.ivp.profile.gallery.GalleryFragment_GeneratedInjector;
import com.welvidor.natives.ivp.profile.gallery.GalleryViewModel_HiltModules;
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity_GeneratedInjector;
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailViewModel_HiltModules;
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity_GeneratedInjector;
import com.welvidor.natives.ivp.profile.impression.ImpressionViewModel_HiltModules;
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity_GeneratedInjector;
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailViewModel_HiltModules;
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity_GeneratedInjector;
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditFragment_GeneratedInjector;
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditViewModel_HiltModules;
import com.welvidor.natives.ivp.profile.media.editphoto.ai.AIPhotoFragment_GeneratedInjector;
import com.welvidor.natives.ivp.profile.media.editphoto.crop.CropWrapperFragment_GeneratedInjector;
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity_GeneratedInjector;
import com.welvidor.natives.ivp.profile.photo.PhotoManagementViewModel_HiltModules;
import com.welvidor.natives.ivp.push.PushViewModel_HiltModules;
import com.welvidor.natives.ivp.relationship.RelationshipViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.BindMobileViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.BlacklistActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.BlacklistViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.DebugSettingActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.DebugSettingViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.EditNicknameViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.ExchangeCodeActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.ExchangeCodeViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.FeedbackActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.FeedbackViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.IvpEditNickActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.IvpModifyPasswordActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.LogoutViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.ModifyPasswordViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.PrivacySettingActivity_GeneratedInjector;
import com.welvidor.natives.ivp.setting.SetPasswordViewModel_HiltModules;
import com.welvidor.natives.ivp.setting.SettingViewModel_HiltModules;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView_GeneratedInjector;
import com.welvidor.natives.ivp.splash.BaseSplashActivity_GeneratedInjector;
import com.welvidor.natives.ivp.splash.SplashViewModel_HiltModules;
import com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity_GeneratedInjector;
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity_GeneratedInjector;
import com.welvidor.natives.ivp.teenager.TeenagerPwdViewModel_HiltModules;
import com.welvidor.natives.ivp.user.badge.BadgeDetailDialogFragment_GeneratedInjector;
import com.welvidor.natives.ivp.user.badge.BadgeFragment_GeneratedInjector;
import com.welvidor.natives.ivp.user.badge.BadgeListActivity_GeneratedInjector;
import com.welvidor.natives.ivp.user.badge.BadgeViewModel_HiltModules;
import com.welvidor.natives.ivp.wxapi.WXEntryActivity_GeneratedInjector;
import com.welvidor.natives.ivp.wxapi.WXPayEntryActivity_GeneratedInjector;
import com.welvidor.rongim.RongIMViewModel_HiltModules;
import com.welvidor.rongim.contact.ContactActivity_GeneratedInjector;
import com.welvidor.rongim.contact.ContactFragment_GeneratedInjector;
import com.welvidor.rongim.contact.RelationshipFragment_GeneratedInjector;
import com.welvidor.rongim.conversation.ConversationActivity_GeneratedInjector;
import com.welvidor.rongim.conversation.ConversationFragment_GeneratedInjector;
import com.welvidor.rongim.conversation.ConversationViewModel_HiltModules;
import com.welvidor.rongim.conversationlist.ConversationListFragment_GeneratedInjector;
import com.welvidor.rongim.conversationlist.ConversationListViewModel_HiltModules;
import com.welvidor.rongim.di.IMUserModule;
import com.welvidor.rongim.follow.FollowMessageActivity_GeneratedInjector;
import com.welvidor.rongim.gift.IMGiftDialogFragment_GeneratedInjector;
import com.welvidor.rongim.gift.IMGiftViewModel_HiltModules;
import com.welvidor.rongim.greeting.FollowMessageViewModel_HiltModules;
import com.welvidor.rongim.greeting.GreetingSettingActivity_GeneratedInjector;
import com.welvidor.rongim.greeting.GreetingSettingViewModel_HiltModules;
import com.welvidor.rongim.message.MessageDialogActivity_GeneratedInjector;
import com.welvidor.rongim.widget.IMInputView_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class IvpApplication_HiltComponents {
  @Subcomponent
  @ViewScoped
  abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Hilt's ViewWithFragmentComponentBuilder accepts the View instance before build(), and that
     * view becomes a binding inside the new component. The builder is handed out by FragmentC
     * through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint. That ties each such
     * view's component to the component of the fragment hosting it.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  abstract public static class FragmentC implements TencentCaptchaDialogFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      DeleteAccountVerifyDialog_GeneratedInjector,
      RechargeRebateDialogFragment_GeneratedInjector,
      EmotionFragment_GeneratedInjector,
      CalraVioFragment_GeneratedInjector,
      GiftFragment_GeneratedInjector,
      RoomGiftDialogFragment_GeneratedInjector,
      LiveCyveNixDialog_GeneratedInjector,
      LiveTreasureRewardDialog_GeneratedInjector,
      PelnoRexFragment_GeneratedInjector,
      PelnoRexPagerFragment_GeneratedInjector,
      RoomIMContainerFragment_GeneratedInjector,
      LiveMoreDialogFragment_GeneratedInjector,
      LiveFansFragment_GeneratedInjector,
      LiveDalsaVoFragment_GeneratedInjector,
      LiveRankDialogFragment_GeneratedInjector,
      SealDialogFragment_GeneratedInjector,
      BrataBexDialogFragment_GeneratedInjector,
      SpotDetailDialogFragment_GeneratedInjector,
      LiveSettingDialogFragment_GeneratedInjector,
      LiveShareDialogFragment_GeneratedInjector,
      SpritePropExchangeDialogFragment_GeneratedInjector,
      UncollectedCouponPropDialog_GeneratedInjector,
      RankPackDialogFragment_GeneratedInjector,
      WorshipDialogFragment_GeneratedInjector,
      ReportHostDialogFragment_GeneratedInjector,
      ReportMessageDialogFragment_GeneratedInjector,
      FirstChargeDialogFragment_GeneratedInjector,
      AdaptableRechargeDialogFragment_GeneratedInjector,
      ConchExchangeDialog_GeneratedInjector,
      ConchExchangeFragment_GeneratedInjector,
      RechargeDialogFragment_GeneratedInjector,
      RechargeFragment_GeneratedInjector,
      LiveUserDialogFragment_GeneratedInjector,
      GameRealNameAuthDialogFragment_GeneratedInjector,
      RollerCountFragment_GeneratedInjector,
      RollerDialogFragment_GeneratedInjector,
      GameDialogFragment_GeneratedInjector,
      NorsatiaPackDialogFragment_GeneratedInjector,
      NorsatiaAudienceFragment_GeneratedInjector,
      NorsatiaCarDialog_GeneratedInjector,
      NorsatiaSealDialog_GeneratedInjector,
      NorsatiaUserDialogFragment_GeneratedInjector,
      GuardPayDialogFragment_GeneratedInjector,
      GuardRenewDialogFragment_GeneratedInjector,
      LiveGuardianFragment_GeneratedInjector,
      LoveMemberFragment_GeneratedInjector,
      LovePayDarkDialogFragment_GeneratedInjector,
      LoveRankFragment_GeneratedInjector,
      LoveRenewDialogFragment_GeneratedInjector,
      WelnoVoDetailDialogFragment_GeneratedInjector,
      WelnoVoFragment_GeneratedInjector,
      CarDetailDialogFragment_GeneratedInjector,
      CarFragment_GeneratedInjector,
      DecorationDetailDialogFragment_GeneratedInjector,
      HomeActivityHintDialogFragment_GeneratedInjector,
      VipRelegationDialogFragment_GeneratedInjector,
      HornDetailDialogFragment_GeneratedInjector,
      HornFragment_GeneratedInjector,
      FocusFragment_GeneratedInjector,
      IvpLiveFragment_GeneratedInjector,
      LiveOtherFragment_GeneratedInjector,
      LiveSelectFragment_GeneratedInjector,
      WatchedFragment_GeneratedInjector,
      HomePostFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      MessageBorderDetailDialogFragment_GeneratedInjector,
      MessageBorderFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      RichLevelDialogFragment_GeneratedInjector,
      DalvoTecDetailDialogFragment_GeneratedInjector,
      DalvoTecFragment_GeneratedInjector,
      SkillDetailDialogFragment_GeneratedInjector,
      SkillFragment_GeneratedInjector,
      RankContainerFragment_GeneratedInjector,
      RankTypeFragment_GeneratedInjector,
      RankCommonListFragment_GeneratedInjector,
      DalneRaFragment_GeneratedInjector,
      RankWeekStarListFragment_GeneratedInjector,
      WeekStarDetailDialogFragment_GeneratedInjector,
      WeekStarStartStage2DialogFragment_GeneratedInjector,
      SignInDialogFragment_GeneratedInjector,
      CyteTroDialogFragment_GeneratedInjector,
      FestivalMissionDialogFragment_GeneratedInjector,
      LiveSyntheticalDialogFragment_GeneratedInjector,
      FireMissionFragment_GeneratedInjector,
      PostFragment_GeneratedInjector,
      PostCommentFragment_GeneratedInjector,
      PostGiftDialogFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      GalleryFragment_GeneratedInjector,
      PhotoEditFragment_GeneratedInjector,
      AIPhotoFragment_GeneratedInjector,
      CropWrapperFragment_GeneratedInjector,
      TeenagerHintDialogFragment_GeneratedInjector,
      BadgeDetailDialogFragment_GeneratedInjector,
      BadgeFragment_GeneratedInjector,
      ContactFragment_GeneratedInjector,
      RelationshipFragment_GeneratedInjector,
      ConversationFragment_GeneratedInjector,
      ConversationListFragment_GeneratedInjector,
      IMGiftDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's FragmentComponentBuilder takes the Fragment instance, which is then bindable as
    // Fragment inside the component. ActivityC exposes this builder through
    // FragmentComponentManager.FragmentComponentBuilderEntryPoint. As a result, each fragment's
    // component is built from its host activity's component and inherits that activity's scoped
    // instances, such as anything from ImageModule or JankStatsModule.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  abstract public static class ViewC implements ProtocolView_GeneratedInjector,
      EmotionView_GeneratedInjector,
      LiveInputView_GeneratedInjector,
      LivePkView_GeneratedInjector,
      WelnoVoView_GeneratedInjector,
      IMInputView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Hilt's ViewComponentBuilder takes the View before build(). ActivityC hands this builder out
     * through ViewComponentManager.ViewComponentBuilderEntryPoint, which is declared on ActivityC.
     * A view is therefore linked to the activity that owns its context, not to the fragment that
     * may contain it.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          DalneRaViewModel_HiltModules.BindsModule.class,
          WelnoVoViewModel_HiltModules.BindsModule.class,
          BadgeViewModel_HiltModules.BindsModule.class,
          BaseLoginViewModel_HiltModules.BindsModule.class,
          BindMobileViewModel_HiltModules.BindsModule.class,
          BlacklistViewModel_HiltModules.BindsModule.class,
          CarViewModel_HiltModules.BindsModule.class,
          CommentManagementViewModel_HiltModules.BindsModule.class,
          ConchExchangeViewModel_HiltModules.BindsModule.class,
          ConversationListViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          DebugSettingViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          EditNicknameViewModel_HiltModules.BindsModule.class,
          EmotionViewModel_HiltModules.BindsModule.class,
          ExchangeCodeViewModel_HiltModules.BindsModule.class,
          FamilyDetailViewModel_HiltModules.BindsModule.class,
          FamilyDonateViewModel_HiltModules.BindsModule.class,
          FamilyHomeViewModel_HiltModules.BindsModule.class,
          FamilyMallViewModel_HiltModules.BindsModule.class,
          FamilyRankViewModel_HiltModules.BindsModule.class,
          FamilySearchViewModel_HiltModules.BindsModule.class,
          DalsaVoViewModel_HiltModules.BindsModule.class,
          FansViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          FestivalMissionViewModel_HiltModules.BindsModule.class,
          FireMissionViewModel_HiltModules.BindsModule.class,
          FirstChargeViewModel_HiltModules.BindsModule.class,
          FocusViewModel_HiltModules.BindsModule.class,
          FollowMessageViewModel_HiltModules.BindsModule.class,
          FollowViewModel_HiltModules.BindsModule.class,
          GalleryViewModel_HiltModules.BindsModule.class,
          GameModule.class,
          GameRealNameAuthViewModel_HiltModules.BindsModule.class,
          GameViewModel_HiltModules.BindsModule.class,
          GarageGuideViewModel_HiltModules.BindsModule.class,
          GreetingSettingViewModel_HiltModules.BindsModule.class,
          GuardPayViewModel_HiltModules.BindsModule.class,
          GuardRenewViewModel_HiltModules.BindsModule.class,
          GuardianListViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomePostViewModel_HiltModules.BindsModule.class,
          HornViewModel_HiltModules.BindsModule.class,
          HostCategoryListViewModel_HiltModules.BindsModule.class,
          HostMainListViewModel_HiltModules.BindsModule.class,
          PelnoRexViewModel_HiltModules.BindsModule.class,
          HostWithdrawViewModel_HiltModules.BindsModule.class,
          IMGiftViewModel_HiltModules.BindsModule.class,
          ImpressionViewModel_HiltModules.BindsModule.class,
          LiveActivityViewModel_HiltModules.BindsModule.class,
          CalraVioViewModel_HiltModules.BindsModule.class,
          LiveDurationViewModel_HiltModules.BindsModule.class,
          LiveGiftPackViewModel_HiltModules.BindsModule.class,
          LivePageViewModel_HiltModules.BindsModule.class,
          LiveUserDialogViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          LootViewModel_HiltModules.BindsModule.class,
          LoveHostViewModel_HiltModules.BindsModule.class,
          LovePayViewModel_HiltModules.BindsModule.class,
          LoveRankingViewModel_HiltModules.BindsModule.class,
          LoveRenewViewModel_HiltModules.BindsModule.class,
          LoveViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MessageBorderViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          ModifyPasswordViewModel_HiltModules.BindsModule.class,
          MyGiftPackViewModel_HiltModules.BindsModule.class,
          NewNobleViewModel_HiltModules.BindsModule.class,
          PhoneLoginViewModel_HiltModules.BindsModule.class,
          PhotoEditViewModel_HiltModules.BindsModule.class,
          PhotoManagementViewModel_HiltModules.BindsModule.class,
          PostChooseFriendViewModel_HiltModules.BindsModule.class,
          PostCommentViewModel_HiltModules.BindsModule.class,
          PostDetailViewModel_HiltModules.BindsModule.class,
          PostGiftViewModel_HiltModules.BindsModule.class,
          PostViewModel_HiltModules.BindsModule.class,
          PostVisibilityViewModel_HiltModules.BindsModule.class,
          ProfileGuardianDetailViewModel_HiltModules.BindsModule.class,
          ProfileLoveDetailViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PublishPostViewModel_HiltModules.BindsModule.class,
          PushViewModel_HiltModules.BindsModule.class,
          QqLoginViewModel_HiltModules.BindsModule.class,
          RankPackViewModel_HiltModules.BindsModule.class,
          RankViewModel_HiltModules.BindsModule.class,
          GarveVexViewModel_HiltModules.BindsModule.class,
          RechargeInfoViewModel_HiltModules.BindsModule.class,
          RechargeRebateViewModel_HiltModules.BindsModule.class,
          RechargeViewModel_HiltModules.BindsModule.class,
          RelationshipViewModel_HiltModules.BindsModule.class,
          com.welvidor.rongim.contact.RelationshipViewModel_HiltModules.BindsModule.class,
          ReportPostViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          RetrivePasswordViewModel_HiltModules.BindsModule.class,
          RichLevelViewModel_HiltModules.BindsModule.class,
          RollerViewModel_HiltModules.BindsModule.class,
          RongIMViewModel_HiltModules.BindsModule.class,
          DalvoTecViewModel_HiltModules.BindsModule.class,
          RoomGiftViewModel_HiltModules.BindsModule.class,
          RoomViewModel_HiltModules.BindsModule.class,
          SealViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SetPasswordViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          ShareViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SkillUpgradeViewModel_HiltModules.BindsModule.class,
          SkillViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SpotViewModel_HiltModules.BindsModule.class,
          TeenagerPwdViewModel_HiltModules.BindsModule.class,
          ThirdPartyViewModel_HiltModules.BindsModule.class,
          TokenGameModule.class,
          UserRechargeViewModel_HiltModules.BindsModule.class,
          VipViewModel_HiltModules.BindsModule.class,
          WatchedViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          WeekStarStartStage2ViewModel_HiltModules.BindsModule.class,
          WorshipViewModel_HiltModules.BindsModule.class,
          NorsatiaAudienceViewModel_HiltModules.BindsModule.class,
          NorsatiaCarViewModel_HiltModules.BindsModule.class,
          NorsatiaPackViewModel_HiltModules.BindsModule.class,
          NorsatiaSealViewModel_HiltModules.BindsModule.class,
          NorsatiaUserViewModel_HiltModules.BindsModule.class,
          NorsatiaViewModel_HiltModules.BindsModule.class,
          ZegoLiveRoomViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  abstract public static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt's ViewModelComponentBuilder takes the SavedStateHandle of the ViewModel being created,
    // so that handle becomes injectable into the ViewModel and its scoped dependencies. The
    // ViewModel factory builds one component per creation. A ViewModel kept in its ViewModelStore
    // across a rotation is reused, so no new component is built for it in that case.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, with one instance per Activity object. Because of that, it is
   * rebuilt on every configuration change while its parent survives. FireMissionModule,
   * ImageModule and JankStatsModule live here, so their bindings may depend on the Activity and
   * are visible to FragmentC and ViewC as well. HiltWrapper_ActivityModule makes the activity
   * itself injectable. HiltWrapper_DefaultViewModelFactories_ActivityModule contributes the
   * default ViewModel factories. IvpSettingActivity, IvpSplashActivity and ShareActivity injectors
   * are named without an import, so Java resolves them from this class's own package.
   */
  @Subcomponent(
      modules = {
          FireMissionModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ImageModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          JankStatsModule.class
      }
  )
  @ActivityScoped
  abstract public static class ActivityC implements AccountLoginActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      OtherLoginWayActivity_GeneratedInjector,
      QQLoginActivity_GeneratedInjector,
      RetrievePasswordActivity_GeneratedInjector,
      PhoneLoginActivity_GeneratedInjector,
      IvpSettingActivity_GeneratedInjector,
      IvpSplashActivity_GeneratedInjector,
      ShareActivity_GeneratedInjector,
      AccountManagerActivity_GeneratedInjector,
      RoomLayoutInitActivity_GeneratedInjector,
      ZegoLiveRoomActivity_GeneratedInjector,
      IvpWebViewActivity_GeneratedInjector,
      X5WebViewActivity_GeneratedInjector,
      BaseRechargeActivity_GeneratedInjector,
      RechargeActivity_GeneratedInjector,
      ThirdPartyWXPayActivity_GeneratedInjector,
      IvpFamilyDetailInfoActivity_GeneratedInjector,
      IvpFamilyDonateActivity_GeneratedInjector,
      IvpFamilyHomeActivity_GeneratedInjector,
      IvpFamilyMallActivity_GeneratedInjector,
      IvpFamilyRankListActivity_GeneratedInjector,
      IvpFamilySearchActivity_GeneratedInjector,
      IvpFollowActivity_GeneratedInjector,
      NorsatiaActivity_GeneratedInjector,
      IvpLiveDurationActivity_GeneratedInjector,
      IvpGarveVexActivity_GeneratedInjector,
      IvpWithdrawActivity_GeneratedInjector,
      LoveHostActivity_GeneratedInjector,
      LoveMemberActivity_GeneratedInjector,
      LoveRankingActivity_GeneratedInjector,
      IvpMainActivity_GeneratedInjector,
      WelnoVoActivity_GeneratedInjector,
      CarListActivity_GeneratedInjector,
      GarageGuideActivity_GeneratedInjector,
      DecorationActivity_GeneratedInjector,
      HornActivity_GeneratedInjector,
      MessageBorderActivity_GeneratedInjector,
      FoundGiftActivity_GeneratedInjector,
      DalvoTecActivity_GeneratedInjector,
      SkillListActivity_GeneratedInjector,
      SkillUpgradeActivity_GeneratedInjector,
      RankForHostActivity_GeneratedInjector,
      RankAchieveActivity_GeneratedInjector,
      RankGiftActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SignInActivity_GeneratedInjector,
      VipActivity_GeneratedInjector,
      IvpNewNobleActivity_GeneratedInjector,
      CommentManagementActivity_GeneratedInjector,
      PostDetailActivity_GeneratedInjector,
      PostChooseFriendActivity_GeneratedInjector,
      PostVisibilityActivity_GeneratedInjector,
      PublishPostActivity_GeneratedInjector,
      ReportPostActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      ProfileGuardianDetailActivity_GeneratedInjector,
      ImpressionActivity_GeneratedInjector,
      ProfileLoveDetailActivity_GeneratedInjector,
      PhotoEditActivity_GeneratedInjector,
      PhotoManagementActivity_GeneratedInjector,
      BlacklistActivity_GeneratedInjector,
      DebugSettingActivity_GeneratedInjector,
      ExchangeCodeActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      IvpBindMobileActivity_GeneratedInjector,
      IvpEditNickActivity_GeneratedInjector,
      IvpModifyPasswordActivity_GeneratedInjector,
      IvpSetPasswordActivity_GeneratedInjector,
      PrivacySettingActivity_GeneratedInjector,
      BaseSplashActivity_GeneratedInjector,
      TeenagerModeMainActivity_GeneratedInjector,
      TeenagerPwdActivity_GeneratedInjector,
      BadgeListActivity_GeneratedInjector,
      WXEntryActivity_GeneratedInjector,
      WXPayEntryActivity_GeneratedInjector,
      ContactActivity_GeneratedInjector,
      ConversationActivity_GeneratedInjector,
      FollowMessageActivity_GeneratedInjector,
      GreetingSettingActivity_GeneratedInjector,
      MessageDialogActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's ActivityComponentBuilder takes the Activity before build(), and ActivityRetainedC
    // hands it out through ActivityComponentManager.ActivityComponentBuilderEntryPoint. The entry
    // points declared on ActivityC then serve the activity's own needs.
    // DefaultViewModelFactories.ActivityEntryPoint supplies the ViewModel factory.
    // HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint exposes what that factory needs
    // to tell Hilt ViewModels from others. The fragment and view builder entry points hand out the
    // builders for FragmentC and ViewC.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each KeyModule marks one ViewModel class as creatable through Hilt. A ViewModel needs its
   * KeyModule here and its BindsModule in ViewModelC; with only one of the two, it is either not
   * recognised or has no provider. HiltWrapper_ActivityRetainedComponentManager_LifecycleModule
   * supplies ActivityRetainedLifecycle, and HiltWrapper_SavedStateHandleModule makes saved state
   * available to ViewModels. Installing ActivityCBuilderModule and ViewModelCBuilderModule here
   * makes ActivityC and ViewModelC its children. The rongim KeyModule is fully qualified for the
   * same name clash as in ViewModelC.
   */
  @Subcomponent(
      modules = {
          DalneRaViewModel_HiltModules.KeyModule.class,
          WelnoVoViewModel_HiltModules.KeyModule.class,
          BadgeViewModel_HiltModules.KeyModule.class,
          BaseLoginViewModel_HiltModules.KeyModule.class,
          BindMobileViewModel_HiltModules.KeyModule.class,
          BlacklistViewModel_HiltModules.KeyModule.class,
          CarViewModel_HiltModules.KeyModule.class,
          CommentManagementViewModel_HiltModules.KeyModule.class,
          ConchExchangeViewModel_HiltModules.KeyModule.class,
          ConversationListViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          DebugSettingViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          EditNicknameViewModel_HiltModules.KeyModule.class,
          EmotionViewModel_HiltModules.KeyModule.class,
          ExchangeCodeViewModel_HiltModules.KeyModule.class,
          FamilyDetailViewModel_HiltModules.KeyModule.class,
          FamilyDonateViewModel_HiltModules.KeyModule.class,
          FamilyHomeViewModel_HiltModules.KeyModule.class,
          FamilyMallViewModel_HiltModules.KeyModule.class,
          FamilyRankViewModel_HiltModules.KeyModule.class,
          FamilySearchViewModel_HiltModules.KeyModule.class,
          DalsaVoViewModel_HiltModules.KeyModule.class,
          FansViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          FestivalMissionViewModel_HiltModules.KeyModule.class,
          FireMissionViewModel_HiltModules.KeyModule.class,
          FirstChargeViewModel_HiltModules.KeyModule.class,
          FocusViewModel_HiltModules.KeyModule.class,
          FollowMessageViewModel_HiltModules.KeyModule.class,
          FollowViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          GameRealNameAuthViewModel_HiltModules.KeyModule.class,
          GameViewModel_HiltModules.KeyModule.class,
          GarageGuideViewModel_HiltModules.KeyModule.class,
          GreetingSettingViewModel_HiltModules.KeyModule.class,
          GuardPayViewModel_HiltModules.KeyModule.class,
          GuardRenewViewModel_HiltModules.KeyModule.class,
          GuardianListViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomePostViewModel_HiltModules.KeyModule.class,
          HornViewModel_HiltModules.KeyModule.class,
          HostCategoryListViewModel_HiltModules.KeyModule.class,
          HostMainListViewModel_HiltModules.KeyModule.class,
          PelnoRexViewModel_HiltModules.KeyModule.class,
          HostWithdrawViewModel_HiltModules.KeyModule.class,
          IMGiftViewModel_HiltModules.KeyModule.class,
          ImpressionViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LiveActivityViewModel_HiltModules.KeyModule.class,
          CalraVioViewModel_HiltModules.KeyModule.class,
          LiveDurationViewModel_HiltModules.KeyModule.class,
          LiveGiftPackViewModel_HiltModules.KeyModule.class,
          LivePageViewModel_HiltModules.KeyModule.class,
          LiveUserDialogViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          LootViewModel_HiltModules.KeyModule.class,
          LoveHostViewModel_HiltModules.KeyModule.class,
          LovePayViewModel_HiltModules.KeyModule.class,
          LoveRankingViewModel_HiltModules.KeyModule.class,
          LoveRenewViewModel_HiltModules.KeyModule.class,
          LoveViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MessageBorderViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          ModifyPasswordViewModel_HiltModules.KeyModule.class,
          MyGiftPackViewModel_HiltModules.KeyModule.class,
          NewNobleViewModel_HiltModules.KeyModule.class,
          PhoneLoginViewModel_HiltModules.KeyModule.class,
          PhotoEditViewModel_HiltModules.KeyModule.class,
          PhotoManagementViewModel_HiltModules.KeyModule.class,
          PostChooseFriendViewModel_HiltModules.KeyModule.class,
          PostCommentViewModel_HiltModules.KeyModule.class,
          PostDetailViewModel_HiltModules.KeyModule.class,
          PostGiftViewModel_HiltModules.KeyModule.class,
          PostViewModel_HiltModules.KeyModule.class,
          PostVisibilityViewModel_HiltModules.KeyModule.class,
          ProfileGuardianDetailViewModel_HiltModules.KeyModule.class,
          ProfileLoveDetailViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PublishPostViewModel_HiltModules.KeyModule.class,
          PushViewModel_HiltModules.KeyModule.class,
          QqLoginViewModel_HiltModules.KeyModule.class,
          RankPackViewModel_HiltModules.KeyModule.class,
          RankViewModel_HiltModules.KeyModule.class,
          GarveVexViewModel_HiltModules.KeyModule.class,
          RechargeInfoViewModel_HiltModules.KeyModule.class,
          RechargeRebateViewModel_HiltModules.KeyModule.class,
          RechargeViewModel_HiltModules.KeyModule.class,
          RelationshipViewModel_HiltModules.KeyModule.class,
          com.welvidor.rongim.contact.RelationshipViewModel_HiltModules.KeyModule.class,
          ReportPostViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          RetrivePasswordViewModel_HiltModules.KeyModule.class,
          RichLevelViewModel_HiltModules.KeyModule.class,
          RollerViewModel_HiltModules.KeyModule.class,
          RongIMViewModel_HiltModules.KeyModule.class,
          DalvoTecViewModel_HiltModules.KeyModule.class,
          RoomGiftViewModel_HiltModules.KeyModule.class,
          RoomViewModel_HiltModules.KeyModule.class,
          SealViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SetPasswordViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          ShareViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SkillUpgradeViewModel_HiltModules.KeyModule.class,
          SkillViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SpotViewModel_HiltModules.KeyModule.class,
          TeenagerPwdViewModel_HiltModules.KeyModule.class,
          ThirdPartyViewModel_HiltModules.KeyModule.class,
          UserRechargeViewModel_HiltModules.KeyModule.class,
          VipViewModel_HiltModules.KeyModule.class,
          WatchedViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          WeekStarStartStage2ViewModel_HiltModules.KeyModule.class,
          WorshipViewModel_HiltModules.KeyModule.class,
          NorsatiaAudienceViewModel_HiltModules.KeyModule.class,
          NorsatiaCarViewModel_HiltModules.KeyModule.class,
          NorsatiaPackViewModel_HiltModules.KeyModule.class,
          NorsatiaSealViewModel_HiltModules.KeyModule.class,
          NorsatiaUserViewModel_HiltModules.KeyModule.class,
          NorsatiaViewModel_HiltModules.KeyModule.class,
          ZegoLiveRoomViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  abstract public static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Hilt's ActivityRetainedComponentBuilder is reached from SingletonC through
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint. The
    // component it builds survives configuration changes, so @ActivityRetainedScoped objects
    // outlive each ActivityC built beneath it. Through the retained-lifecycle entry point, Hilt
    // reaches the ActivityRetainedLifecycle. Listeners added with addOnClearedListener are
    // notified when the retained scope ends for good, not on a mere rotation.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  abstract public static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Hilt's ServiceComponentBuilder takes the Service before build(). SingletonC hands it out
     * through ServiceComponentManager.ServiceComponentBuilderEntryPoint, which links each service
     * directly to the application-wide graph with no activity in between.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          DispatchersModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          IMUserModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetModule.class,
          ObjectBoxModule.class,
          TimedGiftModule.class
      }
  )
  @Singleton
  abstract public static class SingletonC implements IvpApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Maps Hilt's FragmentComponentBuilder to FragmentC.Builder. Hilt's fragment component manager
     * can then ask ActivityC for the generic builder type through
     * FragmentComponentBuilderEntryPoint, without knowing this file's nested class.
     */
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentC.Builder builder);
  }

  /**
   * Installed only on ActivityC, so ViewC hangs directly under the activity component. This is why
   * views in ViewC never see FragmentC bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Lets ActivityC's ViewComponentBuilderEntryPoint return ViewC.Builder under Hilt's generic
     * ViewComponentBuilder type, which is the type Hilt's view component manager requests when a
     * view is injected.
     */
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, not ActivityC. A ViewModel outlives any single activity
   * instance, so ViewModelC must not reach activity-scoped bindings such as the Activity itself.
   * Attaching it under the retained component keeps that rule enforced by Dagger: a ViewModel that
   * asks for an activity-level binding fails validation instead of holding a destroyed activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Binds Hilt's ViewModelComponentBuilder to ViewModelC.Builder, so the ViewModel factory can
     * obtain the builder by its generic type and build one ViewModelC for each ViewModel it
     * creates.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelC.Builder builder);
  }

  /**
   * Installed only on ActivityRetainedC, making ActivityC its child. Each recreated activity after
   * a rotation therefore gets a new ActivityC under the same surviving ActivityRetainedC, and
   * retained-scoped objects carry across.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Maps Hilt's ActivityComponentBuilder to ActivityC.Builder. ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint can then hand it to Hilt's activity component manager,
     * which creates one ActivityC per activity from it.
     */
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(ActivityC.Builder builder);
  }

  /**
   * Installed only on SingletonC, so ActivityRetainedC is a direct child of the application
   * component. Each retained activity scope can therefore reach every singleton binding.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Maps Hilt's ActivityRetainedComponentBuilder to ActivityRetainedC.Builder, which SingletonC
     * exposes through its retained-component builder entry point so Hilt can build one retained
     * component per activity lifetime.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only on SingletonC, making ServiceC a child of the application component alongside
   * ActivityRetainedC. Services and activities share singleton bindings but no narrower scope.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Maps Hilt's ServiceComponentBuilder to ServiceC.Builder, so SingletonC's
     * ServiceComponentBuilderEntryPoint can return the concrete builder under the generic type
     * that Hilt's service component manager requests.
     */
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(ServiceC.Builder builder);
  }
}
