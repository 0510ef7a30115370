package app.chatroom

import app.render.RenderDrawable
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * Another version's js 0 of RoomCallback, moved out of it: it needs a RenderDrawable and returns
 * startPlaySvgaAction's result. Nothing constructs that js, and the drawable type and the
 * activity's startPlaySvgaAction exist nowhere.
 */
class RoomCallbackUnused(private val activity: RoomLayoutInitActivity, private val content: String, private val js: Int) : (Any?) -> Any? {
    override fun invoke(param1: Any?): Any? {
        return when (js) {
            0 -> {
                val drawable = param1 as RenderDrawable
                RoomLayoutInitActivity.startPlaySvgaAction(activity, content, drawable)
            }
            else -> Unit
        }
    }
}
