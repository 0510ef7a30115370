/*
 * Collects static helpers for the chat room screen in the companion of an abstract
 * LifecycleListener whose onStart and onStop do nothing. They open image pickers and a media
 * bottom sheet, checking permissions first on newer Android, and show web and recharge dialogs.
 * They also map WelnoVo and Car1 data into decoration models and check or append OkHttp header
 * names and values. The header helpers use OkHttp's internal namesAndValues list and
 * isSensitiveHeader, which the file-level suppression of invisible-member errors lets this file
 * reach. None of the helpers reads the two companion flags, so call order between them does not
 * matter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatroom.util

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui2.CommonUtils
import app.chatroom.RoomDialogClickListener
import colors.ColorResolver
import app.gallery.CredentialCallback
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.welvidor.ivp.core.util.GlideEngine
import app.profile.media.MediaDialogLauncher
import com.welvidor.ivp.core.api.model.PublishMediaType
import media.MediaSelectBottomSheet
import app.permission.mediaPermissions
import app.permission.requestMediaPermission
import app.permission.requestStoragePermission
import app.ui.AlertDialogBuilder
import com.bumptech.glide.manager.LifecycleListener
import com.welvidor.ivp.core.data.WelnoVo
import com.welvidor.ivp.core.data.Car1
import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.WebViewDialogFactory
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.natives.ivp.user.decoration.CarModel
import androidx.compose.ui.geometry.Rect as BoundsRect
import okhttp3.Headers.Builder as HeadersBuilder
import okhttp3.internal.isSensitiveHeader
import androidx.compose.ui.draw.scale
import androidx.compose.ui.Modifier as UiModifier

abstract class ChatRoomUtils : LifecycleListener {

    companion object {
        @JvmField
        var active: Boolean = true

        /**
         * Nullable, so it has a third state of null, which is also where it starts.
         */
        @JvmField
        var cachedFlag: Boolean? = null

        /** Shows the room's unread private-message count on its badge. */
        @JvmStatic
        fun showUnreadMessageCount(count: Int, activity: RoomLayoutInitActivity) {
            activity.updateUnreadMessageCount(count)
        }

        fun showMediaSelectBottomSheet(
            calledBlock: FragmentActivity, count: Int, option: Boolean, callback: Function1<*, Unit>
        ) {
            // The sheet is attached to the activity's fragment manager, so it lives as long as
            // that activity.
            val fragmentManager: FragmentManager = calledBlock.supportFragmentManager
            // The two labels mean "choose local image" and "choose local video", in that order,
            // and are passed to the sheet under the "arg_items" key.
            val items: List<String> = listOf(
                "选择本地图片", "选择本地视频"
            )
            val sheet = MediaSelectBottomSheet()
            val args = Bundle()
            args.putStringArrayList("arg_items", ArrayList(items))
            // Arguments must be set before show() so the sheet can read them when it is created.
            sheet.arguments = args
            // The activity, count, option and caller's callback are wrapped together, so the sheet
            // only needs one callback object.
            sheet.callback = (CredentialCallback(calledBlock, count, option, callback))
            sheet.show(
                fragmentManager, "MediaSelectBottomSheet"
            )
        }

        /**
         * If the fragment is not attached to an activity, activity is null and no dialog is shown,
         * with no error.
         */
        fun Fragment.showWebViewDialog(url: String, roomId: String) {
            activity?.supportFragmentManager?.let { fm ->
                WebViewDialogFactory.createWebViewDialog(url, roomId).show(fm, null)
            }
        }

        /** The plain form of [Fragment.showWebViewDialog], for callers outside the companion. */
        @JvmName("showFragmentWebViewDialog")
        fun showWebViewDialog(fragment: Fragment, url: String, roomId: String) =
            fragment.showWebViewDialog(url, roomId)

        /**
         * The two zeros and the false flag are fixed defaults, not read from WelnoVo.
         */
        fun WelnoVo.toWelnoVoModel(): WelnoVoModel {
            // Most fields copy across by name, but acquisitionType takes WelnoVo's fromType.
            return WelnoVoModel(
                id = id,
                validDays = validDays,
                defaultPreviewResId = 0,
                tagType = 0,
                acquisitionType = fromType,
                displayType = displayType,
                icon = icon,
                name = name,
                simplifiedAcquisitionDesc = simplifiedAcquisitionDesc,
                acquisitionDesc = acquisitionDesc,
                previewImg = previewImg,
                activityUrl = activityUrl,
                assetsUrl = assetsUrl,
                inUse = false
            )
        }

        fun Car1.toCarModel(): CarModel {
            // Arguments are positional, so their order must match CarModel's constructor;
            // carFilePath is passed twice, and "" and 0 are fixed values.
            return CarModel(
                this.carSn,
                this.icon,
                this.carName,
                this.from,
                this.description,
                this.expiryDays,
                this.carFilePath,
                "",
                0,
                this.isUse == 1,
                this.fromType,
                if (this.carType == 4) {
                    // carType 4 means MP4 whatever the file's extension; for example carType 4
                    // with "a.png" still gives MP4.
                    EffectDisplayType.MP4
                } else if (this.carFilePath.endsWith("zip") && this.carType == 3) {
                    // SVGA needs both a "zip" ending and carType 3; carType 2 with "a.zip" falls
                    // through the png check and gives null.
                    EffectDisplayType.SVGA
                } else if (this.carFilePath.endsWith("png")) {
                    // Any path ending in "png" gives IMAGE when carType is not 4, including
                    // carType 3 with "a.png".
                    EffectDisplayType.IMAGE
                } else null,
                this.carFilePath,
                this.showType,
                this.carSenderCurrency
            )
        }

        /**
         * Each Long holds two Float bit patterns: the high 32 bits are x and the low 32 bits are
         * y. size is width and height, added to left and top to get right and bottom. For example,
         * offset (10f, 20f) with size (5f, 8f) gives Rect(10, 20, 15, 28).
         */
        fun unpackRect(offset: Long, size: Long): BoundsRect {
            val left = Float.fromBits((offset shr 32).toInt())
            val top = Float.fromBits((offset and 0xffffffffL).toInt())
            return BoundsRect(
                left,
                top,
                Float.fromBits((size shr 32).toInt()) + left,
                Float.fromBits((size and 0xffffffffL).toInt()) + top
            )
        }

        /**
         * layoutRes is passed as the picker's maximum selection count, and isWhite picks the
         * button text.
         */
        fun createNextStepDialog(
            calledBlock: FragmentActivity, layoutRes: Int, isWhite: Boolean
        ): PictureSelectionModel {
            val style = PictureSelectorStyle()
            // isWhite only changes the select button's text; otherwise the style keeps its defaults.
            if (isWhite) {
                val navBarStyle = SelectMainStyle()
                // The text means "next step".
                navBarStyle.setSelectText("下一步")
                style.setSelectMainStyle(navBarStyle)
            }
            // An image picker without the camera entry. Single selection mode always allows
            // exactly one item (setMaxSelectNum).
            return PictureSelector.create(calledBlock)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(layoutRes)
                .setImageEngine(GlideEngine.getInstance())
                .isDisplayCamera(false)
                .setSelectorUIStyle(style)
        }

        /**
         * On Android 13 and later, a true result from requestMediaPermission means the permission request
         * is handled there and this call stops. Otherwise, and on older versions, requestStoragePermission
         * handles the request.
         */
        fun pickMediaWithPermission(
            activity: FragmentActivity, count: Int, option: Boolean, callback: Function1<*, *>
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The permissions asked for depend on the image type and on count.
                val permissions = mediaPermissions(PublishMediaType.IMAGE, count)
                if (requestMediaPermission(activity, permissions, PublishMediaType.IMAGE, callback)) {
                    return
                }
            }
            // The launcher carries the same activity, count, option and callback, so the picker
            // can open once storage access is granted.
            requestStoragePermission(
                com.permissionx.guolindev.PermissionX.init(activity),
                activity,
                MediaDialogLauncher(activity, count, option, callback)
            )
        }

        /**
         * Both parts go straight onto the internal list with no name or value check; only the
         * value is trimmed, so a name with spaces is kept as given.
         */
        fun HeadersBuilder.addHeader(name: String, value: String) {
            namesAndValues.add(name)
            namesAndValues.add(value.trim())
        }

        @Composable
        fun dimenToDp(@DimenRes id: Int): Float {
            val density = LocalDensity.current
            // getDimension returns pixels, and dividing by density gives dp; for example, 48 px at
            // density 3.0 gives 16.
            return LocalContext.current.resources.getDimension(id) / density.density
        }

        /**
         * Only printable ASCII from 0x21 to 0x7e is allowed, so a space or a tab fails. For
         * example, "a b" throws "Unexpected char 0x20 at 1". An empty name fails before the loop.
         */
        fun checkHeaderName(name: String) {
            if (name.isEmpty()) throw IllegalArgumentException("name is empty")
            for (i in name.indices) {
                val c = name[i]
                // Codes below 0x10 are padded to two hex digits, so a tab prints as 0x09.
                if (c !in '\u0021'..'\u007e') {
                    throw IllegalArgumentException(
                        "Unexpected char 0x${
                            c.code.toString(16).run { if (this.length < 2) "0$this" else this }
                        } at $i in header name: $name"
                    )
                }
            }
        }

        /**
         * An empty value passes, because the loop never runs.
         */
        fun checkHeaderValue(value: String, name: String) {
            value.run {
                for (index in indices) {
                    val char = this[index]
                    // Unlike names, values allow tab and space, so the range is tab plus 0x20 to
                    // 0x7e; for example, "ok\n" throws at index 2 with 0x0a.
                    if ((char.code < 32 && char != '\t') || char.code > 126) {
                        // When isSensitiveHeader(name) is true, the value is left out of the
                        // message, so it is not put in the exception text.
                        throw IllegalArgumentException(
                            "Unexpected char 0x${
                                char.code.toString(16)
                                    .run { if (this.length < 2) "0$this" else this }
                            } at $index in $name value" + if (isSensitiveHeader(name)) {
                                ""
                            } else {
                                ": $value"
                            }
                        )
                    }
                }
            }
        }

        fun createDefaultPaint(): UiModifier {
            // Scaling by zero on both axes draws whatever this modifier is applied to at zero
            // size, while it keeps its place in layout.
            return UiModifier.scale(0f, 0f)
        }

        fun RoomLayoutInitActivity.showRechargeDialog() {

            // Users who have not recharged get a styled two-line prompt to recharge; others get a
            // plain titled tip.
            if (!CommonUtils.hasRecharged()) {
                val textBuilder = SpannableTextBuilder()
                // The two lines say the gold bean balance is too low and ask for a recharge, and
                // that a first recharge may be free of charge and comes with gift packs.
                textBuilder.setText("金豆余额不足，请先完成充值。")
                textBuilder.appendNewline()
                textBuilder.setText("首次充值有概率完全免单哦，还有丰厚礼包等你来领。")
                textBuilder.foregroundColor = ColorResolver.getColor(
                    R.color.yellow_new_user_insufficient, this
                )
                val dialogBuilder = AlertDialogBuilder(this)
                // flush() runs before the dialog's message is set, and the message is read from
                // SpannableTextBuilder's shared spannable, not from textBuilder.
                textBuilder.flush()

                dialogBuilder.apply {
                    message = SpannableTextBuilder.spannable
                    setNegativeButton(R.string.imi_common_button_cancel, null)
                    setPositiveButton(
                        R.string.recharge_immediately, RoomDialogClickListener(this@showRechargeDialog, 6)
                    )
                    messageGravity = Gravity.START
                }.create().show()
            } else {
                val textRes = R.string.imi_const_tip_charge
                val ok = R.string.imi_const_tip_yes
                AlertDialogBuilder(this).apply {
                    setTitle(R.string.imi_const_tip_tip)
                    message = this@showRechargeDialog.getText(textRes)
                    setPositiveButton(ok, RoomDialogClickListener(this@showRechargeDialog, 5))
                }.create().apply {
                    show()
                    // This runs after show() on the created dialog, so a tap outside it does not
                    // close this tip.
                    setCanceledOnTouchOutside(false)
                }
            }

        }
    }

    override fun onStart() {}

    override fun onStop() {}
}
