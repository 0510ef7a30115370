/*
 * Hilt-injected view model that holds nothing but the blacklist DAO, which ReplaceBlacklistJob
 * reaches through it.
 */
package app.blacklist

import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.data.dao.BlacklistDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BlacklistViewModel @Inject constructor(val blackListDao: BlacklistDao) : ViewModel()
