package app.chatroom2

import app.gift2.AnimationPlayer
import callbacks.EventCallback
import session.SessionController
import session.SessionEvent
import session.SessionResult
import task.TaskDispatcher

// Kinds of DelegatingAdapter for delegates that nothing in the app hands it (a session controller,
// an animation player, a message handler), moved out of it: their interfaces and types exist nowhere.

fun DelegatingAdapter.dispatch(event: SessionEvent?) {
	// Events that are not SessionResult are submitted as null.
	val relay = (delegate as SessionController).relay
	(relay.target as TaskDispatcher).submit(event as? SessionResult, EventCallback(19, event))
}

fun DelegatingAdapter.onStateChanged(state: Int, extra: Int) {
	val handler = (delegate as AnimationPlayer).handler
	// State 1 sends message 1 and state 2 sends message 0. Other states and extra are ignored.
	when (state) {
		1 -> handler.sendEmptyMessage(1)
		2 -> handler.sendEmptyMessage(0)

	}
}

fun DelegatingAdapter.handleMessage(what: Int, msgObj: Any) {
}
