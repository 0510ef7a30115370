package app.account2

import javax.inject.Inject

/**
 * The router that PushSettingViewModel is built with; Hilt provides it.
 */
class EsRouter @Inject constructor()
