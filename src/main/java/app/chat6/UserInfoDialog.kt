/*
 * A dialog fragment with a two-page `ViewPager`: page 0 holds the user action rows and page 1
 * holds the description and car area. Two dot views mirror the selected page through
 * `onPageSelected`. `carsResult` toggles the no-car view and mall link, and any `shutUpResult`
 * emission closes the dialog. The observers are registered before `load`, so they are in place
 * when the results arrive.
 */
package app.chat6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.live.adapter.ListPagerAdapter
import app.network.error.handleResult
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.IvpWebConstant
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonUserinfoDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserInfoDialog : ComponentBaseFragment(), ViewPager.OnPageChangeListener {

    val viewModel by viewModels<UserManageViewModel>()
    /**
     * Set in `onCreateView` and cleared in `onDestroyView`; the `!!` reads below hold only while
     * the view exists.
     */
    var binding: IvpCommonUserinfoDialogBinding? = null

    @Inject
    lateinit var badgeDao: BadgeDao
    /**
     * These views are assigned in `onViewCreated`, and reading them earlier throws.
     */
    lateinit var carImage: ImageView
    lateinit var noCarView: View
    private lateinit var mTvGoMall: TextView
    lateinit var chatLayout: RelativeLayout
    lateinit var sealLayout: RelativeLayout
    lateinit var whisperLayout: RelativeLayout
    lateinit var shutLayout: RelativeLayout
    lateinit var kickLayout: RelativeLayout
    lateinit var attentionLayout: RelativeLayout
    lateinit var page2: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in `onCreate`, before the dialog is built, for it to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.imi_GiftStarDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = IvpCommonUserinfoDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first dot is selected by hand because the pager does not report its initial page
        // through `onPageSelected`.
        binding!!.ivUserinfoDot1.isSelected = true

        // init views
        val inflater = LayoutInflater.from(requireContext())
        val viewAction = inflater.inflate(R.layout.ivp_norsatia_userinfo_action, null)
        page2 = inflater.inflate(R.layout.userinfo_desc, null)
        val viewList: MutableList<View> = ArrayList()
        viewList.add(viewAction)
        viewList.add(page2)
        // The order of the list sets the page indices: action rows at 0 and `page2` at 1, which
        // `onPageSelected` relies on.
        binding!!.vpUserinfo.adapter = ListPagerAdapter().apply { items = viewList }

        sealLayout = viewAction.findViewById(R.id.rl_userinfo_seal)
        chatLayout = viewAction.findViewById(R.id.rl_userinfo_chat)
        whisperLayout = viewAction.findViewById(R.id.rl_userinfo_whisper)
        shutLayout = viewAction.findViewById(R.id.rl_userinfo_shut)
        kickLayout = viewAction.findViewById(R.id.rl_userinfo_kick)
        attentionLayout = viewAction.findViewById(R.id.rl_userinfo_attention)
        carImage = page2.findViewById(R.id.iv_user_car)
        noCarView = page2.findViewById(R.id.rl_no_car)
        mTvGoMall = page2.findViewById(R.id.tv_go_mall)

        binding!!.ivUserinfoClose.setOnClickAction {
            dismiss()
        }
        binding!!.vpUserinfo.addOnPageChangeListener(this)

        // The dialog is dismissed before the store page opens.
        mTvGoMall.setOnClickAction {
            //跳 商城
            dismiss()
            IvpCommonUtils.gotoIvpStore(requireContext(), IvpWebConstant.INDEX, "0", "1")
        }

        // A null success value changes nothing, and a null `wealthInfo` throws at `!!`. An empty
        // car map shows the no-car view and mall link. A null or non-empty map hides both, because
        // `isEmpty() == true` is false when the map is null.
        viewModel.carsResult.observe(viewLifecycleOwner) { result ->
            result.handleResult(success = {
                if (it != null) {
                    val carInfo = it.wealthInfo
                    val czCarMap = carInfo!!.czCar

                    if (czCarMap?.entries?.isEmpty() == true) {
                        noCarView.isVisible = true
                        mTvGoMall.isVisible = true
                    } else {
                        noCarView.isVisible = false
                        mTvGoMall.isVisible = false
                    }
                }
            })
        }

        // The emitted value is ignored; any emission dismisses the dialog.
        viewModel.shutUpResult.observe(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.load()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // With two pages, position 0 selects the first dot and any other position selects the
        // second.
        if (position == 0) {
            binding!!.ivUserinfoDot1.isSelected = true
            binding!!.ivUserinfoDot2.isSelected = false
        } else {
            binding!!.ivUserinfoDot1.isSelected = false
            binding!!.ivUserinfoDot2.isSelected = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
