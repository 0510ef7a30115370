/*
 * Acts as the fragment-level component. One instance is made per build() of
 * ActivityComponentImpl's fragment builder, and it answers every fragment entry point and injector
 * interface it lists. It keeps the app component as the source of field values and the activity
 * component only to forward view model factory requests. Fields reach fragments in two ways:
 * through injectMembers, which picks a branch by instanceof, and through per-fragment inject
 * methods, most of which write nothing. Every value written comes from singletonC, from
 * AppSingletons or from a factory's newInstance, and nothing is cached in this object.
 */
package app.di;

/**
 * Implementing dagger.MembersInjector<Fragment> is what lets a fragment base hand itself in
 * through injectMembers. Implementing FragmentComponent lets ActivityComponentImpl's builder
 * return this object. Every interface is written by full name because the file has no imports.
 * Removing one makes any cast to it fail at run time.
 */
public final class ViewModelComponentImpl implements
        app.account.AccountDialogEntryPoint,
        app.rebate.FragmentEntryPoint,
        app.chat2.ChatFragmentEntryPoint,
        app.emotion.EmotionEntryPoint,
        calravio.AudienceEntryPoint,
        gift.SessionEntryPoint,
        gift.PageEntryPoint,
        app.cyvenix.CyveNixEntryPoint,
        app.cyvenix.CyveNixEntryPoint2,
        app.pelnorex.ShareFragmentEntryPoint,
        app.pelnorex.ShareDialogEntryPoint,
        im.room.App,
        im.room.FragmentEntryPoint,
        dalsavo.DalsaVoEntryPoint,
        dalsavo.DalsaVoEntryPoint2,
        dalsavo.DalsaVoEntryPoint3,
        app.room.adapter.FragmentEntryPoint3,
        app.solsatix.HiltFragmentEntryPoint,
        app.bratabex.FragmentEntryPoint,
        app.bratabex.SettingFragmentEntryPoint,
        com.welvidor.natives.ivp.chatroom.ui.HiltRoomBaseEntryPoint,
        com.welvidor.natives.ivp.chatroom.ui.HiltRoomDialogEntryPoint,
        com.welvidor.natives.ivp.chatroom.ui.HiltRoomDetailEntryPoint,
        app.dialog.HiltFragmentEntryPoint,
        app.dialog.HiltFragmentEntryPoint2,
        app.report.ReportDialogEntryPoint,
        app.report.ReportSheetEntryPoint,
        app.report.HiltEntryPoint,
        app.firstcharge.FirstChargeEntryPoint,
        app.recharge.RechargeEntryPoint,
        app.recharge.ComposeHostFragmentEntryPoint,
        app.ui.ComponentEntryPoint2,
        app.ui.base.BaseFragmentEntryPoint,
        app.roller.RollerFragmentEntryPoint,
        app.roller.HostActivityEntryPoint,
        app.game.GeneratedFragmentEntryPoint,
        app.norsatia.pack.NorsatiaPackEntryPoint,
        app.chat6.FragmentEntryPoint,
        app.chat6.ChatDialogEntryPoint,
        app.chat6.ChatFragmentEntryPoint2,
        app.guard.GuardFragmentEntryPoint,
        app.guard.FragmentEntryPoint,
        app.guard.WrapperEntryPoint,
        app.hilt.base.FragmentEntryPoint,
        app.love.ComponentFragmentEntryPoint,
        app.love.GuardPayDialogEntryPoint,
        app.love.LoveRankFragmentEntryPoint,
        app.love.LoveDialogEntryPoint,
        welnovo.SingletonEntryPointForB,
        welnovo.SingletonEntryPointForE,
        app.car.CarSheetEntryPoint,
        app.car.HostFragmentEntryPoint,
        app.homepopup.FragmentEntryPoint,
        app.homepopup.DialogEntryPoint,
        horn.HiltWrapperEntryPoint,
        horn.HiltBaseFragmentEntryPoint,
        app.live.LiveFragmentEntryPoint,
        app.live.LivePageEntryPoint,
        app.mainhost.MainHostFragmentEntryPoint,
        app.mainhost.MainHostEntryPoint,
        app.livehome.ChatRoomComponentEntryPoint,
        app.ivp.hilt.TokenGameEntryPoint,
        app.ivp.hilt.GameEntryPoint,
        app.border3.BorderEntryPoint,
        app.border3.BorderEntryPoint2,
        app.mine.MineEntryPoint,
        app.mine.MineEntryPoint2,
        dalvotec.ViewComponentEntryPoint,
        dalvotec.DalvoTecFragmentEntryPoint,
        app.skill.FragmentEntryPoint,
        app.skill.SkillListFragmentEntryPoint,
        login.FragmentEntryPoint,
        app.rank2.ViewModelEntryPoint,
        app.rank2.ScrollEntryPoint,
        app.rank3.ClickEntryPoint,
        dalnera.EntryPointA,
        app.base.hilt.HiltFragmentEntryPoint3,
        app.base.hilt.HostFragmentEntryPoint2,
        app.base.hilt.HiltDialogEntryPoint,
        app.signin.FragmentInjector,
        app.cytetro.CyteTroEntryPoint,
        app.mainpage.base.DecorationFragmentEntryPointHilt,
        festival.FestivalMissionEntryPoint,
        festival.FestivalFragmentEntryPoint,
        app.fire.TopLevelEntryPoint,
        app.post.UserPostFragmentEntryPoint,
        app.postcomment.PostCommentEntryPoint,
        app.reward.RewardFragmentEntryPoint,
        profile.ProfileHostEntryPoint,
        app.gallery.GalleryEntryPoint,
        app.ai.AiEntryPoint,
        ai.style.StyleEntryPoint,
        app.ivp.entry.ModuleEntryPoint,
        teenager.TeenagerEntryPoint,
        badge.BadgeEntryPoint,
        badge.RightsEntryPoint,
        app.contact.ContactPagerEntryPoint,
        app.contact.ContactFragmentEntryPoint,
        app.chat4.Chat4EntryPoint,
        conversation.ChatEntryPoint,
        app.gift.GiftLazyWrapperEntryPoint,
        app.chat6.ChatFragmentEntryPoint,
        app.reward.FragmentEntryPoint,
        app.room.adapter.FragmentEntryPoint,
        app.skill.SkillFragmentEntryPoint,
        com.welvidor.natives.ivp.account.DeleteAccountVerifyDialog_GeneratedInjector,
        com.welvidor.natives.ivp.chatroom.emotion.EmotionFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.found.FoundFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.mine.CyveNixDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.chatroom.gift.GiftFragment_GeneratedInjector,
        com.welvidor.natives.ivp.chatroom.rank.LiveDalsaVoFragment_GeneratedInjector,
        com.welvidor.natives.ivp.chatroom.rank.LiveFansFragment_GeneratedInjector,
        com.welvidor.natives.ivp.chatroom.ui.SpritePropExchangeDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.common.fragment.FirstChargeDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.common.pay.AdaptableRechargeDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.common.pay.ConchExchangeDialog_GeneratedInjector,
        com.welvidor.natives.ivp.common.pay.ConchExchangeFragment_GeneratedInjector,
        com.welvidor.natives.ivp.common.pay.RechargeDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.common.pay.RechargeFragment_GeneratedInjector,
        com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.chatroom.seal.SealDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.game.auth.GameRealNameAuthDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudienceFragment_GeneratedInjector,
        com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarDialog_GeneratedInjector,
        com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealDialog_GeneratedInjector,
        com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.guard.GuardPayDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.love.LoveMemberFragment_GeneratedInjector,
        com.welvidor.natives.ivp.love.LoveRankFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.car.CarFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.horn.HornFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.mine.skill.SkillDetailDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.mine.skill.SkillFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.rank.RankTypeFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.rank.more.DalneRaFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.rank.weekstar.RankWeekStarListFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarDetailDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2DialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mission.FestivalMissionDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.post.comment.PostCommentFragment_GeneratedInjector,
        com.welvidor.natives.ivp.post.reward.PostGiftDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.profile.ProfileFragment_GeneratedInjector,
        com.welvidor.natives.ivp.user.badge.BadgeDetailDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.user.badge.BadgeFragment_GeneratedInjector,
        com.welvidor.rongim.contact.ContactFragment_GeneratedInjector,
        com.welvidor.rongim.contact.RelationshipFragment_GeneratedInjector,
        com.welvidor.rongim.conversationlist.ConversationListFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.car.CarDetailDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecDetailDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.horn.HornDetailDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderDetailDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.avatar.WelnoVoDetailDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.avatar.WelnoVoFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.dialogs.HomeActivityHintDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.dialogs.VipRelegationDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.signin.SignInDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment_GeneratedInjector,
        com.welvidor.natives.ivp.mainpage.rank.RankContainerFragment_GeneratedInjector,
        com.welvidor.natives.ivp.profile.gallery.GalleryFragment_GeneratedInjector,
        welnovo.DecorationDialogFragmentEntryPoint,
        hilt.viewmodel.HiltViewModelEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.MembersInjector<androidx.fragment.app.Fragment> {
    // The app component, the only source of the fields written here, passed in by
    // ActivityComponentImpl's fragment builder.
    public final AppComponent singletonC;
    // The owning activity component, kept only to forward getHiltInternalFactoryFactory. Every
    // fragment component of one activity holds the same one.
    public final ActivityComponentImpl activityCImpl;

    // The retained component argument is accepted but not stored; only the app and activity
    // components are kept.
    public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.singletonC = appComponent;
        this.activityCImpl = activityComponentImpl;
    }

    /** A fragment's view models come from its activity's factory. */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Forwarding means each call still builds a new key set and builder inside the activity
        // component; the fragment adds nothing of its own.
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The injected fields of the fragments on app.love.BaseFragment, app.love.HiltBaseDialogFragment
     * and app.cyvenix.HiltBaseDialog, which hand themselves here once on attach; those of the other
     * fragments are written by the inject methods below.
     */
    @Override
    public void injectMembers(androidx.fragment.app.Fragment fragment) {
        // Checks run top to bottom, and at most one branch writes. A fragment that matches none of
        // them, or a null one, for which every instanceof is false, is left as it is without
        // error. For example, a CyveNixDialog fails the MineFragment and WatchedFragment checks
        // and then gets badgeDao, while a plain Fragment falls through all five. A new class that
        // extends an earlier-listed one would be caught by that earlier branch, never its own.
        if (fragment instanceof app.mine.MineFragment) {
            ((app.mine.MineFragment) fragment).signInRepository = (app.signin.SignInRepository) singletonC.getSignInRepository().get();
        } else if (fragment instanceof app.livehome.WatchedFragment) {
            ((app.livehome.WatchedFragment) fragment).helper = (com.welvidor.natives.ivp.common.util.PartitionHolder) singletonC.getLazyProvider15().get();
        } else if (fragment instanceof app.cyvenix.CyveNixDialog) {
            ((app.cyvenix.CyveNixDialog) fragment).badgeDao = singletonC.getBadgeDao();
        } else if (fragment instanceof app.cyvenix.TreasureRewardDialog) {
            ((app.cyvenix.TreasureRewardDialog) fragment).badgeDao = singletonC.getBadgeDao();
        } else if (fragment instanceof app.cytetro.CyteTroDialog) {
            ((app.cytetro.CyteTroDialog) fragment).vipDataSource = com.welvidor.natives.ivp.mainpage.vip.VipDataSource_Factory.newInstance();
        }
    }

    /** Fragments with injected fields: each is written from the app component, as the activity injectors do. */
    @Override
    public void injectLiveUserDialogFragment(com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment fragment) {
        // getBadgeDao() is used without get(), so the DAO object itself is assigned. The same call
        // also serves NorsatiaUserDialogFragment and the CyveNixDialog and TreasureRewardDialog
        // branches.
        fragment.badgeDao = singletonC.getBadgeDao();
    }

    // Written exactly like LiveUserDialogFragment's field.
    @Override
    public void injectNorsatiaUserDialogFragment(com.welvidor.natives.ivp.game.norsatia.user.NorsatiaUserDialogFragment fragment) {
        // badgeDao is assigned in four places in this class, so a change to its type must be made
        // in all four.
        fragment.badgeDao = singletonC.getBadgeDao();
    }

    // Two fields come from two app-level providers. The database provider must yield an
    // AppDatabase and the other a RongMessageHandler, or injection throws ClassCastException.
    @Override
    public void injectConversationListFragment(com.welvidor.rongim.conversationlist.ConversationListFragment fragment) {
        // followMsgDao() is called at injection time, so the fragment holds the DAO rather than
        // the database. A second injection asks the database for it again.
        fragment.followMsgDao = ((com.welvidor.ivp.core.data.AppDatabase) singletonC.getAppDatabase().get()).followMsgDao();
        // Set after followMsgDao, so if the database cast throws, rongMessageHandler also stays
        // unset.
        fragment.rongMessageHandler = (com.welvidor.rongim.message.RongMessageHandler) singletonC.getRongMessageHandler().get();
    }

    @Override
    public void injectHomeActivityHintDialogFragment(com.welvidor.natives.ivp.mainpage.dialogs.HomeActivityHintDialogFragment fragment) {
        // Only the repository is taken from the home dialog manager, and the fragment keeps
        // whatever repository the manager returns at this moment.
        fragment.homeActivityRepository = AppSingletons.homeDialogManager(singletonC).getHomeActivityRepository();
    }

    @Override
    public void injectTeenagerHintDialogFragment(com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment fragment) {
        // TeenagerHintDialogFragment gets the manager itself, whereas
        // HomeActivityHintDialogFragment above gets only its repository.
        fragment.homeDialogManager = AppSingletons.homeDialogManager(singletonC);
    }

    /** Fragments of the screens that declare no injected field: the cast in their Hilt base only has to succeed. */
    @Override public void inject(com.welvidor.natives.ivp.account.DeleteAccountVerifyDialog fragment) {}
    // injectMembers has no branch for EmotionFragment, so a field added to it must be assigned in
    // this method.
    @Override public void injectEmotionFragment(com.welvidor.natives.ivp.chatroom.emotion.EmotionFragment fragment) {}
    // Empty, so injecting a GiftFragment reads no provider and creates nothing through the app
    // component.
    @Override public void injectGiftFragment(com.welvidor.natives.ivp.chatroom.gift.GiftFragment fragment) {}
    // The two live rank fragments, LiveDalsaVoFragment and LiveFansFragment, take nothing here.
    @Override public void injectLiveDalsaVoFragment(com.welvidor.natives.ivp.chatroom.rank.LiveDalsaVoFragment fragment) {}
    @Override public void injectLiveFansFragment(com.welvidor.natives.ivp.chatroom.rank.LiveFansFragment fragment) {}
    // Most method names here follow the fragment's simple name, but some are plain inject,
    // injectFragment or injectDetailDialogFragment. Each must keep the exact name its interface
    // declares.
    @Override public void injectSpritePropExchangeDialogFragment(com.welvidor.natives.ivp.chatroom.ui.SpritePropExchangeDialogFragment fragment) {}
    @Override public void injectRankPackDialogFragment(com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackDialogFragment fragment) {}
    @Override public void injectWorshipDialogFragment(com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipDialogFragment fragment) {}
    @Override public void injectFirstChargeDialogFragment(com.welvidor.natives.ivp.common.fragment.FirstChargeDialogFragment fragment) {}
    // This method and the five after it are all named inject and differ only by parameter type.
    // Java chooses among them by the argument's static type, so passing a plain Fragment matches
    // none of them.
    @Override public void inject(com.welvidor.natives.ivp.common.pay.AdaptableRechargeDialogFragment fragment) {}
    @Override public void inject(com.welvidor.natives.ivp.common.pay.ConchExchangeDialog fragment) {}
    @Override public void inject(com.welvidor.natives.ivp.common.pay.ConchExchangeFragment fragment) {}
    @Override public void inject(com.welvidor.natives.ivp.common.pay.RechargeDialogFragment fragment) {}
    @Override public void inject(com.welvidor.natives.ivp.chatroom.seal.SealDialogFragment fragment) {}
    @Override public void inject(com.welvidor.natives.ivp.common.pay.RechargeFragment fragment) {}
    // Named injectFragment rather than after the class; this is the name
    // GameRealNameAuthDialogFragment's injector interface is implemented under.
    @Override public void injectFragment(com.welvidor.natives.ivp.game.auth.GameRealNameAuthDialogFragment fragment) {}
    // Of the Norsatia screens, only NorsatiaUserDialogFragment receives a field; this one and the
    // three after it get nothing.
    @Override public void injectNorsatiaPackDialogFragment(com.welvidor.natives.ivp.game.norsatia.store.NorsatiaPackDialogFragment fragment) {}
    @Override public void injectNorsatiaAudienceFragment(com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudienceFragment fragment) {}
    @Override public void injectNorsatiaCarDialog(com.welvidor.natives.ivp.game.norsatia.user.NorsatiaCarDialog fragment) {}
    @Override public void injectNorsatiaSealDialog(com.welvidor.natives.ivp.game.norsatia.user.NorsatiaSealDialog fragment) {}
    // GuardPayDialogFragment takes no fields here.
    @Override public void injectGuardPayDialogFragment(com.welvidor.natives.ivp.guard.GuardPayDialogFragment fragment) {}
    // LoveMemberFragment and LoveRankFragment both use the plain inject name and receive nothing.
    @Override public void inject(com.welvidor.natives.ivp.love.LoveMemberFragment fragment) {}
    @Override public void inject(com.welvidor.natives.ivp.love.LoveRankFragment fragment) {}
    // The car, horn, message border, DalvoTec and WelnoVo screens each have an empty list-fragment
    // method and an empty detail-dialog method further down.
    @Override public void injectCarFragment(com.welvidor.natives.ivp.mainpage.car.CarFragment fragment) {}
    @Override public void injectHornFragment(com.welvidor.natives.ivp.mainpage.horn.HornFragment fragment) {}
    @Override public void injectMessageBorderFragment(com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderFragment fragment) {}
    @Override public void injectDalvoTecFragment(com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecFragment fragment) {}
    // The skill detail dialog and the skill list fragment both use plain inject overloads and
    // receive nothing.
    @Override public void inject(com.welvidor.natives.ivp.mainpage.mine.skill.SkillDetailDialogFragment fragment) {}
    @Override public void inject(com.welvidor.natives.ivp.mainpage.mine.skill.SkillFragment fragment) {}
    // The rank screens, from RankTypeFragment through WeekStarStartStage2DialogFragment, together
    // with RankContainerFragment near the end, take no fields.
    @Override public void injectRankTypeFragment(com.welvidor.natives.ivp.mainpage.rank.RankTypeFragment fragment) {}
    @Override public void injectDalneRaFragment(com.welvidor.natives.ivp.mainpage.rank.more.DalneRaFragment fragment) {}
    @Override public void injectRankWeekStarListFragment(com.welvidor.natives.ivp.mainpage.rank.weekstar.RankWeekStarListFragment fragment) {}
    @Override public void injectWeekStarDetailDialogFragment(com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarDetailDialogFragment fragment) {}
    @Override public void injectWeekStarStartStage2DialogFragment(com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2DialogFragment fragment) {}
    // FestivalMissionDialogFragment takes nothing; festival.FestivalMissionEntryPoint is a
    // separate interface that this class also implements.
    @Override public void inject(com.welvidor.natives.ivp.mission.FestivalMissionDialogFragment fragment) {}
    @Override public void injectPostCommentFragment(com.welvidor.natives.ivp.post.comment.PostCommentFragment fragment) {}
    @Override public void injectPostGiftDialogFragment(com.welvidor.natives.ivp.post.reward.PostGiftDialogFragment fragment) {}
    @Override public void injectProfileFragment(com.welvidor.natives.ivp.profile.ProfileFragment fragment) {}
    @Override public void injectBadgeDetailDialogFragment(com.welvidor.natives.ivp.user.badge.BadgeDetailDialogFragment fragment) {}
    @Override public void injectBadgeFragment(com.welvidor.natives.ivp.user.badge.BadgeFragment fragment) {}
    // Among the com.welvidor.rongim fragments, only ConversationListFragment receives fields;
    // ContactFragment here and RelationshipFragment below get nothing.
    @Override public void injectContactFragment(com.welvidor.rongim.contact.ContactFragment fragment) {}
    @Override public void injectFoundFragment(com.welvidor.natives.ivp.mainpage.found.FoundFragment fragment) {}
    @Override public void injectCyveNixDialogFragment(com.welvidor.natives.ivp.mainpage.mine.CyveNixDialogFragment fragment) {}
    @Override public void injectRelationshipFragment(com.welvidor.rongim.contact.RelationshipFragment fragment) {}
    @Override public void injectCarDetailDialogFragment(com.welvidor.natives.ivp.mainpage.car.CarDetailDialogFragment fragment) {}
    // Named injectDetailDialogFragment, without the DalvoTec part its neighbours carry, and it is
    // implemented under this shorter name.
    @Override public void injectDetailDialogFragment(com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecDetailDialogFragment fragment) {}
    @Override public void injectHornDetailDialogFragment(com.welvidor.natives.ivp.mainpage.horn.HornDetailDialogFragment fragment) {}
    @Override public void injectMessageBorderDetailDialogFragment(com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderDetailDialogFragment fragment) {}
    @Override public void injectWelnoVoDetailDialogFragment(com.welvidor.natives.ivp.mainpage.avatar.WelnoVoDetailDialogFragment fragment) {}
    @Override public void injectWelnoVoFragment(com.welvidor.natives.ivp.mainpage.avatar.WelnoVoFragment fragment) {}
    // VipRelegationDialogFragment gets nothing, while HomeActivityHintDialogFragment from the same
    // dialogs package receives its repository.
    @Override public void injectVipRelegationDialogFragment(com.welvidor.natives.ivp.mainpage.dialogs.VipRelegationDialogFragment fragment) {}
    // SignInDialogFragment takes nothing here, whereas app.mine.MineFragment receives a
    // SignInRepository through injectMembers.
    @Override public void inject(com.welvidor.natives.ivp.mainpage.signin.SignInDialogFragment fragment) {}
    @Override public void injectRankContainerFragment(com.welvidor.natives.ivp.mainpage.rank.RankContainerFragment fragment) {}
    // A new fragment injector interface added to the list above needs its own method in this
    // class, or the class no longer compiles.
    @Override public void injectGalleryFragment(com.welvidor.natives.ivp.profile.gallery.GalleryFragment fragment) {}
}
