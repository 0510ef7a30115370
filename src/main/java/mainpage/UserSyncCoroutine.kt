/*
 * Runs one main view model task picked by number. 0 refreshes the tab config, and 1 emits a
 * refresh event. 2 and 3 load the gift list when the local gift box is empty, with 3 doing so on
 * the IO dispatcher. 4 clears the return info, and any other number clears the share host id. Each
 * instance runs a single task per call.
 */
package mainpage

import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.ivp.core.data.Gift
import app.maintab.MainTabConfig
import app.maintab.toMainTab
import app.ui2.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profile.RefreshEvent

/**
 * Runs one of the main view model's background tasks, chosen by [command].
 */
class UserSyncCoroutine(
    private val command: Int,
    private val repository: MainViewModel
) {
    suspend operator fun invoke() {

        suspend fun syncMainTabs() {
            val netMainTabs = repository.fetchTabConfig()
            if (netMainTabs != null) {
                val netMainTab1 = netMainTabs.menuIconConfig?.`1`
                val netMainTab2 = netMainTabs.menuIconConfig?.`2`
                val netMainTab3 = netMainTabs.menuIconConfig?.`3`
                val netMainTab4 = netMainTabs.menuIconConfig?.`4`
                // The tabs are published only when all four menu slots are present; a null fetch
                // or any missing slot leaves tabsLiveData unchanged.
                val mainTabList =
                    if (netMainTab1 != null && netMainTab2 != null && netMainTab3 != null && netMainTab4 != null) {
                        listOf(
                            toMainTab(netMainTab1),
                            toMainTab(netMainTab2),
                            toMainTab(netMainTab3),
                            toMainTab(netMainTab4)
                        )
                    } else {
                        null
                    }
                mainTabList?.let {
                    val mainTabConfig = MainTabConfig(
                        tabs = mainTabList,
                        bgUrl = netMainTabs.bgImgUrl ?: ""
                    )
                    // LiveData's value setter must be called on the main thread, so command 0 has
                    // to run in a main-thread context.
                    repository.tabsLiveData.value = mainTabConfig
                }
            }
        }

        suspend fun syncNeededGiftData() {
            val boxStore = CommonUtils.boxStore
            val giftBox = boxStore.boxFor(Gift::class.java)
            // Gifts are loaded only when the box holds none, so calls after the first successful
            // load do nothing.
            val count = giftBox.count(1)
            if (count == 0L) {
                repository.appConfigRepository.loadGiftList(null)
            }
        }

        // This is the same check as command 2, but the box query and the load run on
        // Dispatchers.IO.
        suspend fun syncNeededGiftDataIO() = withContext(Dispatchers.IO) {
            syncNeededGiftData()
        }

        suspend fun syncMessageCount() {
            repository.refreshChannel.emit(RefreshEvent)
        }

        suspend fun clearReturnInfo() {
             repository.loggedInUserRepository.clearReturnInfo()
        }

        suspend fun clearShareHostId() {
            repository.loggedInUserRepository.clearShareHostId()
        }

        when(command){
            0 -> {
                syncMainTabs()
            }
            1 -> {
                syncMessageCount()
            }
            2 -> {
                syncNeededGiftData()
            }
            3 -> {
                syncNeededGiftDataIO()
            }
            4 -> {
                clearReturnInfo()
            }
            else -> {
                clearShareHostId()
            }
        }

    }
}
