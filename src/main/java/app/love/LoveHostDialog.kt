/*
 * A Hilt-injected fragment lets the user open or renew a love group for a host. onAttach reads the
 * host's avatar, nickname, group, renew flag and expiry from the arguments. onViewCreated binds
 * the views and wires them up. The radio group sets multiplier (months), and each change rebuilds
 * the price line through updateCoinText. The "more" text and the open button both go through
 * DialogClickListener. Rank events from LoveRankViewModel are routed to a DialogResultHandler, and
 * its loading LiveData shows or hides the progress view.
 */
package app.love

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.image2.ImageLoader
import com.welvidor.natives.ivp.sdk.databinding.DialogLoveBinding
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoveHostDialog : HiltInjectedFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists; the
     * loading observer reads it with safe calls.
     */
    var binding: DialogLoveBinding? = null
    private lateinit var mIvHostAvatar: ImageView
    private lateinit var mTvHostNick: TextView
    private lateinit var mTvHostGroup: TextView
    private lateinit var mRadioGroup: RadioGroup
    private lateinit var mTvCoin: TextView
    private lateinit var mBtnOpen: Button

    private var mAvatarUrl: String? = null
    private var mNickname: String? = null
    private var mGroupName: String? = null
    /**
     * When true, the dialog shows the renew label and the renewal price line, which also needs
     * expireTime.
     */
    private var renew: Boolean = false
    private var expireTime: String? = null

    var listener: LoveActionListener? = null
    /**
     * A Lazy delegate scoped to this fragment; mViewModel resolves it on first use.
     */
    @JvmField
    val viewModel = viewModels<LoveRankViewModel>()
    private val mViewModel get() = viewModel.value
    /**
     * Month count from 1 to 4, taken from the checked radio button and used both for the price
     * text and by the click handler.
     */
    @JvmField
    var multiplier = 1

    /**
     * Arguments are read on attach, so they are ready before any view work. Without arguments, the
     * strings stay null and renew stays false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        if (args != null) {
            mAvatarUrl = args.getString("avatarUrl")
            mNickname = args.getString("nickname")
            mGroupName = args.getString("group_name")
            renew = args.getBoolean("renew")
            expireTime = args.getString("expireTime")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_love, container, false)
        binding = DialogLoveBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDialogBackground(view)

        mIvHostAvatar = view.findViewById(R.id.iv_love_host_avatar)
        mTvHostNick = view.findViewById(R.id.tv_love_host_nick)
        mTvHostGroup = view.findViewById(R.id.tv_love_host_group)
        mRadioGroup = view.findViewById(R.id.radiogroup)
        mTvCoin = view.findViewById(R.id.room_guide_pay_tv_coin)
        mBtnOpen = view.findViewById(R.id.guard_pay_btn_open)

        // A missing avatar URL is passed as an empty string rather than null.
        ImageLoader.load(mIvHostAvatar, mAvatarUrl ?: "")
        mTvHostNick.text = mNickname
        com.welvidor.natives.ivp.love.LoveInfoUtil.setLoveName(mTvHostGroup, mGroupName)
        updateCoinText()
        if (renew) {
            mBtnOpen.text = getString(R.string.renew_immediately)
        } else {
            mBtnOpen.text = "立即开通"
        }

        // Codes 0 and 1 tell the shared DialogClickListener which control was clicked.
        view.findViewById<TextView>(R.id.tv_love_more).setOnClickListener(DialogClickListener(this, 0))

        // Buys multiplier months (the last radio choice, or 1); the result handler passes the new
        // end time to the listener.
        mBtnOpen.setOnClickListener(DialogClickListener(this, 1))

        // Any unrecognised checked id, including none, falls back to one month. The price text is
        // then recomputed.
        mRadioGroup.setOnCheckedChangeListener { _,  checkedId ->
            multiplier = when (checkedId) {
                R.id.ivp_room_guard_pay_time_1 -> 1
                R.id.ivp_room_guard_pay_time_2 -> 2
                R.id.ivp_room_guard_pay_time_3 -> 3
                R.id.ivp_room_guard_pay_time_4 -> 4
                else -> 1
            }
            updateCoinText()
        }

        // Kind 0 selects the payment-result handling, which gets every rankEvent value while the
        // view lifecycle is active.
        val payResultHandler = DialogResultHandler(0, this)
        mViewModel.rankEvent.observe(viewLifecycleOwner) { payResultHandler(it) }

        mViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding?.root?.findViewById<View>(R.id.loading_progress)?.setVisibility(View.VISIBLE)
            } else {
                binding?.root?.findViewById<View>(R.id.loading_progress)?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * For renewals, the price is multiplier × 8000; for example, 3 months shows 24000. expireTime
     * must be non-null here, or the non-null assertion throws. Other purchases get their span from
     * LoveInfoUtil, passing false.
     */
    fun updateCoinText() {
        if (renew) {
            SpannableTextBuilder()
                .setText("共需金豆 ")
                .textSize(12).sizeInDip(true).foregroundColor(Color.WHITE)
                .setText("${multiplier * 8000}")
                .textSize(14).sizeInDip(true).foregroundColor(Color.parseColor("#fc45a9"))
                .setText(" 开通即返")
                .textSize(10).sizeInDip(true).foregroundColor(Color.WHITE)
                .setText("30%")
                .textSize(10).sizeInDip(true).foregroundColor(Color.parseColor("#fc45a9"))
                .setText("的金豆    有效期至")
                .textSize(10).sizeInDip(true).foregroundColor(Color.WHITE)
                .setText(expireTime!!)
                .textSize(10).sizeInDip(true).foregroundColor(Color.parseColor("#fc45a9"))
                .flush()
            // The styled text is read from the builder's buffer, so flush has to run before this
            // assignment.
            mTvCoin.text = SpannableTextBuilder.buffer
        } else {
            com.welvidor.natives.ivp.love.LoveInfoUtil.buildCoinSpanWithColor(multiplier, false).flush()
            mTvCoin.text = SpannableTextBuilder.buffer
        }
    }
}
