/*
 * Fragment showing the love payment panel. It inflates dialog_love_pay_light, checks that each
 * required child exists and builds a DialogLovePayLightBinding from them, which stays valid until
 * onDestroyView. onAttach copies avatarUrl and expireTime from the arguments, and onViewCreated
 * uses them to load the avatar and fill the expiry text. Each clickable view gets a
 * LovePayClickListener tagged with an index from 0 to 5. The rank and loading LiveData of
 * LoveRankViewModel are observed through LovePayObserver with tags 0 and 1.
 */
package app.love

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.sdk.databinding.DialogLovePayLightBinding
import app.ui2.CommonUtils
import app.image2.ImageLoader
import app.ui.FunctionObserver
import carbon.widget.ImageView
import com.welvidor.natives.ivp.love.LoveInfoUtil
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.love.LovePayItemView
import com.welvidor.natives.ivp.sdk.R
import binding.ViewLookup

class LovePayDialog : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * its view is destroyed.
     */
    private var _binding: DialogLovePayLightBinding? = null
    /**
     * Throws a NullPointerException if used outside the view lifecycle, for example from a late
     * callback after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() scopes the ViewModel to this fragment, so it survives view re-creation but not
     * the fragment itself.
     */
    private val viewModel: LoveRankViewModel by viewModels()

    var hostCallback: LoveHostCallback? = null
    private var avatarUrl: String? = null
    private var expireTime: String? = null

    /**
     * onAttach runs before onCreateView and onViewCreated, so both fields are set before they are
     * read; a missing key or missing arguments leave them null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            avatarUrl = it.getString("avatarUrl")
            expireTime = it.getString("expireTime")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_love_pay_light, container, false)
        // Each required child is looked up in turn; the first missing id is reported below.
        var id = R.id.bg_love_pay_light
        // Any lookup that returns null leaves this block through return@run, and id then still
        // holds the failing view's id; a complete pass returns root from onCreateView directly.
        run {
            val bg = ViewLookup.findChildViewById<ImageView>(id, view) ?: return@run
            id = R.id.btn_love_pay_light_renew
            val renewButton = ViewLookup.findChildViewById<Button>(id, view) ?: return@run
            id = R.id.cl_love_pay_light_select
            val select = ViewLookup.findChildViewById<ConstraintLayout>(id, view) ?: return@run
            id = R.id.iv_love_pay_light_avatar
            val avatarImage =
                ViewLookup.findChildViewById<android.widget.ImageView>(id, view) ?: return@run
            id = R.id.iv_love_pay_light_close
            val closeImage =
                ViewLookup.findChildViewById<android.widget.ImageView>(id, view) ?: return@run
            id = R.id.loading_progress
            val loadingProgress = ViewLookup.findChildViewById<ProgressBar>(id, view) ?: return@run
            id = R.id.payItem_one_month
            val oneMonthItem = ViewLookup.findChildViewById<LovePayItemView>(id, view) ?: return@run
            id = R.id.payItem_six_month
            val sixMonthItem = ViewLookup.findChildViewById<LovePayItemView>(id, view) ?: return@run
            id = R.id.payItem_three_month
            val threeMonthItem = ViewLookup.findChildViewById<LovePayItemView>(id, view) ?: return@run
            id = R.id.payItem_twelve_month
            val twelveMonthItem = ViewLookup.findChildViewById<LovePayItemView>(id, view) ?: return@run
            id = R.id.tv_love_pay_light_cost
            val costText = ViewLookup.findChildViewById<TextView>(id, view) ?: return@run
            id = R.id.tv_love_pay_light_expire
            val expireText = ViewLookup.findChildViewById<TextView>(id, view) ?: return@run
            id = R.id.tv_love_privilege_icon
            val privilegeIcon = ViewLookup.findChildViewById<TextView>(id, view) ?: return@run
            id = R.id.tv_love_privilege_list
            val privilegeList = ViewLookup.findChildViewById<TextView>(id, view) ?: return@run
            id = R.id.tv_love_privilege_prop
            val privilegeProp = ViewLookup.findChildViewById<TextView>(id, view) ?: return@run
            id = R.id.tv_love_privilege_rank
            val privilegeRank = ViewLookup.findChildViewById<TextView>(id, view) ?: return@run
            // The cast needs the layout root to be a FrameLayout, or it throws ClassCastException.
            val root = view as FrameLayout
            // Arguments are positional and must follow the binding constructor's parameter order,
            // or views end up in the wrong fields.
            _binding = DialogLovePayLightBinding(
                root,
                bg,
                renewButton,
                select,
                avatarImage,
                closeImage,
                loadingProgress,
                oneMonthItem,
                sixMonthItem,
                threeMonthItem,
                twelveMonthItem,
                costText,
                expireText,
                privilegeIcon,
                privilegeList,
                privilegeProp,
                privilegeRank
            )
            return root
        }
        // Only reached when a lookup failed, so id names the first view that is missing from the
        // layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null avatarUrl is passed on as an empty string, not as null.
        ImageLoader.load(binding.ivLovePayLightAvatar, avatarUrl.orEmpty())
        // The formatted string is parsed as HTML, so markup in love_validity_format is rendered
        // and not shown as text.
        binding.tvLovePayLightExpire.text = CommonUtils.fromHtmlCompat(
            String.format(getString(R.string.love_validity_format), expireTime)
        )
        showPriceHint()
        // Tags are not in duration order: 0 is one month, 1 is six months, 2 is three months and 3
        // is twelve months; 4 is the renew button and 5 is close.
        binding.payItemOneMonth.setOnClickListener(LovePayClickListener(this, 0))
        binding.payItemSixMonth.setOnClickListener(LovePayClickListener(this, 1))
        binding.payItemThreeMonth.setOnClickListener(LovePayClickListener(this, 2))
        binding.payItemTwelveMonth.setOnClickListener(LovePayClickListener(this, 3))
        binding.btnLovePayLightRenew.setOnClickListener(LovePayClickListener(this, 4))
        binding.ivLovePayLightClose.setOnClickListener(LovePayClickListener(this, 5))

        // Both observers are bound to viewLifecycleOwner, so they stop when onDestroyView clears
        // the binding they write to.
        viewModel.rank.observe(viewLifecycleOwner, FunctionObserver(4, LovePayObserver(this, 0)))

        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver(4, LovePayObserver(this, 1)))
    }

    /**
     * Private and never reassigned in this class, so showPriceHint always builds the span with 1.
     */
    private var avatarSize = 1

    /**
     * The span is built and flushed first, then costText reads SpannableTextBuilder.buffer; the
     * text depends on that shared buffer, so this order must be kept.
     */
    private fun showPriceHint() {
        val costText = binding.tvLovePayLightCost
        LoveInfoUtil.buildCoinSpanWithColor(avatarSize, true).flush()
        costText.text = SpannableTextBuilder.buffer
    }

}
