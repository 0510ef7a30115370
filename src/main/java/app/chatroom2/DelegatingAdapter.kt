@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chatroom2

import action.PickerAction
import android.view.View
import app.gift2.AnimationPlayer
import app.profile.media.MediaListener
import callback.MediaResultCallback
import callbacks.EventCallback
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import app.ui2.Logs
import message.MessageHandler
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import player.StateListener
import relay.Relay
import session.SessionController
import session.SessionEvent
import session.SessionResult
import task.TaskDispatcher
import java.util.ArrayList

// 持有单个委托对象，各回调接口的实现按需将其转换为对应类型
class DelegatingAdapter : StateListener, OnResultCallbackListener<LocalMedia>, MediaListener, MessageHandler, PickerAction {

	var delegate: Any? = null

	constructor(o: Any?) {
		delegate = o
	}

	constructor()

	override fun onMediaClick(model: MediaUiModel.Media) {
		val activity = delegate as PublishPostActivity
		val defaultIndex = PublishPostActivity.DEFAULT_INDEX
		Logs.relay
		model.toString()
		Relay.log()
		val data = activity.mediaAdapter.data
		val index = data.indexOfFirst { it == model }
		// A model that is not in the adapter data changes nothing. Otherwise its key is recorded
		// in deletedKeys.
		if (index != -1) {
			activity.mediaAdapter.remove(index)
			activity.deletedKeys.add(model.key)
			activity.updateAddEntry()
			activity.updatePublishButton()
		}
	}

	override fun onMediaTransition(model: MediaUiModel.Media, sharedElement: View, accessUrl: String) {

	}

	fun dispatch(event: SessionEvent?) {
		// Events that are not SessionResult are submitted as null.
		val relay = (delegate as SessionController).relay
		(relay.target as TaskDispatcher).submit(event as? SessionResult, EventCallback(19, event))
	}

	override fun onStateChanged(state: Int, extra: Int) {
		val handler = (delegate as AnimationPlayer).handler
		// State 1 sends message 1 and state 2 sends message 0. Other states and extra are ignored.
		when (state) {
			1 -> handler.sendEmptyMessage(1)
			2 -> handler.sendEmptyMessage(0)

		}
	}


	override fun onPickMedia() {
		val activity = delegate as PublishPostActivity
		val defaultIndex = PublishPostActivity.DEFAULT_INDEX
		activity.pickMedia()
	}

	override fun handleMessage(what: Int, msgObj: Any) {
	}

	override fun onResult(result: ArrayList<LocalMedia>) {
		return (delegate as MediaResultCallback).invoke(result)
	}

	override fun onCancel() {}
}
