package com.welvidor.mock.account

import androidx.compose.runtime.Composable
import i1.m_2
import i1.p_2

@Composable
fun AccountView(onSelected: (selected: Int, total: Int) -> Unit, modifier: p_2 = m_2.a) {

}
