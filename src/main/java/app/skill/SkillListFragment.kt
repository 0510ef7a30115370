/*
 * Hosts the skill list in a RecyclerView. onCreateView builds the binding, and onViewCreated takes
 * the view model from SkillListActivity when hosted there, connects the adapter and starts
 * loading. The view model's skills LiveData feeds the adapter through a mode-0 SkillListHandler,
 * and a tap opens SkillDetailFragment through a mode-1 handler. EventBus upgrade events patch the
 * matching entry in the view model's list, and the change then flows back through the same
 * observer.
 */
package app.skill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.love.BaseFragment
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillListActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RecyclerLayoutBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.chatroom.util2.ChatUtils
import binding.ViewLookup

@AndroidEntryPoint
class SkillListFragment : BaseFragment(22) {

    var binding: RecyclerLayoutBinding? = null
    lateinit var viewModel: SkillWizardViewModel
    lateinit var skillAdapter: SkillListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onCreateView can run again for the same instance after its view is destroyed, while
        // unregistering happens only in onDestroy; the check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val view = inflater.inflate(R.layout.fragment_skill, container, false)
        val skillList = ViewLookup.findChildViewById<View>(R.id.skill_list, view) as RecyclerView?
        if (skillList == null) {
            val resourceName = view.resources.getResourceName(R.id.skill_list)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val root = view as ConstraintLayout
        binding = RecyclerLayoutBinding(root, skillList)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than in onDestroyView keeps upgrade events arriving while the
        // fragment sits on the back stack without a view.
        EventBus.getDefault().unregister(this)
        binding = null
    }

    /**
     * Runs on the main thread, which the direct LiveData value assignment below requires. If no
     * list has loaded yet, the event is dropped. Each entry with the event's skillType is replaced
     * in place, and the value is reassigned after each replacement, which sends the same list
     * object to observers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradeSkillSuccess(event: UpgradeSkillEvent) {
        val skills = viewModel._skills.value
        val upgradeSkill = event.bean
        if (skills != null) {
            for ((i, skill) in skills.withIndex()) {
                if (skill.skillType == upgradeSkill.skillType) {
                    skills[i] = upgradeSkill
                    viewModel._skills.value = skills
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = activity
        // Taking the activity's view model means SkillDetailFragment, which reuses this fragment's
        // viewModel, works on the activity's state as well.
        viewModel = if (parentActivity is SkillListActivity) parentActivity.viewModel
        else ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras
        )[SkillWizardViewModel::class.java]
        // Clicks use mode 1 and list submission uses mode 0. Both handlers reach back into this
        // fragment's skillAdapter, so it must be assigned before the observer below fires.
        skillAdapter = SkillListAdapter(SkillDiffCallback()).apply {
            clickHandler = SkillListHandler(this@SkillListFragment, 1)
        }
        binding!!.recyclerView.adapter = skillAdapter
        val submitHandler = SkillListHandler(this, 0)
        viewModel.skills.observe(viewLifecycleOwner) {
            submitHandler(it)
        }
        with(viewModel) {
            // Launched in the view model's scope, so loading keeps going when the view is
            // recreated and is cancelled only when the view model is cleared. Each onViewCreated
            // starts another load.
            viewModelScope.launch {
                WizardLoadCoroutine(viewModel).run()
            }
        }
    }
}
