/*
 * A dialog that shows a host's love stats and mission progress, and lets the user renew.
 * newInstance packs four strings into the fragment arguments, and onAttach copies them into
 * fields. onContentViewCreated then finds the views, shows the avatar and nickname from those
 * fields, observes the view model and calls fetchLoveInfo. A success result fills the stats and
 * mission list through bindInfo, while an error closes the dialog. The renew button hands the
 * stored expireTime to the listener and closes the dialog; the rank and member rows navigate using
 * roomId.
 */
package com.welvidor.natives.ivp.love

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.common.bean.response.LoveInfoResponse
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.math.min

@AndroidEntryPoint
class LoveRenewDialogFragment : Hilt_LoveRenewDialogFragment() {
    private val viewModel by viewModels<LoveRenewViewModel>()

    private lateinit var mIvHostAvatar: ImageView
    private lateinit var mTvHostNick: TextView
    private lateinit var mTvHostGroup: TextView
    private lateinit var mTvValue: TextView
    private lateinit var mTvLevel: TextView
    private lateinit var mTvRank: TextView
    private lateinit var mTvMember: TextView
    private lateinit var mRecycler: RecyclerView

    private lateinit var mAdapter: LoveMissionAdapter

    private var renewListener: OnLoveRenewListener? = null
    /**
     * Stays "" if the fragment has no arguments; becomes null if the arguments lack this key.
     */
    private var avatarUrl: String? = ""
    private var nickname: String? = ""
    private var expireTime: String? = null
    private var roomId: String? = ""

    override fun getLayoutId() = R.layout.dialog_love_renew

    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        viewModel.loveInfo.observe(viewLifecycleOwner) { onLoveInfoResult(it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        bindDismissArea(contentView.findViewById(R.id.boundary))
        mIvHostAvatar = contentView.findViewById(R.id.iv_love_renew_host_avatar)
        mTvHostNick = contentView.findViewById(R.id.tv_love_renew_host_nick)
        mTvHostGroup = contentView.findViewById(R.id.tv_love_renew_host_group)
        mTvValue = contentView.findViewById(R.id.tv_love_renew_value)
        mTvLevel = contentView.findViewById(R.id.tv_love_renew_level)
        mTvRank = contentView.findViewById(R.id.tv_love_renew_rank)
        mTvMember = contentView.findViewById(R.id.tv_love_renew_member)
        mRecycler = contentView.findViewById(R.id.recycler_love_renew_mission)
        // avatarUrl and nickname are already set here, because onAttach runs before the view is
        // created.
        BitmapHelper.loadImage(requireContext(), mIvHostAvatar, avatarUrl)
        mTvHostNick.text = nickname

        mAdapter = LoveMissionAdapter(mutableListOf())
        mRecycler.adapter = mAdapter

        // The adapter is attached before fetching, since bindInfo adds the missions to mAdapter.
        viewModel.fetchLoveInfo()

        contentView.findViewById<View>(R.id.btn_love_renew).setOnClickListener(::onRenewClicked)
        contentView.findViewById<View>(R.id.ll_love_renew_rank).setOnClickListener(::onRankClicked)
        contentView.findViewById<View>(R.id.ll_love_renew_member).setOnClickListener(::onMemberClicked)
    }

    /**
     * Set this before the user taps renew; with no listener, renew only dismisses.
     */
    fun setRenewListener(listener: OnLoveRenewListener?) {
        this.renewListener = listener
    }

    private fun onLoveInfoResult(result: LoveInfoResult) {
        // dismissAllowingStateLoss lets an error close the dialog even after the host's state has
        // been saved.
        when (result) {
            is LoveInfoResult.Success -> bindInfo(result.loveInfo)
            is LoveInfoResult.Error -> dismissAllowingStateLoss()
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    private fun onRenewClicked(view: View) {
        // The listener gets the expireTime passed to newInstance, not a value from the fetched
        // response.
        renewListener?.onRenew(expireTime)
        dismiss()
    }

    private fun onRankClicked(view: View) {
        NavUtil.openLoveRanking(roomId)
    }

    private fun onMemberClicked(view: View) {
        NavUtil.openLoveMember(roomId, nickname)
    }

    private fun bindInfo(response: LoveInfoResponse) {
        val loveName = response.loveName
        LoveInfoUtil.setLoveName(mTvHostGroup, loveName)

        mTvValue.text = response.loveNum.toString()
        LoveInfoUtil.setLoveLevel(mTvLevel, loveName!!, response.loveLv)

        // %s prints the rank as text, so a null rank shows as "null"; %d needs memberNum to be an
        // integer type.
        mTvRank.text = String.format(Locale.getDefault(), "团排名%s", response.loveRank)

        mTvMember.text = String.format(Locale.getDefault(), "团成员%d", response.memberNum)

        val taskValue = response.taskValue
        val taskDecs = resources.getStringArray(R.array.love_mission_desc)
        val taskValues = resources.getStringArray(R.array.love_mission_value)

        var i = 0
        // Only build missions that have both a progress value and a description
        val maxIndex = min(taskValue.size, taskDecs.size)

        val missions = mutableListOf<LoveMissionItem>()

        // For example, 3 progress values and 5 descriptions give maxIndex 3, so missions 1 to 3
        // are built and the extra descriptions are ignored.
        while (i < maxIndex) {
            val item = LoveMissionItem()
            // Mission numbers are 1-based: index 0 becomes mission 1.
            item.no = i + 1
            item.desc = taskDecs[i]
            // Each love_mission_value entry read here must parse as an Int, or toInt throws; that
            // array is indexed up to maxIndex without its own bound.
            item.value = taskValues[i].toInt()
            item.status = taskValue[i]
            missions.add(item)
            ++i
        }

        mAdapter.addAll(missions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // getString returns null for a missing key, so absent arguments overwrite the ""
            // defaults with null.
            avatarUrl = it.getString("avatarUrl")
            nickname = it.getString("nickname")
            expireTime = it.getString("expireTime")
            roomId = it.getString("roomId")
        }
    }

    /**
     * Receives the renew tap so the host can act on the expiry value.
     */
    interface OnLoveRenewListener {
        fun onRenew(expireTime: String?)
    }

    companion object {
        /**
         * Must match the literal "expireTime" that onAttach reads.
         */
        const val expireTimeKey = "expireTime"

        /**
         * Values go into the arguments Bundle rather than fields, so they survive the fragment
         * being re-created and onAttach can restore them.
         */
        fun newInstance(
            avatarUrl: String?,
            nickname: String?,
            expireTime: String?,
            roomId: String?
        ): LoveRenewDialogFragment {
            return LoveRenewDialogFragment().apply {
                arguments = Bundle().also {
                    it.putString("avatarUrl", avatarUrl)
                    it.putString("nickname", nickname)
                    it.putString(expireTimeKey, expireTime)
                    it.putString("roomId", roomId)
                }
            }
        }
    }

}
