/*
 * Shows the teenager-mode home screen: a spaced video list filled from
 * TeenagerModeContentViewModel, a night-time hint, a toolbar report menu and an exit button that
 * opens the password flow. onCreate wires LiveData observers for loading, toasts and content. It
 * also starts two lifecycleScope collectors, one for report results and one for user preferences.
 * Reporting goes through ReportViewModel: the menu opens a dialog, and the chosen reason is
 * submitted after fixed user info is set. The back key needs two presses within two seconds, and
 * the second one exits the whole app.
 */
package com.welvidor.natives.ivp.teenager

import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.live.ui.MultiItemAdapter
import app.report.ReportViewModel
import app.ui2.ActivityStack
import app.ui2.DimensionUtil
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.util.NavUtil
import app.love.ComponentBaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityTeenagerModeMainBinding
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration as SpaceItemDecoration
import kotlinx.coroutines.launch
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import teenager.TeenagerModeContentViewModel
import com.welvidor.natives.ivp.common.widget.showReportDialog
import com.welvidor.natives.ivp.common.widget.showReportSuccessDialog
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class TeenagerModeMainActivity : ComponentBaseActivity(27) {

    private val teenagerViewModel by viewModels<TeenagerModeContentViewModel>()
    val reportViewModel by viewModels<ReportViewModel>()

    lateinit var binding: ActivityTeenagerModeMainBinding

    lateinit var listAdapter: MultiItemAdapter

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private var lastBackPressTime = 0L

    /**
     * binding is lateinit, and onCreate reads it right after super.onCreate. This method must
     * therefore already have run inside the base onCreate, or the first access throws.
     */
    override fun setContentViewByBinding() {
        // The generated binding throws when a required view is missing from the layout
        binding = ActivityTeenagerModeMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar becomes the action bar so that the report item inflated in
        // onCreateOptionsMenu appears in it. With an empty title and no up arrow, only that menu
        // shows.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = ""

        listAdapter = MultiItemAdapter(mutableListOf(), 8)
        binding.videoList.apply {
            // 6 dp is converted to pixels once and passed as both spacing values of the item
            // decoration.
            val space = DimensionUtil.dpToPx(6)
            addItemDecoration(SpaceItemDecoration(2, space, space, false))
            adapter = listAdapter
        }

        binding.exitTeenagerMode.setOnClickListener {
            // Leaving the mode goes through the password route, with the mode on, rather than
            // finishing this activity.
            NavUtil.openTeenagerPassword(true)
        }
        // These LiveData observers are bound to this activity's lifecycle and stop when it is
        // destroyed.
        teenagerViewModel.loading.observe(this) {
            toggleLoading(it)
        }
        teenagerViewModel.toast.observe(this) {
            ToastUtils.showToast(it)
        }
        // The teenager content (2472) that the view model's time check fetches fills the list.
        teenagerViewModel.content.observe(this) {
            // Each emission's contentList is handed to addAll on the adapter, which was created
            // with an empty list.
            listAdapter.addAll(it.contentList)
        }
        val toastEventsFlow = reportViewModel.toastEventsFlow
        // lifecycleScope cancels this collection when the activity is destroyed. The emitted value
        // itself is not read.
        lifecycleScope.launch {
            toastEventsFlow.collect {
                // Only a successful report emits.
                showReportSuccessDialog()
            }
        }
        val userPreferences = teenagerViewModel.userPreferences
        lifecycleScope.launch {
            userPreferences.collect {
                // The night window is TeenagerModeConfig's startTime/endTime ("22:00", "06:00").
                val nightHint = "当前为深夜禁播时段（$startTime ~ $endTime）"

                binding.nightHint.text = nightHint
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.teenager_mode_report_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.report -> {
                showReportDialog { reason ->
                    // The teenager-mode content is reported under the fixed name 青少年模式.
                    reportViewModel.setUserInfo(0, ReportUserInfo(nickname = IvpNickname("青少年模式"), isHost = true, hostLevel = 9))
                    reportViewModel.submitReport(reason, null)
                }
                // Returning true marks the report item as handled. Any other item falls through to
                // super.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        // The top persistent inset pads the content view and the bottom one pads bottomBg.
        // Returning CONSUMED stops the insets from being passed on to child views.
        contentView.updatePadding(top = persistentInsets.top)
        binding.bottomBg.updatePadding(bottom = persistentInsets.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // Only the down event of the back key is checked. lastBackPressTime starts at 0, so the
        // first press always shows the toast. Example: a press at 10000 ms toasts and records
        // 10000. A press at 11500 (1500 ≤ 2000) calls exitApp. A press at 12500 instead (2500 >
        // 2000) would toast again and record 12500.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToastText("再按一次退出应用")
                lastBackPressTime = System.currentTimeMillis()
                return true
            }
            // After exitApp the event still falls through to super.dispatchKeyEvent.
            ActivityStack.getInstance().exitApp()
        }
        return super.dispatchKeyEvent(event)
    }
}
