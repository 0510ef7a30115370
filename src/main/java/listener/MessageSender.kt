package listener

import android.os.Message

/**
 * Where a gift panel or gift dialog hands its requests to the room screen: a Message whose what
 * names the request and whose arg1 / obj carry its values.
 */
fun interface MessageSender {
    fun onSendMsg(msg: Message)
}
