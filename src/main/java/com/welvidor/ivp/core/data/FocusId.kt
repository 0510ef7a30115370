/*
 * ObjectBox record of a user id; default id 0 marks it new.
 */
package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class FocusId(
    @Id var id: Long = 0L,
    var userId: String = ""
)
