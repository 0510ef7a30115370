/*
 * Keeps the skill wizard screen state as LiveData: skills, wizard response, loading flag, a
 * just-upgraded skill and a countdown value, with roomId read from saved state. activate and
 * produceSkillPageDataForWizard each launch a coroutine in viewModelScope that gets this view
 * model and writes its results back into these fields.
 */
package app.skill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.MultiPurposeCountDownTimer
import util.orZero
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import com.welvidor.natives.ivp.common.bean.mainpage.WizardBeanResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SkillWizardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private var countDownTimer: MultiPurposeCountDownTimer? = null

    val roomId: String? = savedStateHandle["roomId"]

    val _skills = MutableLiveData<ArrayList<SkillBean>>()
    val skills = _skills

    val _wizardData = MutableLiveData<WizardBeanResponse>()
    val wizardDataState = _wizardData

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState = _loadingState

    /** A skill whose activation the server just switched; the detail dialog rebinds it, then clears it. */
    val upgradedSkill = MutableLiveData<SkillBean?>()

    private val _countdownSeconds = MutableLiveData<Long>()
    val countdownSecondsState = _countdownSeconds

    /**
     * The timer is given this view model, so it is cancelled here to stop ticks once the view
     * model is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
    }

    fun startCountdown(millisInFuture: Long) {
        // This is set first because the timer is built from this value. orZero turns a null
        // read into 0.
        _countdownSeconds.value = millisInFuture
        // The old timer is cancelled before the new one is made, so two timers never tick at once.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = MultiPurposeCountDownTimer(
            _countdownSeconds.value.orZero(),
            this,
            13
        ).apply { start() }
    }

    /**
     * Changes only the first skill with skillType 3, then reassigns the same list so observers are
     * notified. A null list or no match does nothing.
     */
    fun updateNextTime(humanTime: Int) {
        val skills = _skills.value ?: return
        skills.firstOrNull { it.skillType == 3 }
            ?.apply { nextTime = humanTime }
            ?.let { _skills.value = skills }
    }

    fun activate(skillType: Int) {
        viewModelScope.launch { SkillUpgradeRequestCoroutine(this@SkillWizardViewModel, skillType).run() }
    }

    fun produceSkillPageDataForWizard() {
        viewModelScope.launch { WizardFetchCoroutine(this@SkillWizardViewModel).run() }
    }
}
