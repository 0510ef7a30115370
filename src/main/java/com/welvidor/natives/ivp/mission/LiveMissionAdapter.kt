/*
 * Binds mission rows of three kinds (section titles, mission items and a footer), choosing a
 * layout for each row from its model subtype. A mission row shows an icon, name and prize, plus an
 * action button whose label, colour and enabled state depend on the mission type and status.
 * Clicks leave through three optional callbacks, each behind a fast-click guard. When isCompact is
 * false, a roomier style applies, with indented grey titles, a white row background and black
 * names. The list given to the constructor is the one handed to the base adapter, and
 * getItemViewType indexes it directly.
 */
package com.welvidor.natives.ivp.mission

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.widget.Button
import androidx.core.content.ContextCompat
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R

/**
 * 直播间的任务列表 adapter
 */
class LiveMissionAdapter(
    private val list: List<LiveMissionUIModel> = ArrayList(),
    private val onItemClick: ((position: Int, missionModel: MissionModel) -> Unit)? = null,
    private val onObtainClick: ((liveMissionType: LiveMissionType, index: Int, mid: Int) -> Unit)? = null,
    private val onDetailClick: ((missionModel: MissionModel) -> Unit)? = null,
    private val isCompact: Boolean = true,
) : BaseRecyclerAdapter<LiveMissionUIModel>(list) {
    @SuppressLint("SetTextI18n")
    fun setupButton(
        button: Button,
        liveMissionType: LiveMissionType,
        position: Int,
        obtainText: String,
        model: MissionModel,
        isObtainable: Boolean,
    ) {
        // A disabled button gets the disable colour and the bare label with no progress text. Its
        // listener is set to null, so a recycled view does not keep the click handler of an
        // earlier mission.
        if (!isObtainable) {
            button.setBackgroundColor(
                ContextCompat.getColor(
                    button.context,
                    R.color.room_button_disable
                )
            )
            button.text = obtainText
            button.isEnabled = false
            button.setOnClickListener(null)
            return
        }
        // An enabled button gets the label with model.process appended directly, and on a tap it
        // reports the mission type, bound position and mission id to onObtainClick.
        button.setBackgroundColor(Color.parseColor("#F73DA2"))
        button.text = obtainText + model.process
        button.isEnabled = true
        button.setOnClickListener { view ->
            view.runIfNotFastClick {
                onObtainClick?.invoke(liveMissionType, position, model.id)
            }
        }
    }

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        model: LiveMissionUIModel,
    ) {
        // Footer rows match the else branch and are left as inflated, with no data bound.
        when (model) {
            is LiveMissionUIModel.Title -> {
                holder.getTextView(R.id.mission_type).apply {
                    text = model.title

                    // Only non-compact titles are changed: the text is indented with three leading
                    // spaces, set to 14sp grey, and any compound drawables are removed.
                    if (isCompact.not()) {
                        text = "   $text"
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        setCompoundDrawables(null, null, null, null)
                        setTextColor(Color.parseColor("#5b5b5b"))
                    }
                }
            }

            is LiveMissionUIModel.Mission -> {
                bindMission(model, holder, position)
            }

            else -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMission(
        data: LiveMissionUIModel.Mission,
        holder: RecyclerViewHolder,
        position: Int,
    ) {
        val model = data.mission
        val liveMissionType = data.type

        if (isCompact.not()) {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }

        val iconView = holder.getImageView(R.id.mission_icon)
        BitmapHelper.loadImage(iconView.context, iconView, model.icon)

        holder.getTextView(R.id.mission_name).apply {
            text = model.name
            if (isCompact.not()) {
                setTextColor(Color.BLACK)
            }
        }

        holder.getTextView(R.id.mission_prize).text = model.prize

        // The cast requires the obtain view in the mission layout to be a Button.
        val btnObtain = holder.getView(R.id.obtain) as Button
        // Daily missions: status 1 is claimable, status 2 is already claimed, and every other
        // status gets the guide button, labelled with guideName and routed to onItemClick. Mission
        // types other than DAILY and SPIRIT leave the button unchanged here.
        if (liveMissionType == LiveMissionType.DAILY) {
            when (model.status) {
                // 可领取
                1 -> {
                    setupButton(
                        btnObtain,
                        liveMissionType,
                        position,
                        "领取",
                        model,
                        isObtainable = true
                    )
                }
                // 已经领取了
                2 -> {
                    setupButton(
                        btnObtain,
                        liveMissionType,
                        position,
                        "已领取",
                        model,
                        isObtainable = false
                    )
                }
                // 引导
                else -> setupGuideButton(btnObtain, position, model.guideName, model)
            }
        } else if (liveMissionType == LiveMissionType.SPIRIT) {
            // In SPIRIT missions, id 5 is a use action. It is disabled only at status 2, and every
            // other status, including 0, leaves it enabled.
            if (model.id == 5) {
                if (model.status == 2) {
                    setupButton(
                        btnObtain,
                        liveMissionType,
                        position,
                        "已使用",
                        model,
                        isObtainable = false
                    )
                } else {
                    setupButton(
                        btnObtain,
                        liveMissionType,
                        position,
                        "使用",
                        model,
                        isObtainable = true
                    )
                }
            } else {
                // For other spirit missions only status 1 is enabled. Status 2 shows the claimed
                // label, and any other status, such as 0, shows a greyed claim label without
                // progress text.
                if (model.status == 1) {
                    setupButton(
                        btnObtain,
                        liveMissionType,
                        position,
                        "领取",
                        model,
                        isObtainable = true
                    )
                } else {
                    setupButton(
                        btnObtain,
                        liveMissionType,
                        position,
                        if (model.status == 2) "已领取" else "领取",
                        model,
                        isObtainable = false
                    )
                }
            }
        }

        // The whole row opens details only when descInfo is non-empty. Otherwise its listener is
        // cleared, so a reused row does not open the previous mission's details.
        if (model.descInfo.isNotEmpty()) {
            holder.itemView.setOnClickListener { view ->
                view.runIfNotFastClick {
                    onDetailClick?.invoke(model)
                }
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * The guide button is always enabled and pink. Unlike setupButton, it routes taps to
     * onItemClick with the position and the whole model.
     */
    @SuppressLint("SetTextI18n")
    private fun setupGuideButton(
        button: Button,
        position: Int,
        obtainText: String,
        model: MissionModel,
    ) {
        button.text = obtainText + model.process
        button.setBackgroundColor(Color.parseColor("#F73DA2"))
        button.isEnabled = true
        button.setOnClickListener { view ->
            view.runIfNotFastClick {
                onItemClick?.invoke(position, model)
            }
        }
    }

    /**
     * Title maps to 0, Mission to 1, and any other subtype to 2. getItemLayoutId turns these codes
     * into layouts, with 2 falling through to the footer.
     */
    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        return if (data is LiveMissionUIModel.Mission) {
            1
        } else if (data is LiveMissionUIModel.Title) {
            0
        } else {
            2
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.seperator_live_synthetical
            1 -> R.layout.item_live_mission
            else -> R.layout.footer_live_mission
        }
    }
}
