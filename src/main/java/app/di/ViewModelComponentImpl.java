package app.di;

/**
 * One final, non-abstract object stands behind every listed interface, so casting it to any of
 * them yields this same instance. Any abstract method an added interface declares has to be
 * implemented in this class, or it will not compile. Two interfaces declaring the same method with
 * clashing return types cannot both be listed.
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
        app.recharge.RechargeEntryPoint2,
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
        app.love.LoveDialogEntryPoint2,
        app.love.LoveDialogEntryPoint,
        welnovo.SingletonEntryPointForB,
        welnovo.SingletonEntryPointForE,
        app.car.CarSheetEntryPoint,
        app.car.HostFragmentEntryPoint,
        app.decoration.ui.DecorationFragmentEntryPoint,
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
        hilt.viewmodel.HiltViewModelEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
    // Only the app and activity components are stored. The retained component passed to the
    // constructor is not kept.
    public final AppComponent singletonC;
    public final ActivityComponentImpl activityCImpl;

    public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.singletonC = appComponent;
        this.activityCImpl = activityComponentImpl;
    }

    /** A fragment's view models come from its activity's factory. */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
    }

}
