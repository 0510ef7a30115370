package app.ui

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.account2.BindAccountViewModel
import app.account2.DebugModel
import app.account2.LivePlayerViewModel
import app.auth.MultiHolder
import app.bindings.ChatUtils
import app.border.BorderResources
import app.chat.message.EnterRoomSubMessage
import app.config.UserCache
import app.flow.FlowSource
import app.graphics.FrameBitmap
import app.lazy2.OneShot
import app.login.LoginViewModel
import app.recharge.RechargeDialog
import app.recharge.RechargeViewModel
import app.shared.ui.PayloadHolder
import app.stage.MainContentLauncher
import app.stage.StagedActivity
import com.welvidor.ivp.core.util.ObjectBox as BoxStoreHolder
import app.ui2.LogHolder
import com.solvirio.loopinglayout.library.AppUtils
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.data.FocusId
import com.welvidor.ivp.core.data.FocusId_
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.AnimationCarDao
import com.welvidor.ivp.core.data.model.MineInfo
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch
import okio.blackholeSink
import okio.buffer

/**
 * Another version's cases of CoroutineWork (multi-holder and border resources, a payload holder,
 * the settings account lookup, frame bitmaps, the recharge dialog, a flow source, the account
 * login's partition lookup, a one-shot main-page event, a staged activity's launch), moved out of it:
 * nothing constructs those cases (the app makes 5, 11, 12, 14 and 15), and the types and members
 * they read exist nowhere.
 */
class CoroutineWorkUnused(val caseIndex: Int, val payload: Any?) {
    fun execute(): Any? {
        return when (caseIndex) {
            0 -> {
                val userId = (payload as CacheStore).userId.toString()
                val builder = BoxStoreHolder.boxStore.boxFor(FocusId::class.java).query()
                builder.equal(FocusId_.userId, userId)
                val list = builder.build().find()
                // True when at least one FocusId row has this user id, compared as a string.
                list.isNotEmpty()
            }
            1 -> {
                val string = ((payload as PayloadHolder).secondary as SharedPreferences).getString("horn_version", "0")
                // Falls back to "0" if the stored value is null.
                string ?: "0"
            }
            2 -> {
                val string2 = ((payload as MultiHolder).first as SharedPreferences).getString("avatar_version", "0")
                string2 ?: "0"
            }
            3 -> AccountUtils.findAccountByUserId((payload as IvpSettingActivity).userInfo.uid)
            4 -> {
                var frame: FrameBitmap? = null
                try {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    val result = try {
                        mediaMetadataRetriever.setDataSource(payload as String)
                        val frameAtTime: Bitmap? = mediaMetadataRetriever.getFrameAtTime(0L)
                        // Yields null when no frame exists at time 0.
                        if (frameAtTime != null) FrameBitmap(frameAtTime) else null
                    } finally {
                        // Released in finally so the retriever is freed whether or not a frame was
                        // read.
                        mediaMetadataRetriever.release()
                    }
                    frame = result
                } catch (e: IllegalArgumentException) {
                    // A bad data source is logged and the branch yields null rather than throwing.
                    LogHolder.logger.logFailure()
                }
                frame
            }
            7 -> {
                (payload as RechargeDialog).show()
                Unit
            }
            10 -> {
                for (borderId in payload as ArrayList<Int>) {
                    val borderDir = UserCache.msgBorderPath + borderId
                    if (!File(borderDir + File.separator + "border.png").exists()) {
                        try {
                            LogHolder.logger.logInfo()
                            IvpCommonUtils.unzipFile(BorderResources.getBorderUrl(borderId), UserCache.msgBorderPath)
                        } catch (e2: Exception) {
                            e2.toString()
                            LogHolder.logger.logError()
                        }
                    }
                }
                Unit
            }
            16 -> {
                // Only the cast runs, so a payload of another type throws.
                payload as FlowSource
                Unit
            }
            17 -> AccountUtils.findAccountsByDivideId((payload as AccountLoginActivity).partitionManager.divide.id)
            20 -> {
                val event = (payload as State<*>).value as OneShot?
                if (event?.take() != null) {
                    IvpCommonUtils.openMain()
                }
                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 20 lands here and expects a StagedActivity.
                val stageTwoActivity = payload as StagedActivity
                stageTwoActivity.viewModelScope.launch(block = MainContentLauncher(stageTwoActivity))
                Unit
            }
        }
    }
}
