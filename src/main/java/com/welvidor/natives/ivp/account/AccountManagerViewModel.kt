/*
 * Exposes a Hilt-injected view model that adds nothing of its own and passes its partition
 * manager, application coroutine scope and default shared preferences straight to
 * BaseLoginViewModel.
 */
package com.welvidor.natives.ivp.account

import android.content.SharedPreferences
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.login.BaseLoginViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import com.welvidor.natives.ivp.common.util.PartitionManager
import javax.inject.Inject

@HiltViewModel
class AccountManagerViewModel @Inject constructor(
    partitionManager: PartitionManager,
    appScope: CoroutineScope,
    @DefaultPrefs sp: SharedPreferences
) : BaseLoginViewModel(partitionManager, appScope, sp)
