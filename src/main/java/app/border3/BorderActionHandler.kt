/*
 * Adapts the border fragment's actions to a single-argument callback whose kind picks both the
 * action and the cast of its argument: 0 marks a border id as in use, 1 submits a decoration list,
 * 2 applies a border in the view model's scope, and any other kind opens a URL in
 * X5WebViewActivity.
 */
package app.border3

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import kotlinx.coroutines.launch

class BorderActionHandler(
    private val fragment: MessageBorderFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val borderId = p1 as Int
                fragment.updateBorderSelection(borderId)
            }
            1 -> {
                val items = p1 as List<DecorationUIModel<*>>
                fragment.borderAdapter.submitList(items)
            }
            2 -> {
                val id = p1 as Int
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    ApplyBorderCoroutine(id, viewModel).run()
                }
            }
            else -> {
                val url = p1 as String
                val context = fragment.context
                val intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra("actUrl", url)
                // The result comes back to the MultiTypeListener(13, ...) registered with this
                // launcher in the fragment.
                fragment.activityResultLauncher.launch(intent)
            }
        }
    }
}
