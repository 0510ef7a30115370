package app.chatroom

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * Another version's cases of RoomLayoutSupplier, moved out of it: nothing constructs these case
 * indexes, and the activity functions they name exist nowhere.
 */
internal class RoomLayoutSupplierUnused(
    private val activity: RoomLayoutInitActivity,
    private val caseIndex: Int
) : () -> Any? { override fun invoke(): Any? { return when (caseIndex) {
            0 -> RoomLayoutInitActivity.supplyValue0(activity)
            1 -> RoomLayoutInitActivity.supplyValue1(activity)
            3 -> RoomLayoutInitActivity.supplyValue3(activity)
            4 -> RoomLayoutInitActivity.supplyValue4(activity)
            5 -> RoomLayoutInitActivity.supplyValue5(activity)
            6 -> RoomLayoutInitActivity.supplyValue6(activity)
            7 -> RoomLayoutInitActivity.supplyValue7(activity)
            8 -> RoomLayoutInitActivity.supplyValue8(activity)
            9 -> RoomLayoutInitActivity.supplyValue9(activity)
            10 -> RoomLayoutInitActivity.supplyValue10(activity)
            11 -> RoomLayoutInitActivity.supplyValue11(activity)
            12 -> RoomLayoutInitActivity.supplyValue12(activity)
            13 -> RoomLayoutInitActivity.supplyValue13(activity)
            14 -> RoomLayoutInitActivity.supplyValue14(activity)
            15 -> RoomLayoutInitActivity.supplyValue15(activity)
            17 -> RoomLayoutInitActivity.supplyValue17(activity)
            18 -> RoomLayoutInitActivity.supplyValue18(activity)
            19 -> RoomLayoutInitActivity.supplyValue19(activity)
            20 -> RoomLayoutInitActivity.supplyValue20(activity)
            21 -> RoomLayoutInitActivity.supplyValue21(activity)
            24 -> RoomLayoutInitActivity.supplyValue24(activity)
            else -> Unit
        } }
}
