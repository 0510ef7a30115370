/*
 * Builds the "mine" page by inflating its layout, looking up each view by id and packing the views
 * into a SettingsPanelBinding that lives from onCreateView until onDestroyView. onViewCreated then
 * wires the click listeners and three entry list adapters, sets the VIP gradient, and starts
 * coroutines tied to the view lifecycle that collect sign-in and view model state; it also
 * observes the mineInfo LiveData. onResume shows or hides the logged-out overlay from the current
 * uid and, when logged in, asks both view models to refresh. It also dismisses any recharge dialog
 * still attached under its class-name tag. All listeners and collectors reach the views through
 * the binding, so they only run while a view exists.
 */
package app.mine

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.MultiTypeItemAdapter
import app.love.BaseFragment
import app.binding.SettingsPanelBinding
import com.google.android.material.datepicker.InsetsPaddingListener
import app.mainhost.MultiTypeListener
import app.mainhost.ObserverAdapter
import app.ui2.SharedPrefs
import com.welvidor.natives.ivp.common.pay.RechargeFragment
import app.solsatix.SettingClickListener
import app.signin.SignInRepository
import app.signin.SignInViewModel
import app.signin.fetchSignInFlow
import app.gallery.DeferredTask
import app.emotion.TouchMoveListener
import carbon.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.welvidor.ivp.core.data.model.MineInfo
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.mainpage.signin.SignInButton
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
public class MineFragment : BaseFragment(18) {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the view tree
     * after the view is destroyed.
     */
    private var _binding: SettingsPanelBinding? = null

    /**
     * Returns null before onCreateView and after onDestroyView, so code that may run outside that
     * window has to handle null.
     */
    val binding: SettingsPanelBinding?
        get() = _binding

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation and is read again by
     * each new view in onViewCreated and onResume.
     */
    val mineViewModel: MineViewModel by viewModels()

    private val signInViewModel: SignInViewModel by viewModels()

    // Finds a view of the inflated layout or fails the way a generated binding does
    private inline fun <reified T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                resources.getResourceName(id)
            )
        )

    var mineInfo: MineInfo? = null

    @Inject
    lateinit var signInRepository: SignInRepository

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var specialEntryAdapter: MultiTypeItemAdapter

    lateinit var gameEntryAdapter: MultiTypeItemAdapter

    lateinit var normalEntryAdapter: MultiTypeItemAdapter

    /**
     * Every lookup throws NullPointerException naming the resource if its id is absent, so the
     * layout and this list must change together.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mine, container, false).let { view: View ->
        val binding_welnoVo: WelnoVoView =
            view.findRequiredView(R.id.animated_avatar)
        val binding_attentionNum: TextView = view.findRequiredView(R.id.attention_num)
        // The result is discarded, but the call still fails inflation if this view is absent.
        view.findRequiredView<Space>(R.id.balance_space)
        val binding_btnMineLogin: Button = view.findRequiredView(R.id.btn_mine_login)
        val binding_clMineAccount: ConstraintLayout = view.findRequiredView(R.id.cl_mine_account)
        val binding_clMineInfo: androidx.constraintlayout.widget.ConstraintLayout =
            view.findRequiredView(R.id.cl_mine_info)
        view.findRequiredView<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_mine_level)
        val binding_clMineNotLogin: androidx.constraintlayout.widget.ConstraintLayout =
            view.findRequiredView(R.id.cl_mine_not_login)
        val binding_conchNum: TextView = view.findRequiredView(R.id.conch_num)
        view.findRequiredView<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraintLayout)
        val binding_copyId: carbon.widget.TextView = view.findRequiredView(R.id.copy_id)
        view.findRequiredView<Space>(R.id.divider_mine_other)
        val binding_fansNum: TextView = view.findRequiredView(R.id.fans_num)
        val binding_favorites: TextView = view.findRequiredView(R.id.favorites)
        val binding_gameLayout: carbon.widget.FrameLayout =
            view.findRequiredView(R.id.game_layout)
        val binding_gameList: RecyclerView = view.findRequiredView(R.id.game_list)
        val binding_goldNum: TextView = view.findRequiredView(R.id.gold_num)
        view.findRequiredView<carbon.widget.FrameLayout>(R.id.info_list)
        view.findRequiredView<ImageView>(R.id.iv_mine_account_nav)
        val binding_ivMineRich: ImageView = view.findRequiredView(R.id.iv_mine_rich)
        val binding_ivMineSetting: ImageView = view.findRequiredView(R.id.iv_mine_setting)
        val binding_ivMineVip: ImageView = view.findRequiredView(R.id.iv_mine_vip)
        val binding_likeNum: TextView = view.findRequiredView(R.id.like_num)
        view.findRequiredView<androidx.constraintlayout.widget.ConstraintLayout>(R.id.ll_mine_relationship)
        val binding_postNum: TextView = view.findRequiredView(R.id.post_num)
        val binding_rechargeHint: carbon.widget.TextView =
            view.findRequiredView(R.id.recharge_hint)
        val binding_recyclerMineOther: RecyclerView =
            view.findRequiredView(R.id.recycler_mine_other)
        val binding_signIn: SignInButton = view.findRequiredView(R.id.sign_in)
        val binding_signInEntryLayout: ConstraintLayout =
            view.findRequiredView(R.id.signIn_entry_layout)
        val binding_signInPrize: TextView = view.findRequiredView(R.id.signIn_prize)
        val binding_signInTitle: TextView = view.findRequiredView(R.id.signIn_title)
        view.findRequiredView<carbon.widget.FrameLayout>(R.id.special_entry_layout)
        val binding_specialEntryList: RecyclerView =
            view.findRequiredView(R.id.special_entry_list)
        view.findRequiredView<TextView>(R.id.tv_mine_account)
        view.findRequiredView<TextView>(R.id.tv_mine_conch)
        view.findRequiredView<TextView>(R.id.tv_mine_gold)
        val binding_tvMineId: TextView = view.findRequiredView(R.id.tv_mine_id)
        val binding_tvMineNick: TextView = view.findRequiredView(R.id.tv_mine_nick)
        val binding_verification: carbon.widget.TextView = view.findRequiredView(R.id.verification)
        val binding_vipButton: MaterialButton = view.findRequiredView(R.id.vip_button)
        val binding_vipHint: TextView = view.findRequiredView(R.id.vip_hint)
        val binding_vipLayout: androidx.constraintlayout.widget.ConstraintLayout =
            view.findRequiredView(R.id.vip_layout)
        // The root is cast to FrameLayout; a layout with a different root type throws
        // ClassCastException here.
        val root = view as android.widget.FrameLayout
        _binding = SettingsPanelBinding(
            root = root,
            welnoVo = binding_welnoVo,
            attentionNum = binding_attentionNum,
            btnMineLogin = binding_btnMineLogin,
            clMineAccount = binding_clMineAccount,
            clMineInfo = binding_clMineInfo,
            clMineNotLogin = binding_clMineNotLogin,
            conchNum = binding_conchNum,
            copyId = binding_copyId,
            fansNum = binding_fansNum,
            favorites = binding_favorites,
            gameLayout = binding_gameLayout,
            gameList = binding_gameList,
            goldNum = binding_goldNum,
            ivMineRich = binding_ivMineRich,
            ivMineSetting = binding_ivMineSetting,
            ivMineVip = binding_ivMineVip,
            likeNum = binding_likeNum,
            postNum = binding_postNum,
            rechargeHint = binding_rechargeHint,
            recyclerMineOther = binding_recyclerMineOther,
            signIn = binding_signIn,
            signInEntryLayout = binding_signInEntryLayout,
            signInPrize = binding_signInPrize,
            signInTitle = binding_signInTitle,
            specialEntryList = binding_specialEntryList,
            tvMineId = binding_tvMineId,
            tvMineNick = binding_tvMineNick,
            verification = binding_verification,
            vipButton = binding_vipButton,
            vipHint = binding_vipHint,
            vipLayout = binding_vipLayout
        )
        // The same root is both the returned view and binding.root.
        return@let root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the binding stays readable for the whole teardown, then drops every
        // view reference at once.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logged out (uid 0 or less), the not-logged-in overlay covers the page; logged in, the
        // page syncs the user's info and the sign-in entry with the server on every resume.
        val loggedIn = app.ui2.CommonUtils.getCurrentUid() > 0
        binding?.clMineNotLogin?.visibility = if (loggedIn) View.GONE else View.VISIBLE
        if (loggedIn) {
            // The sync runs in the fragment's lifecycleScope, while the sign-in fetch runs in the
            // view model's own scope and is not cancelled when the fragment is destroyed.
            lifecycleScope.launch { mineViewModel.syncMineInfo() }
            signInViewModel.viewModelScope.launch { signInViewModel.fetchSignInFlow(true) }
        }
        // findFragmentByTag returns null when no recharge fragment is attached; null and
        // non-dialog fragments fall through the type check and nothing happens.
        childFragmentManager.findFragmentByTag(RechargeFragment::class.java.canonicalName)
            .let { fragment: Fragment? ->
                if (fragment is DialogFragment) {
                    // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss
                    // would throw after the state has been saved.
                    fragment.dismissAllowingStateLoss()
                }
            }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! holds because onCreateView has just set the binding; it throws
        // NullPointerException if onCreateView returns early.
        this.binding!!.let { binding: SettingsPanelBinding ->
            ViewCompat.setOnApplyWindowInsetsListener(binding.clMineInfo, InsetsPaddingListener(11))
            binding.clMineNotLogin.setOnTouchListener(TouchMoveListener(1))
            val settingView: View = binding.ivMineSetting
            val settingParent: View = settingView.parent as View
            // post queues the task on the parent's main-thread queue, so it runs after the current
            // pass, not inside onViewCreated.
            settingParent.post(DeferredTask(settingView, 20, settingParent, 7))
            // Despite its local name, this adapter becomes specialEntryAdapter and is attached to
            // specialEntryList.
            val _recyclerMineOther = MultiTypeItemAdapter(ArrayList(), 25)
            _recyclerMineOther.setOnItemClickListener(MultiTypeListener(15, this))
            specialEntryAdapter = _recyclerMineOther
            binding.specialEntryList.adapter = specialEntryAdapter
            binding.signIn.onSignIn = MineInfoCallback(this, 1)
            val signInState = signInRepository.readonlyState
            // viewLifecycleOwner's scope cancels the collector when the view is destroyed, which
            // matches the lifetime of the binding it writes to.
            val coroutineScope_1 = viewLifecycleOwner.lifecycleScope
            val block = ChatScreen(this, signInState, null, this, 6)
            coroutineScope_1.launch(block = block)
            binding.signInEntryLayout.setOnClickListener(MineClickListener(this, 0))
            // One pixel size is used for both width and height; for example, a 24dp dimen at
            // density 3 gives a 72 by 72 pixel icon.
            val xmlSpace: Int = getResources().getDimensionPixelSize(R.dimen.item_main_list_icon_size)
            // setCompoundDrawables draws only inside explicit bounds, so the bounds are set first;
            // if getDrawable returns null the title keeps no start icon.
            var signInIcon: Drawable? = requireContext().getDrawable(R.drawable.mine_sign_in_ic)
            if (signInIcon != null) {
                signInIcon.setBounds(0, 0, xmlSpace, xmlSpace)
                binding.signInTitle.setCompoundDrawables(
                    signInIcon,
                    null,
                    null,
                    null
                )
            }
            // The game and normal lists each get a fresh adapter whose click listener receives
            // that same adapter, with 0 and 1 as the second argument.
            val _gameList = MultiTypeItemAdapter()
            _gameList.setOnItemClickListener(MineEntryClickListener(_gameList, this, 0))
            gameEntryAdapter = _gameList
            binding.gameList.adapter = gameEntryAdapter
            val _recyclerMineOther_1 = MultiTypeItemAdapter()
            _recyclerMineOther_1.setOnItemClickListener(MineEntryClickListener(_recyclerMineOther_1, this, 1))
            normalEntryAdapter = _recyclerMineOther_1
            binding.recyclerMineOther.adapter = normalEntryAdapter
            val isRechargeGift: Boolean =
                SharedPrefs.getInstance("").getBoolean("recharge_gift")
            // The hint takes no space when it is hidden.
            binding.rechargeHint.setVisibility(if (isRechargeGift) View.VISIBLE else View.GONE)
            // The two colors run from left to right across the VIP layout background.
            var mainColor: Int = Color.parseColor("#FFEEE0")
            var secondColor: Int = Color.parseColor("#FFFAF4")
            binding.vipLayout.setBackground(
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(mainColor, secondColor)
                )
            )
            // Each state stream gets its own coroutine, so one slow or suspended collector does
            // not hold back the others.
            val flow_2 = mineViewModel.decorationState
            val coroutineScope_3 = viewLifecycleOwner.lifecycleScope
            val block_2 = ChatScreen(this, flow_2, null, this, 0)
            coroutineScope_3.launch(block = block_2)
            val flow_3 = mineViewModel.userLevelState
            val coroutineScope_4 = viewLifecycleOwner.lifecycleScope
            val block_3 = ChatScreen(this, flow_3, null, this, 1)
            coroutineScope_4.launch(block = block_3)
            val flow_4 = mineViewModel.memberState
            val coroutineScope_5 = viewLifecycleOwner.lifecycleScope
            val block_4 = ChatScreen(this, flow_4, null, this, 2)
            coroutineScope_5.launch(block = block_4)
            val flow_5 = mineViewModel.cyveNix
            val coroutineScope_6 = viewLifecycleOwner.lifecycleScope
            val block_5 = ChatScreen(this, flow_5, null, this, 3)
            coroutineScope_6.launch(block = block_5)
            val flow = mineViewModel.balanceState
            val coroutineScope_7 = viewLifecycleOwner.lifecycleScope
            val block_6 = ChatScreen(this, flow, null, this, 4)
            coroutineScope_7.launch(block = block_6)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed
            // and delivers values only while the view is at least started.
            val mineInfoData = mineViewModel.mineInfo
            val lifecycleOwner = viewLifecycleOwner
            val block_7 = ObserverAdapter(13, MineInfoCallback(this, 0))
            mineInfoData.observe(lifecycleOwner, block_7)
            binding.welnoVo.setOnClickListener(SettingClickListener(8))
            binding.ivMineSetting.setOnClickListener(MineClickListener(this, 1))
            binding.attentionNum.setOnClickListener(MineClickListener(this, 2))
            binding.fansNum.setOnClickListener(MineClickListener(this, 3))
            // Favorites uses IvpCommonUtils.setOnSingleClickListener, unlike the other views here,
            // which take plain click listeners.
            IvpCommonUtils.setOnSingleClickListener(binding.favorites, MineInfoCallback(this, 2))
            binding.clMineAccount.setOnClickListener(MineClickListener(this, 4))
            // The login button takes a SettingClickListener built from the fragment itself, while
            // the avatar's SettingClickListener takes only a number.
            binding.btnMineLogin.setOnClickListener(SettingClickListener(this))
            binding.ivMineRich.setOnClickListener(MineClickListener(this, 5))
            binding.ivMineVip.setOnClickListener(MineClickListener(this, 6))
        }
    }

    public companion object {
        @JvmStatic
        fun setStyledText(view: TextView, topText: String?, bottomText: Int) {
            // Writes topText, a newline and bottomText as decimal text; for example, topText
            // "Fans" and bottomText 1200 give the two lines "Fans" and "1200".
            val builder = SpannableTextBuilder()
            builder.setText(topText)
            builder.bold = true
            builder.appendNewline()
            builder.setText(bottomText.toString())
            // The builder is flushed before SpannableTextBuilder.buffer is read.
            builder.flush()
            // buffer is read through the class, not the instance, so it is shared state; the read
            // has to follow flush with no other builder use in between.
            view.setText(SpannableTextBuilder.buffer)
        }
    }
}
