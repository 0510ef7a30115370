/*
 * Maps the logged-in user's prefs to a main-page value chosen by the command: 0 yields a
 * ReturnInfo or null, and any other command yields the share host id or an empty string. When a
 * value is found, the mapper launches a UserSyncCoroutine on the view model scope to clear it, so
 * the caller gets the value before the clear runs.
 */
package mainpage

import com.welvidor.natives.ivp.mainpage.MainViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.mainpage.model.ReturnInfo
import com.welvidor.natives.ivp.mainpage.model.ReturnPrize
import kotlinx.coroutines.launch

/**
 * Reads the return info (command 0) or the share host id (any other command)
 * from the logged-in user's prefs and clears the stored value once it is found.
 */
class LoggedInUserMapper(
    private val repository: MainViewModel,
    private val command: Int
) : (LoggedInUserPrefs) -> Any? {
    override fun invoke(user: LoggedInUserPrefs): Any? {
        when (command) {
            0 -> {
                val returnInfoPrefs = user.returnInfo
                var returnInfo: ReturnInfo? = null
                // Both the description and the prize list must be non-empty; otherwise null is
                // returned and nothing is cleared.
                if (!returnInfoPrefs.desc.isNullOrEmpty() &&
                    !returnInfoPrefs.returnPrizeList.isNullOrEmpty()
                ) {
                    val returnPrizeList = returnInfoPrefs.returnPrizeList.mapTo(ArrayList()) {
                        ReturnPrize(it.desc, it.type)
                    }
                    returnInfo = ReturnInfo(
                        returnInfoPrefs.desc,
                        returnPrizeList
                    )
                    repository.viewModelScope.launch { UserSyncCoroutine(4,repository).invoke() }
                }
                return returnInfo
            }
            else -> {
                val shareHostId = user.loggedInInfo.shareHostId.also {
                    if (!it.isNullOrEmpty()) {
                        repository.viewModelScope.launch { UserSyncCoroutine(5,repository).invoke() }
                    }
                }
                // A null id and an empty id both become an empty string, so this branch never
                // returns null.
                return if (shareHostId.isNullOrEmpty()) "" else shareHostId
            }
        }
    }
}
