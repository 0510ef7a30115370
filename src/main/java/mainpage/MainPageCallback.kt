/*
 * Callback bound to the main activity, with its behaviour chosen by kind at construction. Kind 0
 * takes an Int mode that may start a user sync in the main view model's scope and then sets the
 * window style. Kind 1 takes an Int and, for 0, pushes a one-shot true into the home fragment's
 * banner updates when that fragment is active. Any other kind takes a MainTabConfig and rebinds
 * the navigation bar's tabs and background image.
 */
package mainpage

import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import app.callback.CallbackHub
import app.lazy2.OneShot
import app.live.LiveHostViewModel
import app.maintab.MainTab
import app.maintab.MainTabConfig
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.WindowUtils
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.widget.IvpTabItem
import com.welvidor.natives.ivp.mainpage.widget.MainNavBar
import kotlinx.coroutines.launch

class MainPageCallback(
    val activity: IvpMainActivity,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a null or non-Int value throws.
                val mode = value as Int
                // Mode 0 starts the sync and, not being 1, also resets the window style; mode 1
                // skips the sync and applies style 0.
                if (mode == 0) {
                    val viewModel = activity.mainViewModel
                    viewModel.viewModelScope.launch {
                        UserSyncCoroutine(
                            1,
                            viewModel
                        ).invoke()
                    }
                }
                if (mode == 1) {
                    WindowUtils.applyWindowStyle(activity, 0)
                } else {
                    WindowUtils.resetWindowStyle(activity)
                }
            }

            1 -> {
                if (value as Int == 0) {
                    val fragment = activity.homeFragment
                    LogHolder.logger
                    CallbackHub.logInfo(*arrayOfNulls<Any>(0))
                    // The banner update is skipped when the home fragment is not active.
                    if (CommonUtils.isFragmentActive(fragment)) {
                        fragment.bannerViewModel.updates.setValue(
                            OneShot(
                                true
                            )
                        )
                    }
                }
            }
            else -> {
                val config = value as MainTabConfig
                val svgaImageView = activity.binding
                val mainNavBar = svgaImageView.navBar as MainNavBar
                val navBar = mainNavBar.navigationBar
                val imageUrl = config.bgUrl
                mainNavBar.tabData = config
                // Walks the bar's own items and binds item i to config.tabs entry i, so the config
                // must hold at least as many tabs as the bar has items.
                for (i in mainNavBar.tabItems.indices) {
                    (mainNavBar.tabItems
                        .get(i) as IvpTabItem)
                        .bindTabWithSelection(config.tabs.get(i) as MainTab)
                }
                // An empty bgUrl clears the image view's background; a non-empty one is loaded
                // into the same view with Glide.
                if (imageUrl.length == 0) {
                    (navBar.imageView as ImageView).background = null
                } else {
                    val target = navBar.imageView as ImageView
                    // Exceptions thrown while starting the load are printed and otherwise ignored.
                    try {
                        com.bumptech.glide.Glide.with(target)
                            .load(imageUrl)
                            .into(target)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
