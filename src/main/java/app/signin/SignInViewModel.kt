/*
 * Holds sign-in state for the UI as LiveData pairs and derives the mine entry pushed to the
 * repository's state. publishMineEntry stores a model and computes the entry from its week info
 * and status. The collector in SignInResultCollector and signInOnDate both feed it. signInOnDate
 * parses a date, marks the first unsigned week day as signed, appends the date, republishes the
 * model and emits SignInSuccess. Both paths end by setting selectedIndex from retroactiveTime.
 */
package app.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chatroom3.LootResult
import app.ui2.LogHolder
import com.welvidor.natives.ivp.mainpage.signin.RetroactiveHint
import com.welvidor.natives.ivp.mainpage.signin.SignInModel
import com.welvidor.natives.ivp.mainpage.signin.SignInWeekModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

@HiltViewModel
class SignInViewModel @Inject constructor(
    val signInRepository: SignInRepository
) : ViewModel() {

    private var selectedIndex = 0

    private val mutableSignInModel = MutableLiveData<SignInModel>()
    val signInModel: LiveData<SignInModel> = mutableSignInModel

    /**
     * Set once per successfully parsed date in signInOnDate, even when no model has been loaded
     * yet.
     */
    private val mutableSignInDate = MutableLiveData<SignInSuccess?>()
    val signInDate: LiveData<SignInSuccess?> = mutableSignInDate

    val mutableSignInStatus = MutableLiveData<LootResult?>()
    val signInStatus: LiveData<LootResult?> = mutableSignInStatus

    val mutableSignInEntry = MutableLiveData<Boolean>()
    val signInEntry: LiveData<Boolean> = mutableSignInEntry

    /** Set when a retroactive sign-in is refused for want of retroactive chances (result 2). */
    val retroactiveSignInEvent = MutableLiveData<RetroactiveHint>()

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        LogHolder.callbackHub.logInfo()
    }

    fun publishMineEntry(model: SignInModel) {
        // update signin model
        mutableSignInModel.value = model
        // update following signin states
        val weekInfo = model.weekInfo
        val status = model.status
        // last signed day once signed, otherwise the first unsigned day
        val entryIndex = if (status != SignInPeriod.NOT_SIGNED) {
            // With signed flags [true, true, false], a signed status picks index 1 and NOT_SIGNED
            // picks index 2. If no day matches the chosen rule, the result is -1.
            weekInfo.indexOfLast { it.signedIn }
        } else {
            weekInfo.indexOfFirst { !it.signedIn }
        }
        val signInStatus =
            if (entryIndex == -1) null else MineSignInEntryInfo(weekInfo[entryIndex].prizeDesc, status)
        // The repository state is a StateFlow, so collectors receive the new entry.
        signInRepository.state.value = signInStatus
    }

    companion object {
        fun signInOnDate(
            viewModel: SignInViewModel,
            dateString: String,
            isRetroactive: Boolean,
            retroactiveTime: Int
        ) {
            // Strings that don't match this zero-padded year-month-day form throw and leave
            // signInDate null.
            val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            var signInDate: LocalDate? = null
            try {
                signInDate = LocalDate.parse(dateString, pattern)
            } catch (e: DateTimeParseException) {
                e.toString()
                // After a parse failure, all updates below are skipped, but the selected index is
                // still set at the end.
                LogHolder.callbackHub.logWarn()
            }
            if (signInDate != null) {
                val signInModel = viewModel.signInModel.value
                signInModel?.let {
                    val newWeekModels = it.weekInfo.toMutableList()
                    // The first unsigned day is flipped whatever date was parsed. If every day is
                    // already signed, the week list is left unchanged but the date is still
                    // appended.
                    val index = newWeekModels.indexOfFirst { model -> !model.signedIn }
                    if (index != -1) {
                        val current = newWeekModels[index]
                        newWeekModels[index] = SignInWeekModel(
                            id = current.id, iconUrl = current.iconUrl, prizeNum = current.prizeNum,
                            prizeDesc = current.prizeDesc, signedIn = true
                        )
                    }
                    // Adding with + builds a new list, so the stored model's list is left
                    // unmodified until the copy is published.
                    val newSignInList = it.monthSignedDateList + signInDate
                    // Republishing recomputes the entry from the new status, so the entry moves
                    // from the first unsigned day to the last signed one.
                    viewModel.publishMineEntry(
                        it.copy(
                            weekInfo = newWeekModels, monthSignedDateList = newSignInList,
                            status = if (isRetroactive) SignInPeriod.RETROACTIVE else SignInPeriod.SIGNED,
                            retroactiveTime = retroactiveTime
                        )
                    )
                }
                viewModel.mutableSignInDate.value = SignInSuccess(signInDate)
            }
            // Runs even when parsing failed or no model was loaded.
            viewModel.setSelectedIndex(retroactiveTime)
        }
    }
}
