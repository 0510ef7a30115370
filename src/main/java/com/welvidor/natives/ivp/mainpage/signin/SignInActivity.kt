/*
 * Runs the daily sign-in screen, with SignInViewModel feeding the sign-in panel and a one-month
 * calendar, and MissionViewModel feeding the mission list and the toolbar title. A tap on the
 * panel's button reaches signInOrRetroactive, and each signInSuccess emission reloads the data. A
 * successful RechargeResultEvent also reloads, with false. The body of onCreate reads binding only
 * after super.onCreate, so it relies on setContentViewByBinding having assigned it by then.
 */
package com.welvidor.natives.ivp.mainpage.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.love.ComponentBaseActivity
import app.sensitive.DelegateWrapper
import app.snap.CalendarContext
import app.snap.DayViewBinder
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.databinding.ActivitySignInBinding
import dagger.hilt.android.AndroidEntryPoint
import festival.MissionAdapter
import festival.MissionViewModel
import java.time.DayOfWeek
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SignInActivity : ComponentBaseActivity(4) {

    val signInViewModel by viewModels<SignInViewModel>()
    val missionViewModel by viewModels<MissionViewModel>()

    private lateinit var binding: ActivitySignInBinding

    private var adapter: MissionAdapter? = null

    /**
     * Cleared and refilled on every signInModel emission, so it holds only the current month's
     * signed dates; typed Any because monthSignedDateList is a List<Serializable>.
     */
    val selectedDates = mutableSetOf<Any>()

    override fun setContentViewByBinding() {
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup toolbar
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Setup sign-in button
        // The button hands true for "签到" (sign in today) and false for "补签" (retroactive).
        binding.signInView.onSignIn = {
            signInViewModel.signInOrRetroactive(!it)
        }

        // The month's days, the signed ones (selectedDates) marked by DayViewBinder.
        val calendar = CalendarContext(DelegateWrapper(this))
        // Every bind call builds a fresh DayViewBinder, but all of them share the one
        // CalendarContext created above.
        binding.calendarView.dayBinder = object : MonthDayBinder<ViewContainer> {
            override fun create(view: View) = ViewContainer(view)
            override fun bind(container: ViewContainer, data: CalendarDay) =
                DayViewBinder(calendar).apply { dayView = container.view }.bind(data)
        }

        // Each emission replaces the panel data and the signed-date set, then sets up the calendar
        // again with currentMonth as both start and end, so only that month can be shown, with
        // weeks starting on Monday.
        signInViewModel.signInModel.observe(this) {
            binding.signInView.setData(it)
            selectedDates.clear()
            selectedDates.addAll(it.monthSignedDateList)
            binding.calendarView.setup(it.currentMonth, it.currentMonth, DayOfWeek.MONDAY)
        }

        // The missions the server gives; a claim marks its mission done, as the room's list does.
        adapter = MissionAdapter(onActionClick = { type, _, mission ->
            missionViewModel.obtainMission(type, "", mission.id) { missionViewModel.markMissionCompleted(mission.id) }
        }, isDarkTheme = false).also { binding.missionList.adapter = it }
        // The adapter is attached just above, so the list already has a place to show the first
        // missions emission.
        missionViewModel.missions.observe(this) { adapter?.addAll(it) }

        // A successful sign-in triggers a reload, with true.
        signInViewModel.signInSuccess.observe(this) {
            signInViewModel.loadSignInData(true)
        }

        signInViewModel.signInFlag.observe(this) {
        }

        missionViewModel.festivalTitle.observe(this) { title ->
            binding.toolbar.title = title
        }

        // The first load comes after every observer is registered, so its result reaches the
        // panel, the calendar and the list.
        signInViewModel.loadSignInData(true)
    }

    /**
     * EventBus calls this for RechargeResultEvent posts while the activity is registered; a failed
     * recharge leaves the screen unchanged.
     */
    @Subscribe
    fun onRechargeSuccess(event: RechargeResultEvent) {
        if (event.success) {
            signInViewModel.loadSignInData(false)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches with no extras, because the screen loads all of its data itself.
            context.startActivity(Intent(context, SignInActivity::class.java))
        }
    }
}
