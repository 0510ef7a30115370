/*
 * Shows an achievement popup built from the AchievementMessageContent passed in the arguments
 * under "achieve_info". The content is read in onAttach, so it is ready before onCreateView
 * inflates the binding and onViewCreated fills it in. The binding lives only between onCreateView
 * and onDestroyView, and is cleared after that. Both buttons use AchievementClickListener, told
 * apart by an action code: 0 opens the details and 1 closes.
 */
package app.mainpage.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.ImageLoader
import app.util.BundleUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.ivp.core.data.model.AchievementMessageContent
import com.welvidor.natives.ivp.databinding.DialogGlobalAchievementBinding

/**
 * 成就弹窗
 */
@Route(path = "/app/fragment/achievement")
public class AchievementDialogFragment : BaseFragment() {
    private var binding: DialogGlobalAchievementBinding? = null
    private lateinit var info: AchievementMessageContent

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the arguments are missing, requireArguments throws; if the entry is missing or
        // unreadable, the !! throws. Either way this happens before any view exists.
        info = BundleUtils.getParcelableCompat(
            requireArguments(),
            "achieve_info",
            AchievementMessageContent::class.java,
        )!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGlobalAchievementBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.let {
            it.ratingbar.numStars = info.starNum
            // The rating equals the star count, so every star shows filled; for example, 3 stars
            // gives a rating of 3.0.
            it.ratingbar.rating = info.starNum.toFloat()
            ImageLoader.loadQuietly(requireContext(), it.icon, info.icon)
            it.name.text = info.name
            it.desc.text = "恭喜你达成“" + info.name +
                "”成就，可前往成就页领取对应奖励。"

            it.navDetail.setOnClickListener(AchievementClickListener(this, 0))
            it.close.setOnClickListener(AchievementClickListener(this, 1))
        }
    }
}
