package app.roller

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.callback.CallbackProvider
import app.roller.adapter.PrizeAdapter
import app.roller.model.NavigationEvent
import com.welvidor.natives.ivp.game.roller.RollerView
import com.welvidor.natives.ivp.sdk.databinding.FragmentRollerGameBinding

class RollerGameFragment : Fragment() {

    val viewModel: RollerViewModel by viewModels()

    lateinit var rollerView: RollerView

    var binding: FragmentRollerGameBinding? = null

    private var lotteryImage: ImageView? = null

    lateinit var prizeAdapter: PrizeAdapter

    /**
     * True from a DrawRoller event until the next prize emission; while true, start taps are
     * ignored so a new spin cannot begin over one being stopped.
     */
    var isDrawing = false

    private var animatorSet: AnimatorSet? = null

    private val callback by lazy(CallbackProvider(1))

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
        lotteryImage = binding!!.ivRollerLottery
        prizeAdapter = PrizeAdapter(ArrayList())
        binding!!.recyclerRollerPrizes.adapter = prizeAdapter
        binding!!.ibRollerStart.setOnClickListener {
            if (isDrawing) return@setOnClickListener
            rollerView.startAnimation()
        }
        // Observers use viewLifecycleOwner, so they stop with the view rather than the fragment.
        viewModel.prize.observe(viewLifecycleOwner) {
            isDrawing = false
        }
        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                is NavigationEvent.DrawRoller -> {
                    isDrawing = true
                    // The roller stops at the position and prize carried by the event.
                    rollerView.stopAnimation(it.position, it.prizeId)
                }
                else -> {

                }
            }
        }
        viewModel.state.observe(viewLifecycleOwner) {
            prizeAdapter.setData(it)
        }
        viewModel.info.observe(viewLifecycleOwner) {
            binding?.tvRollerGameCount?.text = "${it.gameCount}"
        }
    }
}
