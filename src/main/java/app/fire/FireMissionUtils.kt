/*
 * Converts server data into display models for the fire mission page. buildBoxDetails turns a box
 * list into a FireBoxDetail map and works out each prop's icon, toMissionItem builds a
 * FireMissionItem, and getFireBoxIcon picks the drawable for a box's type and state.
 * buildBoxDetails is a suspend function because badge icons are looked up on the IO dispatcher.
 */
package app.fire

import android.support.v4.media.LiveRoomUtils
import com.welvidor.ivp.core.api.model.Box
import com.welvidor.ivp.core.api.model.CommonMissionBean
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.mission.firerank.FireBoxDetail
import com.welvidor.natives.ivp.mission.firerank.FireBoxProp
import com.welvidor.natives.ivp.mission.firerank.FireMissionType as MissionType
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FireMissionUtils {
    const val DEFAULT_TYPE = 0
    const val DEFAULT_STATE = 0

    // 铜、银、金宝箱
    val FIRE_BOX_TYPES = intArrayOf(104, 105, 106)

    /**
     * Only boxes whose boxId is in FIRE_BOX_TYPES are kept, and the result is keyed by boxId. If a
     * boxId repeats, associateTo keeps the later box. The box number and the border fields start at
     * zero or empty.
     */
    suspend fun buildBoxDetails(
        boxList: List<Box>,
        badgeDao: BadgeDao,
    ) = boxList.filter { it.boxId in FIRE_BOX_TYPES }.associateTo(HashMap<Int, FireBoxDetail>()) { box ->
        val type = box.boxId
        // Each entry's key is the box's boxId.
        type to FireBoxDetail(
            no = 0,
            chatBorderIconUrl = "",
            chatBorderPreviewUrl = "",
            chatBorderValidDays = 0,
            treasureBoxIconUrl = box.boxImg,
            treasureBoxNumber = 0,
            treasureProps = box.list.map {
                FireBoxProp(
                    iconResId = when (it.type) {
                        1 -> R.drawable.ivp_game_norsatia_conch_large
                        3 -> R.drawable.ivp_common_cyvenix_sun
                        7 -> R.drawable.ivp_common_cyvenix_exp
                        12 -> R.drawable.ivp_common_cyvenix_love
                        else -> 0
                    },
                    iconUrl = when (it.type) {
                        2, 6 -> LiveRoomUtils.getGiftPngUrl(it.sn)
                        4 -> LiveRoomUtils.getCarShowPngUrl(it.sn)
                        // The badge lookup runs on the IO dispatcher; a missing badge or a null
                        // icon gives "".
                        5 -> withContext(Dispatchers.IO) { badgeDao.findByBadgeId(it.sn)?.icon.orEmpty() }
                        else -> ""
                    },
                    number = it.num,
                    name = it.name
                )
            }
        )
    }

    /**
     * status and topLimit become true only when equal to 1; any other value gives false.
     */
    fun toMissionItem(type: MissionType, b: CommonMissionBean) = FireMissionItem(
        type,
        0,
        b.num,
        b.reach,
        b.step,
        b.status == 1,
        b.topLimit == 1,
        2, // sentWoodNum left at its default
    )

    /**
     * boxType：104 铜、105 银、106 金；boxState：0 锁定、1 打开、2 空。
     */
    fun getFireBoxIcon(
        boxType: Int,
        boxState: Int,
    ): Int {
        // Tests type and state together; any pair not listed, such as type 107 or state 3, falls
        // back to the copper locked drawable, while 105 with state 2 gives silver empty.
        return if (boxType == 104 && boxState == 0) {
            R.drawable.fire_copper_locked
        } else if (boxType == 104 && boxState == 1) {
            R.drawable.fire_copper_open
        } else if (boxType == 104 && boxState == 2) {
            R.drawable.fire_copper_empty
        } else if (boxType == 105 && boxState == 0) {
            R.drawable.fire_silver_locked
        } else if (boxType == 105 && boxState == 1) {
            R.drawable.fire_silver_open
        } else if (boxType == 105 && boxState == 2) {
            R.drawable.fire_silver_empty
        } else if (boxType == 106 && boxState == 0) {
            R.drawable.fire_gold_locked
        } else if (boxType == 106 && boxState == 1) {
            R.drawable.fire_gold_open
        } else if (boxType == 106 && boxState == 2) {
            R.drawable.fire_gold_empty
        } else {
            R.drawable.fire_copper_locked
        }
    }
}
