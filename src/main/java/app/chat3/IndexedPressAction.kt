/*
 * Wraps an ActionForwarder as a skill callback that forwards each skill to it unchanged.
 */
package app.chat3

import app.chat.message.ActionForwarder
import app.chat.message.RoomSkillBase

internal class IndexedPressAction(
    private val handler: ActionForwarder,
    private val index: Int,
) : (RoomSkillBase) -> Unit {
    override fun invoke(skill: RoomSkillBase) {
        handler.invoke(skill)
    }
}
