/*
 * Handles clicks for a single MessageUiModel, with the mode choosing the action. Mode 0 treats the
 * model as a Comment, and any mode other than 0 or 1 treats it as a Like. Either way, ARouter
 * opens post_detail with the model's newsId, the keyboard hidden and no reply comment, but only
 * when SharedHelpers.M(v) returns false. Mode 1 passes the model to DispatchLambda 14 through
 * onThrottledClick.
 */
package app.chat4

import android.view.View
import app.ivp.dispatch.DispatchLambda
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.SharedHelpers
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

class MessageClickListener(
    private val model: MessageUiModel,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (!SharedHelpers.M(v)) {
                    (model as MessageUiModel.Comment).apply {
                        ARouter.getInstance().build("/app/activity/post_detail")
                            .withInt("post_id", newsId)
                            .withBoolean("show_keyboard", false)
                            .withParcelable("reply_comment", null)
                            .navigation()
                    }
                }
            }

            1 -> {
                // Throws if the clicked view is null.
                IvpCommonUtils.onThrottledClick(v!!, DispatchLambda(14, model))
            }

            else -> {
                if (!SharedHelpers.M(v)) {
                    (model as MessageUiModel.Like).apply {
                        ARouter.getInstance().build("/app/activity/post_detail")
                            .withInt("post_id", newsId)
                            .withBoolean("show_keyboard", false)
                            .withParcelable("reply_comment", null)
                            .navigation()
                    }
                }
            }
        }

    }
}
