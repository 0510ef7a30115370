/*
 * Composable whose callback reports a selected number together with a total.
 */
package com.welvidor.mock.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AccountView(onSelected: (selected: Int, total: Int) -> Unit, modifier: Modifier = Modifier) {

}
