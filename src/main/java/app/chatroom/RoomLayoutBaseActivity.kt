package app.chatroom

import app.di.ActivityComponentImpl
import app.di.AppComponent
import app.love.ActivityContextListener
import app.recharge.WxPayActivity
import app.image2.ImageLoader
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import gift3.AnnualTicketTimer
import gift3.FreeGiftTimer

abstract class RoomLayoutBaseActivity : WxPayActivity() {

    /**
     * Guards inject so the fields are assigned only once, however many times it is called.
     */
    private var injected = false

    init {
        // Registered in init so the listener is in place before any context is available; the cast
        // fails unless this instance is a RoomLayoutInitActivity.
        addOnContextAvailableListener(ActivityContextListener(this as RoomLayoutInitActivity, 20))
    }

    override fun inject() {
        if (!injected) {
            injected = true
            // Both casts assume the generated component is an ActivityComponentImpl; most bindings
            // come from its appComponent, but the game web view manager comes from the activity
            // component itself.
            val entryPoint = generatedComponent() as RoomEntryPoint
            val activity = this as RoomLayoutInitActivity
            val activityComponent = entryPoint as ActivityComponentImpl
            val appComponent: AppComponent = activityComponent.appComponent
            activity.recentManager = appComponent.recentManagerProvider.get()
            activity.cyveNixRepository = appComponent.cyveNixRepositoryProvider.get()
            activity.badgeDao = appComponent.badgeDao()
            activity.sp = appComponent.sharedPreferencesProvider.get()
            activity.imageLoader = ImageLoader()
            activity.freeTimedGift = FreeGiftTimer(appComponent.freeTimedGiftProvider.get())
            activity.annualTimedGift = AnnualTicketTimer(appComponent.annualTimedGiftProvider.get())
            activity.interactiveGameWebViewManager =
                activityComponent.interactiveGameWebViewManagerProvider.get()
        }
    }
}
