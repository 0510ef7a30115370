/*
 * Routes callbacks from a permission prompt, a picker's camera flow, a native game engine and a
 * popup into actions on one stored target. Each override casts target to the type it needs:
 * permissionResult expects a LambdaTask, setCancelledState and openCamera a PickerFragment,
 * onMessageReceived and onEngineEvent a GameViewController, and cancelPending a PopupController.
 * openCamera picks an output location, records it in the fragment's config as cameraPath, then
 * starts video capture. Engine messages arrive as JSON strings and are dispatched by their "from"
 * field.
 */
package app.adapter

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import app.chatroom.util2.ChatUtils
import app.media2.AppCommonUtils
import app.ui.LambdaTask
import app.ui2.LogHolder
import dates.DateUtils
import files.MediaFiles

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.GameViewController
import cn.quavevo.shawn.C2dxManager

import actions.ActionHandler

import java.io.File

import naming.FileNameGenerator

import org.json.JSONException
import org.json.JSONObject

import permissions.PermissionGroups
import permissions.PermissionCallback

import picker.PickerFragment

import popups.PopupController

import com.lzf.easyfloat.interfaces.OnPermissionResult

/**
 * One adapter serving many callback interfaces (the library callbacks the shrinker had merged in,
 * among them the system picker's result callback, are in MultiAdapterLibraryCopies; another version's
 * chat-list flow source is in MultiAdapterUnused). Each method casts target to the type it expects,
 * so an instance must only receive the callbacks matching the target it was built with; any other
 * call throws ClassCastException.
 */
class MultiAdapter : ActionHandler, C2dxManager.C2DxEngineEventListener,
        OnPermissionResult, PermissionCallback {

    // Object the callbacks act on; its type depends on kind
    var target : Any? = null

    // Selects the behaviour of the methods shared by several kinds
    val kind : Int

    constructor(kind : Int, target : Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The stored task runs only when the flag is true; on false the call only logs.
     */
    override fun permissionResult(flag: Boolean) {
        val obj = arrayOfNulls<Any>(0)
        LogHolder.logger.logInfo(*obj)
        if (flag)
            (this.target as LambdaTask).invoke()
    }

    override fun setCancelledState() {
        (target as PickerFragment).onPermissionDenied(PermissionGroups.CAMERA)
    }

    override fun openCamera() {
        val fragment = target as PickerFragment
        // Nothing happens when the fragment's activity is finishing or destroyed, or when no app
        // resolves the capture intent, so cameraPath keeps its old value in those cases;
        // prepareCamera still runs before the resolve check.
        if (!AppCommonUtils.isFinishedOrDestroyed(fragment.activity)) {
            fragment.prepareCamera();
            val intent = Intent("android.media.action.VIDEO_CAPTURE")
            if (intent.resolveActivity(fragment.activity!!.packageManager) != null) {
                fragment.obtainContext()
                val context: Context = fragment.obtainContext()
                val config = fragment.config
                // A cameraVideoName of "clip.mp4" at time 1000 gives "1000_clip.mp4", and an empty
                // name gives "".
                val fileName = if (TextUtils.isEmpty(config.cameraVideoName)) "" else System.currentTimeMillis()
                    .toString() + "_" + config.cameraVideoName
                var outUri: Uri?
                if (ChatUtils.isAndroidQOrLater() && TextUtils.isEmpty(config.outputCameraDir)) {
                    val mimeType = config.cameraVideoMimeType
                    val applicationContext = context.applicationContext
                    val uris = arrayOf<Uri?>(null)
                    val externalStorageState = Environment.getExternalStorageState()
                    val dateTaken = DateUtils.formatTime(System.currentTimeMillis())
                    val values = ContentValues(3)
                    // An empty name, or one without a dot, gets a generated name with the "VID_"
                    // prefix; otherwise the extension is cut off, so "1000_clip.mp4" becomes
                    // "1000_clip".
                    if (TextUtils.isEmpty(fileName)) {
                        values.put("_display_name", FileNameGenerator.generate("VID_"))
                    } else if (fileName.lastIndexOf(".") == -1) {
                        values.put("_display_name", FileNameGenerator.generate("VID_"))
                    } else {
                        values.put("_display_name", fileName.substring(0, fileName.lastIndexOf(".")))
                    }
                    // An empty MIME type, or one starting with "image", is replaced, so
                    // "image/jpeg" becomes "video/mp4".
                    values.put("mime_type", if (TextUtils.isEmpty(mimeType) || mimeType.startsWith("image")) "video/mp4" else mimeType)
                    if (ChatUtils.isAndroidQOrLater()) {
                        values.put("datetaken", dateTaken)
                        values.put("relative_path", Environment.DIRECTORY_MOVIES)
                    }
                    // The external video collection is used only when the storage state is exactly
                    // "mounted"; any other state falls back to the internal collection.
                    if (externalStorageState == "mounted") {
                        uris[0] = applicationContext.contentResolver
                            .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    } else {
                        uris[0] = applicationContext.contentResolver
                            .insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, values)
                    }
                    outUri = uris[0]
                    // A failed insert leaves outUri null and cameraPath "", and the capture intent
                    // is then not started.
                    config.cameraPath = if (outUri != null) outUri.toString() else "";
                } else {
                    // cameraPath holds the file's absolute path, while the intent receives the URI
                    // that MediaFiles.toUri builds from the same file.
                    val cameraFile: File = MediaFiles.createCameraFile(context, fileName, config.cameraVideoFormat, 2, config.outputCameraDir);
                    config.cameraPath = cameraFile.absolutePath
                    outUri = MediaFiles.toUri(context, cameraFile);
                }
                // The extras carry the output location, the quick-capture flag, the duration limit
                // and the quality; the result comes back to the fragment under request code 909.
                if (outUri != null) {
                    intent.putExtra("output", outUri)
                    intent.putExtra("android.intent.extra.quickCapture", config.isQuickCapture);
                    intent.putExtra("android.intent.extra.durationLimit", config.recordVideoSecond)
                    intent.putExtra("android.intent.extra.videoQuality", config.videoQuality)
                    fragment.startActivityForResult(intent, 909)
                }
            }
        }
    }

    /**
     * Only what 240 is handled, and its obj must be a String holding JSON; any other code is only
     * logged as an error.
     */
    override fun onMessageReceived(what: Int, obj: Any?) {
        when (what) {
            240 -> {
                val jsonStr = (obj as String)
                Log.i("RoomC2dxUtils", "got json msg for c2dx: $jsonStr")
                try {
                    val json = JSONObject(jsonStr)
                    // A missing "from" becomes "", which matches neither source, and a missing
                    // msgType reads as 0.
                    val from = json.optString("from", "")
                    val msgType = json.optInt("msgType")
                    val data = json.optJSONObject("data")
                    // With "gameCC" and a primary player the method returns after this block;
                    // without a player it falls through, and the "gameRE" check then cannot match.
                    if ("gameCC" == from) {
                        val p1 = (target as GameViewController).primaryPlayer
                        if (p1 != null) {
                            val r1 = p1.activity
                            if (msgType == 1) {
                                val subType = data.optInt("type")
                                val value = data.optInt("count")
                                // Only msgType 1 with data type 1 adds count to the gold balance,
                                // in the view model's scope.
                                if (subType == 1) {
                                    val roomViewModel = r1.mRoomViewModel
                                    roomViewModel.modifyGiftGoldBean(value)
                                }
                            }
                            return
                        }
                    }
                    if ("gameRE" == from) {
                        // The loot game's listener, which the room sets when it starts the player.
                        (target as GameViewController).secondaryListener?.invoke(msgType, data)
                    }
                } catch (e: JSONException) {
                    // Malformed JSON is printed and the message is dropped.
                    e.printStackTrace()
                }
            }
            else ->
                Log.e("RoomC2dxUtils", "##### Unknown msg type: $what")
        }
    }

    /**
     * State 1 posts empty message 1 to the controller's handler, and state 2 stops gift playback
     * only when a roomHelper is set; message is not read, and any other state does nothing.
     */
    override fun onEngineEvent(state: Int, message: Int) {
        when (state) {
            1 -> (target as GameViewController).handler.sendEmptyMessage(1)
            2 -> {
                val helper = (target as GameViewController).roomHelper
                helper?.stopGiftPlayback()
            }
        }
    }

    /**
     * Fires the popup's listener only when one is set; otherwise the call does nothing.
     */
    override fun cancelPending() {
        (target as PopupController).listener?.onAction()
    }
}
