// Stands in for two private helpers of androidx.room's schema reader (foreign-key rows and one index), which the room jar does not export.
package roomschema

import androidx.room.util.getColumnIndex
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** One row of PRAGMA foreign_key_list: key [id], column position [sequence], local column [from], referenced column [to]. */
class ForeignKeyColumn(val id: Int, val sequence: Int, val from: String, val to: String)

object RoomSchemaReaders {
    /** The rows of a PRAGMA foreign_key_list statement, ordered by key id and then column position. */
    @JvmStatic
    fun readForeignKeyColumns(stmt: SQLiteStatement): List<ForeignKeyColumn> {
        val idIdx = getColumnIndex(stmt, "id")
        val seqIdx = getColumnIndex(stmt, "seq")
        val fromIdx = getColumnIndex(stmt, "from")
        val toIdx = getColumnIndex(stmt, "to")
        val rows = mutableListOf<ForeignKeyColumn>()
        while (stmt.step()) {
            rows += ForeignKeyColumn(
                stmt.getLong(idIdx).toInt(),
                stmt.getLong(seqIdx).toInt(),
                stmt.getText(fromIdx),
                stmt.getText(toIdx),
            )
        }
        return rows.sortedWith(compareBy({ it.id }, { it.sequence }))
    }

    /** The key columns of index [name] in their index order, or null when PRAGMA index_xinfo lacks a needed column. */
    @JvmStatic
    fun readIndex(connection: SQLiteConnection, name: String, unique: Boolean): TableInfo.Index? {
        connection.prepare("PRAGMA index_xinfo(`$name`)").use { stmt ->
            val seqnoIdx = getColumnIndex(stmt, "seqno")
            val cidIdx = getColumnIndex(stmt, "cid")
            val nameIdx = getColumnIndex(stmt, "name")
            val descIdx = getColumnIndex(stmt, "desc")
            if (seqnoIdx == -1 || cidIdx == -1 || nameIdx == -1 || descIdx == -1) return null
            val columns = sortedMapOf<Int, String>()
            val orders = sortedMapOf<Int, String>()
            while (stmt.step()) {
                // cid -1 is the rowid, not a key column.
                if (stmt.getLong(cidIdx) < 0) continue
                val seqno = stmt.getLong(seqnoIdx).toInt()
                columns[seqno] = stmt.getText(nameIdx)
                orders[seqno] = if (stmt.getLong(descIdx) > 0) "DESC" else "ASC"
            }
            return TableInfo.Index(name, unique, columns.values.toList(), orders.values.toList())
        }
    }
}
