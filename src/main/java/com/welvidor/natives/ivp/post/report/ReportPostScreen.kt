package com.welvidor.natives.ivp.post.report

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.report2.ReportSubmitRequest
import app.report2.ReportViewModel
import kotlinx.coroutines.launch

/**
 * The report form of a post or comment, titled by the view model; a submit sends the chosen
 * reason, the description and the contact, and a report the server accepts closes the screen.
 */
@Composable
fun ReportPostScreen(viewModel: ReportViewModel, onBack: () -> Unit) {
    app.report2.ReportPostScreen(
        title = viewModel.reportTitle,
        onBack = onBack,
        onSubmit = { reason, description, contact ->
            viewModel.viewModelScope.launch {
                ReportSubmitRequest(viewModel, description, reason, contact, onBack).submit()
            }
        },
    )
}
