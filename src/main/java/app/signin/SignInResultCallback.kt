/*
 * Handles a successful HttpResult, with variant choosing how the payload is read. Variant 0 treats
 * it as a retroactive result and, on success, merges the parsed dates and new status into the view
 * model's model. Any other variant treats it as a sign-in result and forwards its date and times
 * to SignInViewModel.signInOnDate, or raises the entry flag.
 */
package app.signin

import com.welvidor.natives.ivp.mainpage.signin.RetroactiveHint
import com.welvidor.natives.ivp.mainpage.signin.findStatus
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.NetworkRetroactiveSignInResult
import com.welvidor.ivp.core.api.model.NetworkSignInResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class SignInResultCallback(
    private val viewModel: SignInViewModel,
    private val variant: Int,
) : (HttpResult.Success<*>) -> Unit {
    override fun invoke(result: HttpResult.Success<*>) {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if the caller's variant does not match the
                // payload type.
                val data = result.data as NetworkRetroactiveSignInResult
                when (data.result) {
                    0 -> {
                        ToastUtils.showToast(data.message)
                        val signedDateList = mutableListOf<LocalDate>()
                        data.plusDateList.forEach {
                            // Dates must be a four-digit year, then a two-digit month and day,
                            // joined by hyphens; any other text is logged and skipped.
                            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            val localDate = try {
                                LocalDate.parse(it, formatter)
                            } catch (e: DateTimeParseException) {
                                LogHolder.w(e.toString())
                                null
                            }
                            if (localDate != null) {
                                signedDateList.add(localDate)
                            }
                        }
                        // Publishes only when both a current model and a status exist; otherwise
                        // the parsed dates are dropped.
                        viewModel.signInModel.value?.let { model ->
                            data.status?.let { status ->
                                viewModel.publishMineEntry(
                                    model.copy(
                                        monthSignedDateList = model.monthSignedDateList + signedDateList,
                                        status = status.toInt().findStatus(),
                                    )
                                )
                            }
                        }
                        // Runs after every result-0 reply, whether or not a model was published.
                        viewModel.setSelectedIndex(0)
                    }
                    // Result 2 raises a hint event instead of a toast; any other nonzero code only
                    // shows the server message.
                    2 -> viewModel.retroactiveSignInEvent.value = RetroactiveHint.CountInadequate
                    else -> ToastUtils.showToast(data.message)
                }
            }
            else -> {
                val data = result.data as NetworkSignInResult
                // Shown for every result code, including codes that match no branch below.
                ToastUtils.showToast(data.message)
                when (data.result) {
                    0 -> {
                        SignInViewModel.signInOnDate(viewModel, data.date, false, data.times)
                    }
                    2 -> {
                        // Result 2 is the only case that passes true; results 0 and 3 pass false.
                        SignInViewModel.signInOnDate(viewModel, data.date, true, data.times)
                    }
                    3 -> {
                        SignInViewModel.signInOnDate(viewModel, data.date, false, data.times)
                    }
                    4 -> {
                        // Result 4 sets only the entry flag and does not call signInOnDate.
                        viewModel.mutableSignInEntry.value = true
                    }
                }
            }
        }
    }
}
