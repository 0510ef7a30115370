/*
 * Abstract room activity that fills its RoomLayoutInitActivity fields through dependency
 * injection. Construction registers a context-available listener. The inject method copies
 * repository, DAO, preferences, timer and game manager bindings out of the generated component on
 * its first call. Both steps cast this to RoomLayoutInitActivity, so that must be the concrete
 * class.
 */
package app.chatroom

import android.content.SharedPreferences
import app.chatroom2.GiftPackLoader
import app.di.ActivityComponentImpl
import app.di.AppComponent
import app.love.ActivityContextListener
import app.recharge.WxPayActivity
import com.welvidor.natives.ivp.game.roomEntry.InteractiveGameWebViewManager
import com.welvidor.ivp.core.util.GlideNetworkImageLoader
import com.welvidor.natives.ivp.chatroom.gift.timed.TimedGift
import com.welvidor.natives.ivp.common.util.PartitionHolder
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import gift3.AnnualTicketTimer
import gift3.FreeGiftTimer

abstract class RoomLayoutBaseActivity : WxPayActivity() {

    /**
     * Guards inject so the fields are assigned only on the first call; later calls return at once.
     */
    private var injected = false

    init {
        // Registered in the initializer so the listener with code 20 runs as soon as the
        // activity's context is available.
        addOnContextAvailableListener(ActivityContextListener(this as RoomLayoutInitActivity, 20))
    }

    override fun inject() {
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as RoomEntryPoint
            val activity = this as RoomLayoutInitActivity
            val activityComponent = entryPoint as ActivityComponentImpl
            // The component's AppComponent is its singletonC; the bindings are the AppComponent
            // providers by id (15 PartitionHolder, 16 GiftPackLoader, 17 free and 18 annual timed
            // gift) and the activity component's id 0 (the game web view manager).
            val appComponent: AppComponent = activityComponent.singletonC
            activity.recentManager = appComponent.lazyProvider15.get() as PartitionHolder
            activity.cyveNixRepository = appComponent.lazyProvider16.get() as GiftPackLoader
            activity.badgeDao = appComponent.getBadgeDao()
            activity.sp = appComponent.sharedPreferences.get() as SharedPreferences
            // The image loader is built directly rather than taken from the component.
            activity.imageLoader = GlideNetworkImageLoader()
            // Each timed-gift provider is wrapped in its own timer type, one free and one annual.
            activity.freeTimedGift = FreeGiftTimer(appComponent.lazyProvider17.get() as TimedGift)
            activity.annualTimedGift = AnnualTicketTimer(appComponent.lazyProvider18.get() as TimedGift)
            activity.interactiveGameWebViewManager =
                activityComponent.localConfiguration.get() as InteractiveGameWebViewManager
        }
    }
}
