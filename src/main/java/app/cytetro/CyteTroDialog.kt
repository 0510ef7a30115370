/*
 * Dialog listing the requirements of one VIP privilege, with the first row the user's level
 * satisfies highlighted. The opener passes the level and the privilege row index as fragment
 * arguments, and onAttach reads them before any view exists. onViewCreated then sets the title
 * from vipDataSource, builds CyteTro rows from that privilege's (level, description) pairs, marks
 * one active and hands them to a mode-0 CyteTroAdapter. The binding lives only between
 * onCreateView and onDestroyView.
 */
package app.cytetro

import com.welvidor.natives.ivp.common.BaseDialogFragment
import app.love.HiltBaseDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.natives.ivp.databinding.DialogCyteTroBinding
import com.welvidor.natives.ivp.mainpage.vip.VipDataSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CyteTroDialog : HiltBaseDialogFragment() {
    /**
     * Both values stay 0 when no arguments were set, since getInt returns 0 for a missing key.
     */
    private var level = 0
    private var position = 0
    private var binding: DialogCyteTroBinding? = null

    @Inject
    lateinit var vipDataSource: VipDataSource

    /**
     * Read here so the values are ready before onViewCreated uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        if (arguments != null) {
            level = arguments.getInt("level")
            position = arguments.getInt("position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept for onViewCreated and dropped in onDestroyView, so the view is not
        // held after it is destroyed.
        return DialogCyteTroBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! use after this point would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // position indexes both privilegeTitles and privilegeGroups, so it must be a valid index
        // in both.
        binding!!.name.text = vipDataSource.privilegeTitles[position]
        binding!!.close.setOnClickListener { dismiss() }
        // The no-argument constructor gives mode 0, the CyteTro layout.
        val adapter = CyteTroAdapter().also {
            binding!!.detailList.adapter = it
        }
        // Only the first pair whose required level is at or below the user's level wins. With
        // level 5 and required levels 8, 3, 1, row 1 is highlighted. With level 0 and the same
        // pairs, no row is.
        var setActive = false
        var activePosition = -1
        // The first entry whose level requirement is reached gets highlighted
        val list = vipDataSource.privilegeGroups[position].toList().withIndex()
            .map { (index, rankRight) ->
                if (!setActive && level >= rankRight.first) {
                    activePosition = index
                    setActive = true
                }
                // Each row starts inactive. The chosen one is flipped after the list is built,
                // because the index is only known once the scan is done.
                CyteTro(rankRight.first, rankRight.second)
            }.toList()
            .also {
                if (activePosition > -1) {
                    // activePosition came from indexing this same list, so it is in range.
                    it[activePosition].active = true
                }
            }

        adapter.addAll(list)
    }
}
