/*
 * Runs one family detail request (action 7) and routes its result into the view model's detailData
 * or _toast fields.
 */
package app.family

import app.network.error.handleResult
import app.network.error.requestResult
import app.ui.RequestAction
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetFamilyDetail
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.family.FamilyDetailEvent
import com.welvidor.natives.ivp.sdk.R

suspend fun fetchFamilyDetail(map: ImiRequestMap, viewModel: FamilyDetailViewModel) {
    val result = requestResult(RequestAction(map, null, 7))
    if (result is HttpResult.Success) {
        // The payload is cast to NetFamilyDetail, so any other data type throws ClassCastException
        // here.
        viewModel.detailData.value = FamilyDetailEvent.Detail(result.data as NetFamilyDetail)
    }
    if (result is HttpResult.Failure) {
        // 701: the family has no detail info
        when (result.code) {
            701 -> viewModel._toast.value = UiText.StringResource(R.string.imi_no_family_detatil_info)
            else -> handleResult(result)
        }
    } else {
        // Reached for every non-Failure result, so a success also goes through handleResult after
        // detailData is set.
        handleResult(result)
    }
}
