package com.welvidor.natives.ivp.teenager

import androidx.compose.ui.graphics.Color

/** Header text before any step sets its own colour. */
val Gray21 = Color(0xFF212121)

/** Body text of the success pages. */
val Black3D = Color(0xFF3D3D3D)

/** Button background of the success pages; the same purple the header uses (0xFF9172F0). */
val Purple72 = Color(0xFF9172F0)
