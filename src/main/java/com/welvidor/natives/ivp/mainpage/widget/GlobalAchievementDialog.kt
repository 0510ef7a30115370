/*
 * Dialog fragment announcing an achievement. newInstance stores the AchievementMessageContent in
 * the arguments, and onAttach reads it back into info. The views then show its stars, icon, name
 * and message. The route annotation lets ARouter create the dialog by path too, and that caller
 * must supply the same argument key. The detail button opens the achievement's web page, and both
 * buttons close the dialog.
 */
package com.welvidor.natives.ivp.mainpage.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.data.model.AchievementMessageContent
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.DialogGlobalAchievementBinding

/**
 * 成就达成弹窗
 */
@Route(path = "/app/fragment/achievement")
class GlobalAchievementDialog : BaseDialogFragmentKt() {

    private var _binding: DialogGlobalAchievementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val binding get() = _binding!!

    /**
     * Set in onAttach, which runs before any view callback reads it.
     */
    private lateinit var info: AchievementMessageContent

    companion object {
        const val KEY_ACHIEVE_INFO = "achieve_info"

        fun newInstance(info: AchievementMessageContent): GlobalAchievementDialog {
            val dialog = GlobalAchievementDialog()
            val args = bundleOf(
                KEY_ACHIEVE_INFO to info
            )
            // The framework restores arguments when it recreates the fragment, so info survives
            // recreation.
            dialog.arguments = args
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arg = requireArguments()
        // The typed getParcelable exists from API 33; older versions use the untyped call with a
        // safe cast. The !! throws if the key is missing or holds another type.
        info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arg.getParcelable(KEY_ACHIEVE_INFO, AchievementMessageContent::class.java)
        } else {
            arg.getParcelable<Parcelable>(KEY_ACHIEVE_INFO) as? AchievementMessageContent
        }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGlobalAchievementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references because the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        binding.apply {
            ratingbar.apply {
                // numStars and rating share starNum, so every star shown is filled.
                numStars = info.starNum
                rating = info.starNum.toFloat()
            }
            BitmapHelper.loadImage(requireContext(), icon, info.icon)
            name.text = info.name
            desc.text = "恭喜你达成“${info.name}”成就，可前往成就页领取对应奖励。"

            navDetail.setOnClickListener {
                it.runIfNotFastClick {
                    NavUtil.openWebView(it.context, info.h5Url)
                    // Unlike dismiss, this does not throw after the state has been saved.
                    dismissAllowingStateLoss()
                }
            }

            close.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
