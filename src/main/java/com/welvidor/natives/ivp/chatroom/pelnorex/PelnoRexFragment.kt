/*
 * Shows a host's mission pages and a mission status dialog for one emcee, whose id arrives through
 * the fragment arguments. Once the view exists, the fragment observes two view-model streams and
 * requests mission data. Each mission emission rebuilds a pager of child pages: one per day list,
 * plus a final guard page. It also sets the title according to whether any task is unfinished.
 * Opening the status dialog creates a fresh adapter and rule text view and then asks the view
 * model for status, which bindStatus writes into them when it arrives.
 */
package com.welvidor.natives.ivp.chatroom.pelnorex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.adapter.MissionStatusAdapter
import com.welvidor.natives.ivp.chatroom.entity.PelnoRexStatusResponse
import com.welvidor.natives.ivp.chatroom.entity.MissionStatusBean
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentPelnoRexBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
internal class PelnoRexFragment : Hilt_PelnoRexFragment() {

    private var binding: FragmentPelnoRexBinding? = null
    private val viewModel by viewModels<PelnoRexViewModel>()

    private var emceeId: Int = 0

    private var missionStatusAdapter: MissionStatusAdapter? = null
    /**
     * Eight labels: bindStatus uses the first seven for the day cells and the last for the final
     * kept-stars cell.
     */
    private val weekDays =
        arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日", "守护")
    /**
     * This is set only when the rule dialog is built, and bindStatus writes the numbered prize
     * rules into it.
     */
    private var ruleContent: TextView? = null
    /**
     * This flag is reset and recomputed on every bindMission call.
     */
    private var hasUnfinishedTask: Boolean = false

    companion object {

        fun newInstance(emceeId: Int): PelnoRexFragment {
            return PelnoRexFragment().apply {
                arguments = bundleOf(
                    "emceeId" to emceeId,
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The id is read in onAttach so it is ready before onViewCreated starts loading;
        // requireArguments throws if the fragment was created without arguments.
        emceeId = requireArguments().getInt("emceeId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPelnoRexBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(view: View) {
        super.initView(view)
        binding!!.btnMissionStatus.setOnClickListener {
            showRuleDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the reference to the destroyed view hierarchy, so the binding is only valid
        // between onCreateView and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered again whenever the view is recreated.
        observeViewModel()
        viewModel.loadPelnoRex(emceeId)
    }

    private fun observeViewModel() {
        attachLoadingView(binding!!.framePelnoRex)
        viewModel.apply {
            pelnoRex.observe(viewLifecycleOwner) {
                bindMission(it)
            }
            missionStatus.observe(viewLifecycleOwner) {
                bindStatus(it)
            }
        }
    }

    private fun bindMission(pelnoRexDto: NetworkPelnoRex) {
        val missionPages = mutableListOf<PelnoRexPagerFragment>()
        hasUnfinishedTask = false
        // Each inner list becomes one pager page. The inner loop stops at the first task with
        // status 0 in that list, so the flag ends up true if any list holds one.
        pelnoRexDto.datas.forEach { data ->
            Log.d(data.toString())
            missionPages.add(PelnoRexPagerFragment.newInstance(ArrayList(data)))
            for (missionBean in data) {
                if (missionBean.taskStatus == 0) {
                    hasUnfinishedTask = true
                    break
                }
            }
        }
        if (hasUnfinishedTask) {
            // The DTO is posted on the default event bus only when some task is unfinished.
            EventBus.getDefault().post(pelnoRexDto)
            binding!!.title.text = HtmlCompat.fromHtml(getString(R.string.host_mission_title, pelnoRexDto.currStar), HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            binding!!.title.text = HtmlCompat.fromHtml(getString(R.string.host_mission_title_alldone, pelnoRexDto.currStar), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        // The guard page is always added last, so with N day lists the pager has N + 1 pages.
        missionPages.add(PelnoRexPagerFragment.newGuardInstance(ArrayList(pelnoRexDto.safe), pelnoRexDto.safeDesc))
        Timber.d("size = ${missionPages.size}")
        val adapter = PelnoRexPagerAdapter(childFragmentManager, missionPages)
        binding!!.pagerPelnoRex.adapter = adapter
        // currStar is treated as 1-based, so currStar 3 passes tab index 2.
        binding!!.missionTabLayout.setup(
            binding!!.pagerPelnoRex,
            pelnoRexDto.currStar - 1,
            hasUnfinishedTask,
        )
        binding!!.pagerIndicator.setViewPager(binding!!.pagerPelnoRex)
    }

    private fun bindStatus(missionStatusDto: PelnoRexStatusResponse) {
        val statusList = mutableListOf<MissionStatusBean>()
        // This loop covers only the first seven labels, i = 0..6. With day 3, cell 2 gets the
        // today label, cells 0..2 start and cells 3..6 don't. If datas has only 2 entries, cells
        // 2..6 keep the bean's default number.
        for (i in 0 until weekDays.size - 1) {
            val statusBean = MissionStatusBean()
            if (missionStatusDto.day == i + 1) {
                statusBean.type = "今天"
            } else {
                statusBean.type = weekDays[i]
            }
            if (i < missionStatusDto.datas.size) {
                statusBean.number = missionStatusDto.datas[i]
            }
            statusBean.isStart = i < missionStatusDto.day
            statusList.add(statusBean)
        }
        // The eighth cell is always started and shows saveStars.
        val keepDaysBean = MissionStatusBean()
        keepDaysBean.isStart = true
        keepDaysBean.type = weekDays[weekDays.size - 1]
        keepDaysBean.number = missionStatusDto.saveStars
        statusList.add(keepDaysBean)
        missionStatusAdapter!!.addAll(statusList)
        val ruleStringBuilder = StringBuilder()
        // Rules are numbered from 1, one per line, so ["a","b"] gives "1. a\n2. b\n".
        for ((n, s) in missionStatusDto.prizeDesc.withIndex()) {
            ruleStringBuilder.append(n + 1).append(". ").append(s).append("\n")
        }
        // If no dialog has been built, ruleContent is null and no text is set.
        ruleContent?.text = ruleStringBuilder.toString()
    }

    private fun showRuleDialog() {
        val builder = AlertDialog.Builder(mContext)
        val dialogPelnoRexStatusView = View.inflate(
            mContext,
            R.layout.dialog_host_mission_status,
            null,
        )
        val statusRecyclerView =
            dialogPelnoRexStatusView.findViewById<RecyclerView>(R.id.recycler_mission_status)
        ruleContent =
            dialogPelnoRexStatusView.findViewById(R.id.tv_mission_status_rule_content)
        statusRecyclerView.layoutManager = GridLayoutManager(mContext, 4)
        // Each opening makes a fresh empty adapter and replaces the field, so bindStatus fills the
        // grid of the dialog opened last.
        missionStatusAdapter = MissionStatusAdapter(mutableListOf())
        statusRecyclerView.adapter = missionStatusAdapter
        // Status is requested on every opening, and the result arrives later through the
        // missionStatus observer.
        viewModel.loadMissionStatus(emceeId)

        val dialog = builder.setView(dialogPelnoRexStatusView).create()
        // A transparent window background lets the layout's own background show through.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogPelnoRexStatusView.findViewById<View>(R.id.iv_mission_status_close)
            .setOnClickListener {
                dialog.dismiss()
            }

        dialog.show()
    }
}
