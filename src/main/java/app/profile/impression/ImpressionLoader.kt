/*
 * Maps contact-detail view-model data, with the branch chosen by actionId. Action 0 shortens the
 * current nickname for display. Any other id consumes a successful impression-list response: it
 * publishes the distinct impressions as addable and the full choice list, with the custom entry
 * last.
 */
package app.profile.impression

import com.welvidor.ivp.core.api.model.NetworkImpression
import com.welvidor.ivp.core.api.model.NetworkImpressionList
import com.welvidor.natives.ivp.common.bean.HttpResult

// Nickname mapping and impression list result of ContactDetailViewModel, selected by actionId.
internal class ImpressionLoader : (Any?) -> Any? {
    private val viewModel: ContactDetailViewModel
    private val actionId: Int

    constructor(viewModel: ContactDetailViewModel, actionId: Int) {
        this.viewModel = viewModel
        this.actionId = actionId
    }

    override fun invoke(p0: Any?): Any? {
        return when (actionId) {
            0 -> {
                // A missing nickname is treated as empty.
                var nickname = viewModel.nicknameLiveData.value ?: ""
                // Names longer than six characters keep four plus "...": "abcdefg" becomes
                // "abcd...", while a six-character name stays whole.
                if (nickname.length > 6) {
                    nickname = "${nickname.substring(0, 4)}..."
                }
                nickname
            }
            else -> {
                // Only the Success type is accepted; any other result throws on the cast.
                val it = p0 as HttpResult.Success<NetworkImpressionList>
                val impressions = it.data.list
                val presetList = it.data.presetList
                viewModel.addableState.value =
                    impressions.map { Impression(it.impressionDesc, it.num) }.distinctBy(Impression::content)

                // Ids start at 1 in order, network labels then preset ones: two network labels and
                // one preset get ids 1, 2 and 3, then the custom entry gets 0. Duplicate labels
                // are not removed here.
                ArrayList<String>().also {
                    it.addAll(impressions.map(NetworkImpression::impressionDesc))
                    it.addAll(presetList)
                }.mapIndexed { index, string ->
                    ChooseImpression(index + 1, string)
                }.let { chooseList ->
                    ArrayList<ChooseImpression>().also { it.addAll(chooseList) }
                }.also { it.add(ChooseImpression(0, "+自定义")) }.also { viewModel.chooseState.value = it }
                // This branch returns Unit; its output goes through the two state values.
                Unit
            }
        }
    }
}
