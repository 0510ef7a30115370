/*
 * Wraps an ActionForwarder as a skill callback; every call forwards the skill unchanged, for any
 * index.
 */
package app.chat3

import app.chat.message.ActionForwarder
import app.chat.message.RoomSkillBase

internal class IndexedClickAction(
    private val handler: ActionForwarder,
    private val index: Int,
) : (RoomSkillBase) -> Unit {
    override fun invoke(skill: RoomSkillBase) {
        when (index) {
            else -> handler.invoke(skill)
        }
    }
}
