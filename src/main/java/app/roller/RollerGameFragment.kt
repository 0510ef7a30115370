package app.roller

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.account.ViewClickListener
import app.roller.model.NavigationEvent
import chatroom.roller.RollerPrize
import app.ui.MultiTypeItemAdapter
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.game.roller.RollerView
import com.welvidor.natives.ivp.sdk.databinding.FragmentRollerGameBinding

class RollerGameFragment : Fragment() {

    /** The parent RollerFragment's, which holds the room id and loads the board and counts. */
    val viewModel: RollerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    lateinit var rollerView: RollerView

    var binding: FragmentRollerGameBinding? = null

    lateinit var prizeImageView: ImageView

    lateinit var prizeAdapter: MultiTypeItemAdapter

    /**
     * True from a DrawRoller event until the wheel stops (TaskRunner 24); while true, start taps
     * are ignored so a new spin cannot begin over one being stopped.
     */
    var isDrawing = false

    private var animatorSet: AnimatorSet? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment attaches the returned root itself.
        val binding = FragmentRollerGameBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; later access goes through binding?.
        binding = null
        animatorSet?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rollerView = binding!!.rollerView.also { lifecycle.addObserver(it) }.apply {
            listener = this@RollerGameFragment
        }
        prizeImageView = binding!!.ivRollerLottery
        // Kind 19 binds the roller's prize cells (null cells stay empty).
        prizeAdapter = MultiTypeItemAdapter(ArrayList(), 19)
        binding!!.recyclerRollerPrizes.adapter = prizeAdapter
        // Kind 21 draws once unless a spin is still running.
        binding!!.ibRollerStart.setOnClickListener(ViewClickListener(21, this))
        // Observers use viewLifecycleOwner, so they stop with the view rather than the fragment.
        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                is NavigationEvent.DrawRoller -> {
                    isDrawing = true
                    // The roller stops at the position and prize carried by the event.
                    RollerStateHandler(this, 2)(RollerPrize(it.position, it.prizeId, it.description))
                }
                else -> {

                }
            }
        }
        viewModel.rollerResult.observe(viewLifecycleOwner, RollerStateHandler(this, 1)::invoke)
        viewModel.shared.observe(viewLifecycleOwner, RollerStateHandler(this, 0)::invoke)
        viewModel.failure.observe(viewLifecycleOwner, RollerStateHandler(this, 3)::invoke)
    }

    /**
     * Asks before a paid reset of the board (user/refresh, RollerLoadTask kind 2); [reset] is the
     * count the reset button shows (1 to 6), and the cost is RESET_COINS[6 - reset].
     */
    fun confirmReset(reset: Int) {
        if (isDrawing || reset !in 1..6) return
        val context = requireContext()
        RollerDialogBuilder(context).apply {
            message = context.getString(R.string.imi_roller_refresh_coins, RESET_COINS[6 - reset])
            positiveText = context.getString(R.string.imi_const_tip_yes)
            positiveListener = android.content.DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                viewModel.viewModelScope.launch { RollerLoadTask(viewModel, 2).load() }
            }
            negativeText = context.getString(R.string.imi_common_button_cancel)
        }.create().show()
    }

    companion object {
        private val RESET_COINS = intArrayOf(2000, 4000, 8000, 16000, 32000, 64000)
    }
}
