/*
 * Implements DalvoTecDao on Room for the room_bg table. Writes go through an upsert adapter that
 * pairs DalvoTecInsertAdapter with DalvoTecUpdateAdapter. Reads run one full-table SELECT and map
 * each row to a LocalDalvoTec, locating each column by name. Both operations run on a connection
 * that performSuspending supplies from the db handle.
 */
package com.welvidor.ivp.core.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.welvidor.ivp.core.data.LocalDalvoTec
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
public class DalvoTecDao_Impl(
    private val db: RoomDatabase,
) : DalvoTecDao {

    /**
     * On a unique-key conflict from the insert, Room's upsert falls back to the update statement,
     * so an existing id is overwritten instead of failing.
     */
    private val upsertAdapterOfLocalDalvoTec: EntityUpsertAdapter<LocalDalvoTec>

    init {
        upsertAdapterOfLocalDalvoTec = EntityUpsertAdapter(DalvoTecInsertAdapter(), DalvoTecUpdateAdapter())
    }

    override suspend fun upsertAll(localDalvoTec: List<LocalDalvoTec>) {
        // Arguments are isReadOnly = false and inTransaction = true, so the whole list is written
        // in one transaction: either every row is stored or none is.
        return performSuspending(db, false, true) { _connection ->
            upsertAdapterOfLocalDalvoTec.upsert(_connection, localDalvoTec)
        }
    }

    override suspend fun getAll(): List<LocalDalvoTec> {
        // Read-only and without a transaction, because this is a single SELECT.
        return performSuspending(db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM room_bg")
            try {
                // Indices are resolved by name once, before the loop. A missing column throws here
                // instead of reading the wrong column, so the Kotlin order of reads does not
                // depend on the table's column order.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val iconIndex = getColumnIndexOrThrow(statement, "icon")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val descIndex = getColumnIndexOrThrow(statement, "desc")
                val simpleDescIndex = getColumnIndexOrThrow(statement, "simple_desc")
                val previewImgUrlIndex = getColumnIndexOrThrow(statement, "preview_img_url")
                val acquisitionTypeIndex = getColumnIndexOrThrow(statement, "acquisition_type")
                val displayTypeIndex = getColumnIndexOrThrow(statement, "display_type")
                val tagTypeIndex = getColumnIndexOrThrow(statement, "tag_type")
                val mp4UrlIndex = getColumnIndexOrThrow(statement, "mp4_url")
                val fromTypeIndex = getColumnIndexOrThrow(statement, "from_type")
                val result = mutableListOf<LocalDalvoTec>()
                // step() returns false once the rows run out; an empty table yields an empty list.
                while (statement.step()) {
                    // SQLite integers come back as Long and are narrowed with toInt(). A stored
                    // value outside the Int range keeps only its low 32 bits, for example
                    // 4294967297 becomes 1.
                    val id = statement.getLong(idIndex).toInt()
                    val icon = statement.getText(iconIndex)
                    val name = statement.getText(nameIndex)
                    val desc = statement.getText(descIndex)
                    val simpleDesc = statement.getText(simpleDescIndex)
                    val previewImgUrl = statement.getText(previewImgUrlIndex)
                    val acquisitionType = statement.getLong(acquisitionTypeIndex).toInt()
                    val displayType = statement.getLong(displayTypeIndex).toInt()
                    val tagType = statement.getLong(tagTypeIndex).toInt()
                    val mp4Url = statement.getText(mp4UrlIndex)
                    val fromType = statement.getLong(fromTypeIndex).toInt()
                    // Arguments are positional, so this order must match LocalDalvoTec's
                    // constructor parameters.
                    result.add(
                        LocalDalvoTec(
                            id,
                            icon,
                            name,
                            desc,
                            simpleDesc,
                            previewImgUrl,
                            acquisitionType,
                            displayType,
                            tagType,
                            mp4Url,
                            fromType,
                        )
                    )
                }
                result
            } finally {
                // Runs even when a column lookup or a row read throws, so the prepared statement
                // is released on every path.
                statement.close()
            }
        }
    }

    public companion object {
        /**
         * Returns no converters, because every column is read as INTEGER or TEXT directly.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
