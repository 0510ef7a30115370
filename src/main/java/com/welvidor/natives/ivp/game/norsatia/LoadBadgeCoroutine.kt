/*
 * Builds a public message from a badge and forwards any non-null result to onPublicMessage.
 */
package com.welvidor.natives.ivp.game.norsatia

import badge.H5Badge
import badge.buildPublicMessage
import user.UserManager

private suspend fun NorsatiaActivity.loadBadge(h5Badge: H5Badge) {
    buildPublicMessage(h5Badge, badgeDao, UserManager.getUid(), true)?.let(this::onPublicMessage)
}
