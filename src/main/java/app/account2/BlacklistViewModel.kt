package app.account2

import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * apiService is public because ChangePasswordContinuation calls it through this view model.
 */
@HiltViewModel
class BlacklistViewModel @Inject constructor(
    val apiService: ResultLoader,
) : BaseViewModel()
