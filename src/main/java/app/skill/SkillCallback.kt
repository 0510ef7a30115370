/*
 * Routes one callback class by index. Index 0 stores a SkillBean on the fragment, rebinds it and
 * clears upgradedSkill. Index 1 shows a dialog with a WizardBeanResponse's message and clears the
 * wizard data. Any other index treats the value as remaining milliseconds and refreshes the
 * activate button. Branches 0 and 1 return early on null values.
 */
package app.skill

import com.google.android.material.button.MaterialButton
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import com.welvidor.natives.ivp.common.bean.mainpage.WizardBeanResponse
import com.welvidor.natives.ivp.sdk.R
import app.ui.AlertDialogBuilder

class SkillCallback(
    private val index: Int,
    private val fragment: SkillDetailFragment,
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (index) {
            0 -> {
                val skill = any as SkillBean?
                val skill1 = skill ?: return
                fragment.model = skill1
                fragment.bindSkill()
                // Resetting to null means a later null emission stops at the null check above.
                fragment.viewModel.upgradedSkill.value = null
            }

            1 -> {
                val value = any as WizardBeanResponse?
                (value ?: return).also { response ->
                    val message = response.message
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    builder.message = message
                    builder.setPositiveButton(R.string.imi_positive_btn_text_known, null)
                    builder.create().show()
                    fragment.viewModel._wizardData.value = null
                }
            }

            else -> {
                // Unlike branches 0 and 1, a null value throws here.
                val remainingMs = any as Long
                val activateButton: MaterialButton = fragment.binding!!.activateButton
                val status = fragment.model.status
                // Integer division truncates the milliseconds, so 12,345 ms becomes 12 seconds.
                fragment.updateActivateButton(activateButton, status, (remainingMs / 1000).toInt())
            }
        }
    }
}
