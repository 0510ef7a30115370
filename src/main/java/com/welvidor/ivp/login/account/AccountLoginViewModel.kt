/*
 * Adds no login behaviour of its own, passing the partition manager, coroutine scope and default
 * preferences straight to BaseLoginViewModel.
 */
package com.welvidor.ivp.login.account

import android.content.SharedPreferences
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.login.BaseLoginViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import com.welvidor.natives.ivp.common.util.PartitionManager
import javax.inject.Inject

/**
 * Hilt supplies these constructor arguments, so obtain instances through Hilt's ViewModel factory.
 */
@HiltViewModel
class AccountLoginViewModel @Inject constructor(
    partitionManager: PartitionManager,
    appScope: CoroutineScope,
    @DefaultPrefs sp: SharedPreferences
) : BaseLoginViewModel(partitionManager, appScope, sp)
