package com.welvidor.ivp.login.account

import com.welvidor.ivp.login.BaseLoginViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dw.AppScope
import com.welvidor.natives.ivp.common.util.PartitionManager
import javax.inject.Inject

/**
 * Adds no behaviour; Hilt supplies both dependencies straight to BaseLoginViewModel.
 */
@HiltViewModel
class AccountLoginViewModel @Inject constructor(
    partitionManager: PartitionManager,
    appScope: AppScope
) : BaseLoginViewModel(partitionManager, appScope)
