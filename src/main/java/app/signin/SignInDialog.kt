/*
 * Shows a sign-in dialog built from a SignInModel passed in its arguments: a week grid, a
 * final-prize icon and a take button. The model is read in onAttach, the views are bound by hand
 * in onCreateView, and onViewCreated fills them and observes the SignInViewModel. Tapping take
 * launches takeSignIn; the observers then turn the button inactive when signInDate emits and close
 * the dialog when signInEntry emits true.
 */
package app.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.BundleUtils
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.databinding.IvpDialogSignInBinding
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.natives.ivp.mainpage.signin.SignInModel
import com.welvidor.natives.ivp.mainpage.signin.SignInWeekModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import binding.ViewLookup as ViewFinder

@AndroidEntryPoint
class SignInDialog : Hilt_SignInDialog(), View.OnClickListener {

    companion object {
        /**
         * Argument key under which the parcelable SignInModel must be supplied; onAttach fails
         * without it.
         */
        private const val KEY_SIGN_IN_RESPONSE = "sign_in_response"
    }

    /**
     * Scoped to this fragment, so the callbacks started from onClick write into this same
     * instance.
     */
    private val viewModel by viewModels<SignInViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView; the binding!! reads in the observers
     * rely on them being tied to viewLifecycleOwner.
     */
    var binding: IvpDialogSignInBinding? = null

    private lateinit var signInModel: SignInModel

    /**
     * Holds the model's week entries; the same list backs the adapter.
     */
    var weekList: List<SignInWeekModel> = emptyList()

    lateinit var mSignInAdapter: SignInAdapter
    lateinit var mLayoutManager: GridLayoutManager

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireNotNull turns a missing or unreadable argument into an IllegalArgumentException
        // at attach time, before any view code runs.
        signInModel = requireNotNull(
            BundleUtils.getParcelableCompat(requireArguments(), KEY_SIGN_IN_RESPONSE, SignInModel::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes away the title bar and applies the dialog theme; it must be set before the dialog
        // is created.
        setStyle(STYLE_NO_TITLE, SdkR.style.imi_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ivp_dialog_sign_in, container, false)
        // Bind every required child; the last looked-up id names the missing view
        var id = R.id.btn_sign_in_close
        val closeButton = ViewFinder.findChildViewById(id, view) as ImageView?
        if (closeButton != null) {
            id = R.id.final_prize_icon
            val finalPrizeIcon = ViewFinder.findChildViewById(id, view) as ImageView?
            if (finalPrizeIcon != null) {
                id = R.id.iv_sign_in_anim
                val signInAnim = ViewFinder.findChildViewById(id, view) as ImageView?
                if (signInAnim != null) {
                    id = R.id.iv_sign_in_box_took
                    val boxTook = ViewFinder.findChildViewById(id, view) as ImageView?
                    if (boxTook != null) {
                        id = R.id.ll_sign_in_box_desc
                        val boxDesc = ViewFinder.findChildViewById(id, view) as LinearLayout?
                        if (boxDesc != null) {
                            id = R.id.ll_sign_in_content
                            val content = ViewFinder.findChildViewById(id, view) as LinearLayout?
                            if (content != null) {
                                id = R.id.rv_week
                                val rvWeek = ViewFinder.findChildViewById(id, view) as RecyclerView?
                                if (rvWeek != null) {
                                    // The inflated root itself is the RelativeLayout and is passed
                                    // twice to the binding, once as the root and once as a named
                                    // child.
                                    val root = view as RelativeLayout
                                    id = R.id.tv_sign_in_take
                                    val takeButton = ViewFinder.findChildViewById(id, view) as TextView?
                                    if (takeButton != null) {
                                        binding = IvpDialogSignInBinding(
                                            root, closeButton, finalPrizeIcon, signInAnim,
                                            boxTook, boxDesc, content, rvWeek, root, takeButton
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then still holds that child's id, so the
        // message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so that the binding does not outlive the view.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, hence onStart and the null-safe calls.
        dialog?.window?.setWindowAnimations(SdkR.style.imi_SignInDialog_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.signInDate.observe(viewLifecycleOwner) { setSignInDate(it) }
        viewModel.signInEntry.observe(viewLifecycleOwner) { slideOpenSignInEntry(it) }

        // An unsigned status gets the active background; any other status gets the inactive one.
        if (signInModel.status == SignInPeriod.NOT_SIGNED) {
            (binding!!.tvSignInTake as TextView).setBackgroundResource(R.drawable.ivp_dialog_sign_in_take_active)
        } else {
            (binding!!.tvSignInTake as TextView).setBackgroundResource(R.drawable.ivp_dialog_sign_in_take_inactive)
        }

        weekList = signInModel.weekInfo

        // last() throws NoSuchElementException when weekInfo is empty; the last entry supplies the
        // prize icon and the taken-box flag.
        val firstWeek = weekList.last()
        val finalPrizeIcon = binding!!.finalPrizeIcon as ImageView
        try {
            Glide.with(finalPrizeIcon).load(firstWeek.iconUrl).into(finalPrizeIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (binding!!.ivSignInBoxTook as ImageView).isGone = !firstWeek.signedIn

        // Lays out the week entries three per row.
        mLayoutManager = GridLayoutManager(requireContext(), 3)
        mSignInAdapter = SignInAdapter(weekList)

        (binding!!.rvWeek as RecyclerView).run {
            layoutManager = mLayoutManager
            adapter = mSignInAdapter
        }

        (binding!!.tvSignInTake as TextView).setOnClickListener(this)
        (binding!!.btnSignInClose as ImageView).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Runs in the view model's scope, so the request and its callback continue even if the
            // dialog is dismissed.
            R.id.tv_sign_in_take -> viewModel.viewModelScope.launch { takeSignIn(viewModel) }
            R.id.btn_sign_in_close -> dismiss()
        }
    }

    /**
     * Ignores the value; any emission only turns the take button inactive.
     */
    private fun setSignInDate(signInDate: SignInSuccess?) {
        (binding!!.tvSignInTake as TextView).setBackgroundResource(R.drawable.ivp_dialog_sign_in_take_inactive)
    }

    private fun slideOpenSignInEntry(shouldOpenFlipEntry: Boolean) {
        if (shouldOpenFlipEntry) {
            // Closes the dialog only when the flag is true; false is ignored.
            super.dismiss()
        }
    }
}
