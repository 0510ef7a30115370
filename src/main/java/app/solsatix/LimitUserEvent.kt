package app.solsatix

/**
 * The send-gift limit dialog's own clicks, handed through RoomViewModel's userEvents like the
 * other UserEvents: close, confirm, show the tips, hide the tips.
 */
sealed class LimitUserEvent : UserEvent() {
    object OnClickClose : LimitUserEvent()

    object OnClickConfirm : LimitUserEvent()

    class OnClickTips : LimitUserEvent()

    object OnHideTips : LimitUserEvent()
}
