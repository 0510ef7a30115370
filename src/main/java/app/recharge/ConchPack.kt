package app.recharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** One conch pack: its icon, name and bonus, and its value; a tap hands the pack to onItemClick. */
@Composable
fun packItem(content: ConchExchangeModel, onItemClick: (Any) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onItemClick(content) }.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(content.icon), contentDescription = null)
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(content.name)
            if (content.addition > 0) Text("+${content.addition}")
        }
        Text(content.value.toString())
    }
}
