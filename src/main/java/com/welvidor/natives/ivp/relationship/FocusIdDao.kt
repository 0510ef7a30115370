/*
 * Keeps a local ObjectBox store of user ids as FocusId entities, with add, remove, lookup, listing
 * and bulk replace. Each lookup builds a case-sensitive equality query on userId and runs it
 * inside use, so the query is closed after find.
 */
package com.welvidor.natives.ivp.relationship

import com.welvidor.ivp.core.data.FocusId
import com.welvidor.ivp.core.data.FocusId_
import com.welvidor.ivp.core.util.ObjectBox
import io.objectbox.query.QueryBuilder

object FocusIdDao {

    @JvmStatic
    fun addFocusId(userId: String) {
        val box = ObjectBox.boxStore.boxFor(FocusId::class.java)
        val query = box.query().equal(FocusId_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE).build()
        val result = query.use { it.find() }
        // Inserting only when nothing matches means repeated adds of one id store it once.
        if (result.isEmpty()) {
            box.put(FocusId(userId = userId))
        }
    }

    @JvmStatic
    fun removeFocusId(userId: String) {
        val box = ObjectBox.boxStore.boxFor(FocusId::class.java)
        val query = box.query().equal(FocusId_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE).build()
        val result = query.use { it.find() }
        if (result.isNotEmpty()) {
            // Removes every matching entity, so duplicate entries of the id are cleared as well.
            box.remove(result)
        }
    }

    fun containsFocusId(userId: String): Boolean {
        val box = ObjectBox.boxStore.boxFor(FocusId::class.java)
        val query = box.query().equal(FocusId_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE).build()
        val result = query.use { it.find() }
        return result.isNotEmpty()
    }

    fun getAllUserIds(): List<String> {
        val box = ObjectBox.boxStore.boxFor(FocusId::class.java)
        return box.all.map { it.userId }
    }

    fun replaceAllIds(list: List<String>) {
        val box = ObjectBox.boxStore.boxFor(FocusId::class.java)
        // Clearing first leaves the box holding only the ids in list. Duplicates in list are
        // stored as separate entities, and an empty list leaves the box empty.
        box.removeAll()
        list.forEach { id ->
            box.put(FocusId(userId = id))
        }
    }
}
