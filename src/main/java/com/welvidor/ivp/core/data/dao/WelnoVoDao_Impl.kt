/*
 * Implements WelnoVoDao over a RoomDatabase, turning each call into prepared SQLite statements run
 * through Room's suspending helpers. Writes go through one insert adapter whose twelve bound
 * values follow the INSERT column list, while getAll and findById look up column indexes by name
 * and rebuild each WelnoVo field by field. Booleans travel as 0/1 integers and the display type
 * travels as an integer through EffectDisplayTypeConverter, so writing and reading must use the
 * same encoding. updateAll adds no SQL of its own; it wraps the interface's clear-then-insert body
 * in a transaction.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.data.WelnoVo
import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.ivp.core.data.EffectDisplayTypeConverter
import kotlin.reflect.KClass

/**
 * Maps WelnoVo rows to and from SQL by hand; column names and bind positions must stay in
 * step with the entity's columns.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class WelnoVoDao_Impl(
  __db: RoomDatabase,
) : WelnoVoDao {
  /**
   * Database every statement runs against; set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Single converter instance shared by bind and both readers for the display_type column.
   */
  private val __effectDisplayTypeConverter: EffectDisplayTypeConverter

  /**
   * Built once in init and reused by every insertAll call.
   */
  private val __insertAdapterOfWelnoVo: EntityInsertAdapter<WelnoVo>
  init {
    this.__effectDisplayTypeConverter = EffectDisplayTypeConverter()
    this.__db = __db
    this.__insertAdapterOfWelnoVo = object : EntityInsertAdapter<WelnoVo>() {
      // OR REPLACE means a row whose id already exists is overwritten instead of failing the
      // insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `WelnoVo` (`id`,`icon`,`name`,`desc`,`full_desc`,`valid_days`,`preview_img`,`activity_url`,`in_use`,`display_type`,`assets_url`,`from_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and each must match the column at the same position in the INSERT
      // list, e.g. index 4 is `desc` and takes simplifiedAcquisitionDesc, index 5 is `full_desc`
      // and takes acquisitionDesc.
      protected override fun bind(statement: SQLiteStatement, entity: WelnoVo) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.icon)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.simplifiedAcquisitionDesc)
        statement.bindText(5, entity.acquisitionDesc)
        statement.bindLong(6, entity.validDays.toLong())
        statement.bindText(7, entity.previewImg)
        statement.bindText(8, entity.activityUrl)
        // SQLite has no boolean type, so inUse is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        val _tmp: Int = if (entity.inUse) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        // fromPriority gives the stored integer, and toPriority in the readers must map it back to
        // the same EffectDisplayType.
        val _tmp_1: Int = __effectDisplayTypeConverter.fromPriority(entity.displayType)
        statement.bindLong(10, _tmp_1.toLong())
        statement.bindText(11, entity.assetsUrl)
        statement.bindLong(12, entity.fromType.toLong())
      }
    }
  }

  /**
   * Not read-only and inside a transaction: the whole list is inserted in one write transaction,
   * so a failure partway leaves none of it stored.
   */
  public override suspend fun insertAll(avatars: List<WelnoVo>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWelnoVo.insert(_connection, avatars)
  }

  /**
   * Calls the interface's default body, whose clear and insertAll then run inside this outer
   * transaction, so the table is not left empty if the insert fails.
   */
  public override suspend fun updateAll(avatarList: List<WelnoVo>): Unit = performInTransactionSuspending(__db) {
    super@WelnoVoDao_Impl.updateAll(avatarList)
  }

  public override suspend fun clear() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM welnovo"
      // Stepping once runs the DELETE; an empty table makes it a no-op.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  public override suspend fun getAll(): List<WelnoVo> {
    // Read-only and outside a transaction; returns an empty list when the table has no rows.
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM welnovo"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        // The `desc` column feeds simplifiedAcquisitionDesc and `full_desc` feeds acquisitionDesc,
        // mirroring bind positions 4 and 5.
        val _columnIndexOfSimplifiedAcquisitionDesc: Int = getColumnIndexOrThrow(_stmt, "desc")
        val _columnIndexOfAcquisitionDesc: Int = getColumnIndexOrThrow(_stmt, "full_desc")
        val _columnIndexOfValidDays: Int = getColumnIndexOrThrow(_stmt, "valid_days")
        val _columnIndexOfPreviewImg: Int = getColumnIndexOrThrow(_stmt, "preview_img")
        val _columnIndexOfActivityUrl: Int = getColumnIndexOrThrow(_stmt, "activity_url")
        val _columnIndexOfInUse: Int = getColumnIndexOrThrow(_stmt, "in_use")
        val _columnIndexOfDisplayType: Int = getColumnIndexOrThrow(_stmt, "display_type")
        val _columnIndexOfAssetsUrl: Int = getColumnIndexOrThrow(_stmt, "assets_url")
        val _columnIndexOfFromType: Int = getColumnIndexOrThrow(_stmt, "from_type")
        val _result: MutableList<WelnoVo> = mutableListOf()
        // Each step advances to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: WelnoVo
          val _tmpId: Int
          // Integers come back as Long and are narrowed with toInt, which keeps only the low 32
          // bits of an out-of-range value.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSimplifiedAcquisitionDesc: String
          _tmpSimplifiedAcquisitionDesc = _stmt.getText(_columnIndexOfSimplifiedAcquisitionDesc)
          val _tmpAcquisitionDesc: String
          _tmpAcquisitionDesc = _stmt.getText(_columnIndexOfAcquisitionDesc)
          val _tmpValidDays: Int
          _tmpValidDays = _stmt.getLong(_columnIndexOfValidDays).toInt()
          val _tmpPreviewImg: String
          _tmpPreviewImg = _stmt.getText(_columnIndexOfPreviewImg)
          val _tmpActivityUrl: String
          _tmpActivityUrl = _stmt.getText(_columnIndexOfActivityUrl)
          val _tmpInUse: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInUse).toInt()
          // Any nonzero stored value counts as true, e.g. 1 or 2 give true and only 0 gives false.
          _tmpInUse = _tmp != 0
          val _tmpDisplayType: EffectDisplayType
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDisplayType).toInt()
          // Inverse of the fromPriority call used in bind.
          _tmpDisplayType = __effectDisplayTypeConverter.toPriority(_tmp_1)
          val _tmpAssetsUrl: String
          _tmpAssetsUrl = _stmt.getText(_columnIndexOfAssetsUrl)
          val _tmpFromType: Int
          _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
          // Arguments are positional and must follow WelnoVo's constructor order.
          _item = WelnoVo(_tmpId,_tmpIcon,_tmpName,_tmpSimplifiedAcquisitionDesc,_tmpAcquisitionDesc,_tmpValidDays,_tmpPreviewImg,_tmpActivityUrl,_tmpInUse,_tmpDisplayType,_tmpAssetsUrl,_tmpFromType)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override suspend fun findById(avatarId: Int): WelnoVo? {
    // Same column mapping as getAll, but only the first matching row is read.
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM welnovo WHERE id is (?)"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // `IS` with a bound non-null id behaves like `=`; index 1 is the only placeholder.
        _stmt.bindLong(_argIndex, avatarId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSimplifiedAcquisitionDesc: Int = getColumnIndexOrThrow(_stmt, "desc")
        val _columnIndexOfAcquisitionDesc: Int = getColumnIndexOrThrow(_stmt, "full_desc")
        val _columnIndexOfValidDays: Int = getColumnIndexOrThrow(_stmt, "valid_days")
        val _columnIndexOfPreviewImg: Int = getColumnIndexOrThrow(_stmt, "preview_img")
        val _columnIndexOfActivityUrl: Int = getColumnIndexOrThrow(_stmt, "activity_url")
        val _columnIndexOfInUse: Int = getColumnIndexOrThrow(_stmt, "in_use")
        val _columnIndexOfDisplayType: Int = getColumnIndexOrThrow(_stmt, "display_type")
        val _columnIndexOfAssetsUrl: Int = getColumnIndexOrThrow(_stmt, "assets_url")
        val _columnIndexOfFromType: Int = getColumnIndexOrThrow(_stmt, "from_type")
        val _result: WelnoVo?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSimplifiedAcquisitionDesc: String
          _tmpSimplifiedAcquisitionDesc = _stmt.getText(_columnIndexOfSimplifiedAcquisitionDesc)
          val _tmpAcquisitionDesc: String
          _tmpAcquisitionDesc = _stmt.getText(_columnIndexOfAcquisitionDesc)
          val _tmpValidDays: Int
          _tmpValidDays = _stmt.getLong(_columnIndexOfValidDays).toInt()
          val _tmpPreviewImg: String
          _tmpPreviewImg = _stmt.getText(_columnIndexOfPreviewImg)
          val _tmpActivityUrl: String
          _tmpActivityUrl = _stmt.getText(_columnIndexOfActivityUrl)
          val _tmpInUse: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInUse).toInt()
          _tmpInUse = _tmp != 0
          val _tmpDisplayType: EffectDisplayType
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDisplayType).toInt()
          _tmpDisplayType = __effectDisplayTypeConverter.toPriority(_tmp_1)
          val _tmpAssetsUrl: String
          _tmpAssetsUrl = _stmt.getText(_columnIndexOfAssetsUrl)
          val _tmpFromType: Int
          _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
          _result = WelnoVo(_tmpId,_tmpIcon,_tmpName,_tmpSimplifiedAcquisitionDesc,_tmpAcquisitionDesc,_tmpValidDays,_tmpPreviewImg,_tmpActivityUrl,_tmpInUse,_tmpDisplayType,_tmpAssetsUrl,_tmpFromType)
        } else {
          // No row with that id gives null rather than throwing.
          _result = null
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * EffectDisplayTypeConverter is created directly in init, so no converter has to be supplied
     * from outside and the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
