package app.chatroom

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lzf.easyfloat.EasyFloat
import com.welvidor.natives.ivp.chatroom.ui.IjkVideoView
import com.welvidor.natives.ivp.chatroom.ui.ScaleImage
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import kotlin.math.max

/**
 * The room's floating live window (EasyFloat's layout R.layout.window_live, tag "window_live"),
 * set up as chatroom's WindowLive.showLiveWindow does: it plays [params]' stream, its scale handle
 * resizes it at 4:3 but never below [width] x [height], a tap enters the room, and the close
 * button or a playback error closes it.
 */
class WindowLiveView(
    private val context: Context,
    private val params: WindowLiveParams,
    private val width: Int,
    private val height: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val layoutParams = view.findViewById<ConstraintLayout>(R.id.window_root).layoutParams as FrameLayout.LayoutParams
        val window = view.findViewById<IjkVideoView>(R.id.window_live)
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            window.release()
            EasyFloat.dismiss(TAG, true)
        }
        view.findViewById<ScaleImage>(R.id.ivScale).setOnScaledListener(object : ScaleImage.OnScaledListener {
            override fun onScaled(x: Float, y: Float, event: MotionEvent) {
                var newWidth = x.toInt()
                var newHeight = y.toInt()
                if (x > y) {
                    newWidth = (y * 4 / 3).toInt()
                } else {
                    newHeight = (x * 3 / 4).toInt()
                }
                layoutParams.width = max(layoutParams.width + newWidth, width)
                layoutParams.height = max(layoutParams.height + newHeight, height)
                EasyFloat.updateFloat(TAG, width = layoutParams.width, height = layoutParams.height)
            }
        })
        window.receiveVideo(1)
        window.setVideoUrl(params.playUrl)
        window.resume()
        window.setListener(object : IjkVideoView.onIjkVideoViewListener {
            override fun onGetFirstFrame() {
            }

            override fun onError() {
                window.release()
                EasyFloat.dismiss(TAG, true)
            }
        })
        window.setOnClickListener {
            runIfNotFastClick(it) {
                NavUtil.enterRoom(params.roomId)
                window.release()
                EasyFloat.dismiss(TAG, true)
            }
        }
    }

    private companion object {
        const val TAG = "window_live"
    }
}
