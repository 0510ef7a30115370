package com.welvidor.mock.account

import androidx.compose.runtime.Composable
import i1.m_2
import androidx.compose.ui.Modifier

@Composable
fun AccountView(onSelected: (selected: Int, total: Int) -> Unit, modifier: p_2 = m_2.a) {

}
