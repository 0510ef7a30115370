/*
 * ObjectBox entity keeping one userId; an id of 0 marks a new object.
 */
package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ShieldId(
    @Id var id: Long = 0,
    var userId: String = "",
)
