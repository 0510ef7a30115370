/*
 * Serves as both of SkillListFragment's callbacks: mode 0 submits a list to the adapter, and any
 * other mode opens the detail dialog for a clicked position.
 */
package app.skill

import androidx.core.os.bundleOf
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean

/**
 * @param mode 0: load 1: click
 */
class SkillListHandler(val fragment: SkillListFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // The argument must be an ArrayList of SkillBean; the cast does not check the
                // element type.
                fragment.skillAdapter.submitList(arg as ArrayList<SkillBean>)
            }

            else -> {
                val position = arg as Int
                // NO_POSITION never arrives here because the adapter filters it out; any other
                // out-of-range index throws from currentList.
                val bean = fragment.skillAdapter.currentList[position]
                val dialog = SkillDetailFragment()
                dialog.arguments = bundleOf("skill_bean" to bean)
                // Shown on the child manager so that SkillDetailFragment sees this fragment as its
                // parent and shares its view model.
                dialog.show(fragment.childFragmentManager, null)
            }
        }
    }
}
