/*
 * Maps network daily-mission records to mission models and provides static helpers for a tip
 * dialog, protocol link text and reflective statistics reporting. The reflective class and Method
 * fields and isStatAvailable are shared companion state, and they must be filled before the
 * reporting helpers run. reportQq first calls checkStatStatus, which turns the statistics service
 * on or off from remote config, and then invokes the report method. @JvmStatic lets Java callers
 * reach each helper on the class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.tencent.connect.auth.QQToken as AuthToken
import com.welvidor.ivp.core.api.model.NetworkDailyMission
import com.welvidor.ivp.core.data.mapper.Mapper
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.sdk.R
import opensdk.OpenConfig
import app.ui.AlertDialogBuilder
import app.host.TraceLogger
import com.welvidor.ivp.login.IvpProtocol
import com.welvidor.ivp.login.applyProtocolLink
import report.ReportManager
import util.orZero
import java.lang.reflect.Method

/**
 * The conversion itself is the static toMissionModel, so callers need no instance.
 */
abstract class AppUtil : Mapper<NetworkDailyMission, MissionModel> {

    companion object {
        @JvmField
        var statConfigClass: Class<*>? = null

        @JvmField
        var statServiceClass: Class<*>? = null

        @JvmField
        var reportQqMethod: Method? = null

        @JvmField
        var trackCustomEventMethod: Method? = null

        @JvmField
        var setEnableStatServiceMethod: Method? = null

        /**
         * While false, reportQq only sends the ReportManager report and skips every reflective
         * call.
         */
        @JvmField
        var isStatAvailable = false

        @JvmField
        var application: Application? = null

        @JvmStatic
        fun toMissionModel(input: NetworkDailyMission): MissionModel {
            // orZero turns null numbers into zero and empty strings replace null text, so
            // MissionModel never receives nulls. luckyGift is true only for exactly 1, so null, 0
            // or 2 give false.
            return MissionModel(
                input.id.orZero(),
                input.name ?: "",
                input.prize ?: "",
                input.process ?: "",
                input.status.orZero(),
                input.icon ?: "",
                input.guideId.orZero(),
                input.guideMessage ?: "",
                input.guideName ?: "",
                input.guideUrl ?: "",
                input.newerTaskFlag.orZero(),
                input.descInfo ?: "",
                input.valueInfo ?: "",
                input.giftSn.orZero(),
                input.luckyGift == 1,
                input.rechargeTotal.orZero()
            )
        }

        @JvmStatic
        fun showTipDialog(context: Context?, message: String) {
            // The context is passed on unchecked and may be null.
            val builder = AlertDialogBuilder(context)
            builder.title = "\u6e29\u99a8\u63d0\u793a"
            builder.message = message
            // Both buttons get a null listener, so the caller receives no click callback.
            builder.setNegativeButton(R.string.imi_common_button_cancel, null)
            builder.setPositiveButton(R.string.imi_common_button_ok, null)
            builder.create().show()
        }

        @JvmStatic
        fun appendProtocol(builder: SpannableStringBuilder, context: Context, protocol: IvpProtocol, color: Int) {
            builder.applyProtocolLink(context, protocol, color)
        }

        @JvmStatic
        fun appendProtocols(builder: SpannableStringBuilder, context: Context, color: Int) {
            appendProtocol(builder, context, IvpProtocol.REGISTER, color)
            // Places a fixed separator between the two links, keeping REGISTER first and PRIVACY
            // second.
            builder.append("\u548c")
            appendProtocol(builder, context, IvpProtocol.PRIVACY, color)
        }

        @JvmStatic
        fun checkStatStatus(context: Context, token: AuthToken) {
            try {
                // A null appId fails the non-null cast, and catch logs that error.
                if (OpenConfig.getInstance(context, token.appId as String).getBoolean("Common_ta_enable")) {
                    // The receiver argument is ignored for a static Method. If the Method field
                    // was never set, !! throws, and the catch below logs the error instead of
                    // letting it propagate.
                    setEnableStatServiceMethod!!.invoke(statConfigClass, true)
                    return
                }
                setEnableStatServiceMethod!!.invoke(statConfigClass, false)
            } catch (e: Exception) {
                TraceLogger.error("OpenConfig", "checkStatStatus exception: $e")
            }
        }

        @JvmStatic
        fun reportQq(context: Context, token: AuthToken) {
            // This report runs whenever openId is non-empty, even if isStatAvailable is false.
            if (!TextUtils.isEmpty(token.openId as String?)) {
                ReportManager.getInstance().report(token.openId as String?, token.appId as String?, "11", "0")
            }
            if (isStatAvailable) {
                // Runs before the report so the enabled flag matches the current config.
                checkStatStatus(context, token)
                val openId = token.openId as String?
                if (openId != null) {
                    try {
                        // Errors, including an unset Method, are logged and not rethrown.
                        reportQqMethod!!.invoke(statServiceClass, context, openId)
                    } catch (e: Exception) {
                        TraceLogger.error("OpenConfig", "reportQQ exception: $e")
                    }
                }
            }
        }
    }
}
