/*
 * Shows a rich-level dialog. onAttach reads the level from the arguments, and onCreateView
 * inflates the layout and builds the binding by hand from nine looked-up views. onViewCreated then
 * picks the level icon by name, wires the close button and attaches five LiveData observers.
 * onDestroyView drops the binding, so the view code must run between onCreateView and
 * onDestroyView.
 */
package app.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.databinding.DialogRichLevelBinding
import com.welvidor.natives.ivp.mainpage.mine.RichLevelViewModel
import app.fire.ActionClickListener
import com.welvidor.ivp.core.widget.ArcProgress
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint
import festival.FunctionObserver

@AndroidEntryPoint
class RichLevelDialogFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so it outlives a destroyed and recreated view.
     */
    private val viewModel by viewModels<RichLevelViewModel>()

    /**
     * Public so LevelUiUpdater can reach the views. Readers use !!, so touching it while it is
     * null throws.
     */
    var binding: DialogRichLevelBinding? = null

    /**
     * Bundle.getInt returns 0 when the "rich_level" key is absent, and the value also stays 0 when
     * there are no arguments.
     */
    private var richLevel: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { richLevel = it.getInt("rich_level") }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_rich_level, container, false)
        // Each required view is looked up by id. A missing one fails at once with its resource
        // name rather than later at a cast.
        val bg = rootView.findViewById<View>(R.id.bg) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.getResources().getResourceName(R.id.bg)}"
            )
        }
        val close = rootView.findViewById<View>(R.id.close) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.getResources().getResourceName(R.id.close)}"
            )
        }
        val levelIcon = rootView.findViewById<View>(R.id.level_icon) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.getResources().getResourceName(R.id.level_icon)}"
            )
        }
        val levelTitle = rootView.findViewById<View>(R.id.level_title) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.getResources().getResourceName(R.id.level_title)}"
            )
        }
        val nextLevelName = rootView.findViewById<View>(R.id.next_level_name) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.getResources().getResourceName(R.id.next_level_name)}"
            )
        }
        val progressBar = rootView.findViewById<View>(R.id.progressBar) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.getResources().getResourceName(R.id.progressBar)}"
            )
        }
        val requiredCoin = rootView.findViewById<View>(R.id.required_coin) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.getResources().getResourceName(R.id.required_coin)}"
            )
        }
        val requiredCoinTitle = rootView.findViewById<View>(R.id.required_coin_title) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ${rootView.getResources().getResourceName(R.id.required_coin_title)}"
            )
        }
        // The casts fix each view's class, and a view of another class throws ClassCastException
        // here. The argument order must match the binding constructor.
        binding = DialogRichLevelBinding(
            (rootView as ConstraintLayout),
            (bg as carbon.widget.ImageView),
            (close as ImageView),
            (levelIcon as ImageView),
            (levelTitle as TextView),
            (nextLevelName as TextView),
            (progressBar as ArcProgress),
            (requiredCoin as TextView),
            (requiredCoinTitle as TextView),
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be freed while the fragment itself stays
        // alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, level 3 gives ivp_grade_icon_rich_3. getIdentifier returns 0 when no such
        // drawable exists.
        val resourceName = "ivp_grade_icon_rich_$richLevel"
        val resourceId: Int = resources
            .getIdentifier(resourceName, "drawable", requireContext().packageName)

        // With an id of 0, setBackgroundResource removes the background instead of showing an
        // icon.
        binding!!.levelIcon.setBackgroundResource(resourceId)
        binding!!.close.setOnClickListener(ActionClickListener(12, this))

        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is not doubled when the view is recreated. Each LiveData is paired with the
        // LevelUiUpdater branch whose cast matches its value type.
        viewModel.hasNextLevel.observe(
            viewLifecycleOwner,
            FunctionObserver(17, LevelUiUpdater(this, 0))
        )
        viewModel.requiredCoin2.observe(
            viewLifecycleOwner,
            FunctionObserver(17, LevelUiUpdater(this, 1))
        )
        viewModel.progress.observe(
            viewLifecycleOwner,
            FunctionObserver(17, LevelUiUpdater(this, 2))
        )
        viewModel.upgradeHint.observe(
            viewLifecycleOwner,
            FunctionObserver(17, LevelUiUpdater(this, 3))
        )
        viewModel.nextLevelName.observe(
            viewLifecycleOwner,
            FunctionObserver(17, LevelUiUpdater(this, 4))
        )
    }
}
