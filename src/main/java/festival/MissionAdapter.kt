/*
 * Renders a mixed list of title rows, mission rows and a footer for any other row. getItemViewType
 * gives each row a code, and getItemLayoutId turns that code into a layout, so the two must stay
 * in step. In mission rows, the action button's label, colour, enabled state and click target
 * depend on the mission's category, status and id. When isDarkTheme is false, lighter colours and
 * a smaller, indented title are applied.
 */
package festival

import android.graphics.Color
import android.util.TypedValue
import carbon.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image2.ImageLoader
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.sdk.R
import festival.MissionCategory as MissionType

class MissionAdapter(
    private val list: MutableList<FestivalMissionBase> = arrayListOf(),
    val onItemClick: ((Int, MissionModel) -> Unit)? = null,
    private val onActionClick: Function3<MissionType, Int, MissionModel, Unit>,
    private val listener: ((MissionModel) -> Unit)? = null,
    private val isDarkTheme: Boolean = true,
) : BaseListAdapter<FestivalMissionBase>(list) {
    /**
     * Codes match getItemViewType: 0 is the title separator, 1 a mission row, and any other code
     * the footer.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.seperator_live_synthetical
            1 -> R.layout.item_live_mission
            else -> R.layout.footer_live_mission
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // Any row that is neither a MissionEntry nor a TitleEntry gets code 2 and the footer
        // layout.
        return when (item) {
            is MissionEntry -> 1
            is TitleEntry -> 0
            else -> 2
        }
    }

    override fun bindData(holder: SparseViewHolder, position: Int, model: FestivalMissionBase) {
        when (val item = model) {
            is TitleEntry -> {
                val typeTV: TextView = holder.getView(R.id.mission_type)
                typeTV.apply {
                    text = item.title

                    // isDarkTheme is fixed for the adapter's life, so styling set only in the
                    // light branch never needs undoing when a view is rebound.
                    if (!isDarkTheme) {
                        text = "   $text"
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        setCompoundDrawables(null, null, null, null)
                        setTextColor(Color.parseColor("#5b5b5b"))
                    }
                }
            }
            is MissionEntry -> {
                val mission = item.mission
                val type = item.type
                if (!isDarkTheme) {
                    holder.itemView.setBackgroundColor(Color.WHITE)
                }
                holder.getView<ImageView>(R.id.mission_icon).let {
                    ImageLoader.loadQuietly(it.context, it, mission.icon)
                }
                holder.getView<TextView>(R.id.mission_name).apply {
                    text = mission.name
                    if (!isDarkTheme) {
                        setTextColor(Color.BLACK)
                    }
                }
                holder.getView<TextView>(R.id.mission_prize).text = mission.prize

                // Daily missions: status 2 is claimed and disabled, and status 1 is claimable. Any
                // other status shows progress, and a tap goes to onItemClick rather than
                // onActionClick.
                holder.getView<Button>(R.id.obtain).let { button ->
                    if (type === MissionType.DAILY) {
                        when (mission.status) {
                            2 -> {
                                bindButton(button, type, position, "已领取", mission, false)
                            }
                            1 -> {
                                bindButton(button, type, position, "领取", mission, true)
                            }
                            else -> {
                                // The guide name and the progress are joined with no separator.
                                button.text = mission.guideName + mission.process
                                button.setBackgroundColor(Color.parseColor("#F73DA2"))
                                button.isEnabled = true
                                button.setOnClickListener {
                                    onItemClick?.invoke(position, mission)
                                }
                            }
                        }
                    } else if (type === MissionType.SPIRIT) {
                        // Among spirit missions, only the one with id 5 uses the use/used labels
                        // instead of the claim labels.
                        if (mission.id == 5) {
                            if (mission.status == 2) {
                                bindButton(button, type, position, "已使用", mission, false)
                            } else {
                                bindButton(button, type, position, "使用", mission, true)
                            }
                        } else {
                            if (mission.status == 1) {
                                bindButton(button, type, position, "领取", mission, true)
                            } else {
                                // Status 1 is handled above, so this button is always disabled.
                                // The inline check only chooses the label, giving the claim label
                                // for any status other than 2.
                                bindButton(button, type, position, if (mission.status == 2) "已领取" else "领取", mission, false)
                            }
                        }
                    }
                    // The whole row opens details only when there is description text. Otherwise
                    // its listener is cleared, so a recycled row cannot keep an old handler.
                    if (mission.descInfo.isNotEmpty()) {
                        holder.itemView.setOnClickListener {
                            listener?.invoke(mission)
                        }
                    } else {
                        holder.itemView.setOnClickListener(null)
                    }
                }
            }
        }
    }

    private fun bindButton(
        button: Button,
        missionType: MissionType,
        position: Int,
        text: String,
        mission: MissionModel,
        isEnable: Boolean,
    ) {
        // A disabled button shows the bare label, with no progress, and drops its listener so taps
        // do nothing.
        if (!isEnable) {
            button.setBackgroundColor(ContextCompat.getColor(button.context, R.color.room_button_disable))
            button.text = text
            button.isEnabled = false
            button.setOnClickListener(null)
            return
        }
        button.setBackgroundColor(Color.parseColor("#F73DA2"))
        // Enabled labels carry the progress, for example "领取" followed directly by
        // mission.process.
        button.text = (text + mission.process)
        button.isEnabled = true
        button.setOnClickListener {
            onActionClick(missionType, position, mission)
        }
    }
}
