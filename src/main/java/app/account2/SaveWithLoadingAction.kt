/*
 * Runs logoutUseCase with the two flags, emits a one-shot success event only when it returns true,
 * then posts loading as false.
 */
package app.account2

import app.lazy2.OneShot

class SaveWithLoadingAction(
    private val viewModel: AccountSecurityViewModel,
    private val oldPwd: Boolean,
    private val newPassword: Boolean,
) {
    suspend operator fun invoke() {
        val isSuccess = viewModel.logoutUseCase.execute(oldPwd, newPassword)
        if (isSuccess) {
            viewModel.successEvent.value = OneShot(true)
        }
        viewModel.loading.postValue(false)
    }
}
