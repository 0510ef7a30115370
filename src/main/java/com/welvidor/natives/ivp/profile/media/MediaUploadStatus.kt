package com.welvidor.natives.ivp.profile.media

/** The profile media upload status, under the name the profile and post screens use. */
typealias MediaUploadStatus = app.profile.media.UploadStatus
