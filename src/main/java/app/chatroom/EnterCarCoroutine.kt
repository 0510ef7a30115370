/*
 * Handles a user entering the room. It decides whether to play that user's car effect, with a
 * 60-second limit per user stored in activity.cachedEffectCarList, and resolves the car on the IO
 * dispatcher. It then loads the SVGA or MP4 car file by car type, adds the entry message to chat,
 * and shows an EnterCarView when the message carries a car URL. When budgeOpen is nonzero it also
 * launches FetchRoomMapTask in the room view model's scope.
 */
package app.chatroom

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.callback.CallbackHub
import app.chat.message.EnterRoomMessageInfo
import app.chat.message.EnterRoomSubMessage
import app.chatroom.util2.ChatUtils
import app.chatroom3.FetchRoomMapTask
import com.welvidor.natives.ivp.chatroom.util.Mp4CarFileGetter
import com.welvidor.natives.ivp.chatroom.util.SvgaCarFileGetter
import app.signin.MultiActionHandler
import app.ui.CoroutineWork
import com.welvidor.ivp.core.data.AnimationCar
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.EnterCarInfo
import com.welvidor.natives.ivp.chatroom.ui.EnterCarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户进入 座驾播放
 */
suspend fun enterCarCoroutine(
    info: EnterRoomMessageInfo,
    activity: RoomLayoutInitActivity,
    budgeOpen: Int,
    enterEffect: EnterRoomSubMessage?,
) {
    val fromNickName = info.nickname
    val fromId = info.uid
    val isSelf = fromId == activity.uid
    var escapeDuplicate = isSelf
    if (!escapeDuplicate) {
        val currentTime = System.currentTimeMillis()
        // escapeDuplicate ends up true, which lets the car play, unless this sender has a cached
        // entry newer than 60 000 ms. For example, an entry at t followed by another at t+30 000
        // gives false, while one at t+61 000 gives true.
        escapeDuplicate = if ((fromId != CommonUtils.getCurrentUid()) && activity.cachedEffectCarList.containsKey(fromId) && (currentTime - activity.cachedEffectCarList.getValue(fromId)) < 60_000) {
            // same user entered again within 60 seconds
            false
        } else {
            true
        }
        if (!escapeDuplicate) {
            CallbackHub.logDebug()
        }
    }

    // A null car skips both the file load and the cache timestamp below.
    val car = withContext(Dispatchers.IO, CoroutineWork(5, enterEffect)) as AnimationCar?
    CallbackHub.logInfo()
    if (car != null && escapeDuplicate) {
        activity.mRoomRecvMsg.run {
            // Only car types 3 (SVGA) and 4 (MP4) load a file; any other type loads nothing.
            if (car.carType == 3) {
                val carSn = car.carSn
                SvgaCarFileGetter(carSn, ReportTask(carSn, 1, this, activity.mNickName.orEmpty())).load()
            } else if (car.carType == 4) {
                val carSn = car.carSn
                Mp4CarFileGetter(carSn, MultiActionHandler(this, carSn, 4)).load()
            }
        }
        // Only other users get a timestamp, so the viewer's own entries always play.
        if (!isSelf) {
            activity.cachedEffectCarList[fromId] = System.currentTimeMillis()
        }
    }

    // A null model adds no chat message and shows no EnterCarView.
    val model = ChatUtils.toEnterRoomMessage(info, activity.badgeDao, activity.uid, false)
    var carUrl = ""
    if (model != null) {
        carUrl = model.carUrl

        activity.addMessage(model)

        if (carUrl.isNotEmpty()) {
            val enterCarView = EnterCarView(activity)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER
            )
            activity.binding.flEnterEffect.addView(enterCarView, params)
            // EnterCarView is registered as a lifecycle observer, so it receives the activity's
            // lifecycle events.
            activity.lifecycle.addObserver(enterCarView)
            enterCarView.setEnterCarInfo(EnterCarInfo(fromNickName, carUrl))
        }
    }

    // This fetch does not depend on whether a car or a message was produced. It runs in
    // viewModelScope, so it can outlive this coroutine.
    if (budgeOpen != 0) {
        activity.apply {
            mRoomViewModel.run {
                viewModelScope.launch { FetchRoomMapTask(this@run, budgeOpen, fromNickName).execute() }
            }
        }
    }
}
