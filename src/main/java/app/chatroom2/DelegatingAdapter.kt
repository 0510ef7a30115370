/*
 * Routes media-list and media-picker callbacks to the object held in delegate, casting it anew on
 * each call. Media clicks and pick requests act on a PublishPostActivity, while picker results go
 * to a function that takes the result list. The delegate must already hold the matching kind, set
 * by constructor or field, or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chatroom2

import android.view.View
import app.profile.media.MediaListener
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import app.ui2.Logs
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

// 持有单个委托对象，各回调接口的实现按需将其转换为对应类型
class DelegatingAdapter : OnResultCallbackListener<LocalMedia>, MediaListener {

	var delegate: Any? = null

	constructor(o: Any?) {
		delegate = o
	}

	constructor()

	override fun onMediaClick(model: MediaUiModel.Media) {
		val activity = delegate as PublishPostActivity
		val defaultIndex = PublishPostActivity.DEFAULT_INDEX
		Logs.logger.debug(model.toString())
		val data = activity.mediaAdapter.data
		// The first adapter entry equal to model is removed, its key is recorded as deleted, and
		// the add entry and publish button are refreshed; an unmatched model changes nothing.
		val index = data.indexOfFirst { it == model }
		if (index != -1) {
			activity.mediaAdapter.remove(index)
			activity.deletedKeys.add(model.key)
			activity.updateAddEntry()
			activity.updatePublishButton()
		}
	}

	override fun onMediaTransition(model: MediaUiModel.Media, sharedElement: View, accessUrl: String) {

	}

	override fun onDismiss() {}

	fun onPickMedia() {
		val activity = delegate as PublishPostActivity
		val defaultIndex = PublishPostActivity.DEFAULT_INDEX
		activity.pickMedia()
	}

	override fun onResult(result: ArrayList<LocalMedia>) {
		// Only the function type is checked here because its parameter type is erased, so a
		// function expecting other element types fails only when it uses the list.
		@Suppress("UNCHECKED_CAST")
		return (delegate as (ArrayList<LocalMedia>) -> Unit).invoke(result)
	}

	override fun onCancel() {}
}
