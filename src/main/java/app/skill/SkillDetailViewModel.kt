package app.skill

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.user.Balance
import app.config.BalanceRepository
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SkillDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    balanceRepository: BalanceRepository
) : ViewModel() {
    /**
     * This throws IllegalArgumentException when the "skill_bean" argument is absent, so the screen
     * must be opened with it.
     */
    private val skillBean = MutableStateFlow(requireNotNull(savedStateHandle.get<SkillBean>("skill_bean")))
    val skillBeanState = skillBean

    /**
     * The balance upstream stays active for 5 s after the last collector leaves, so a quick
     * resubscribe does not restart it. The balance reads as 0/0 until the first emission.
     */
    private val paymentState = balanceRepository.balanceFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        Balance(0L, 0L)
    )

    /**
     * The empty DynamicString shows until combine has a value from both inputs.
     */
    // SkillNameFunction is the transform compiled as a suspend lambda (Function3 with the continuation last).
    @Suppress("UNCHECKED_CAST")
    val skillDetailState = combine(paymentState, skillBeanState, SkillNameFunction(3, null) as suspend (Balance, SkillBean) -> UiText)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiText.DynamicString(""))

    /** Asks for the next level of [skillType]; ActionHandler 2 publishes it on success. */
    fun upgradeSkill(skillType: Int) = viewModelScope.launch { SkillListRequestCoroutine(this@SkillDetailViewModel, skillType).run() }
}
