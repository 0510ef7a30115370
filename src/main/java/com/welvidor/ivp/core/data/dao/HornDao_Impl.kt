/*
 * Implements HornDao against a RoomDatabase by preparing SQL statements on a connection supplied
 * for each call. Each public method hands a block to performSuspending, whose flags mark reads as
 * read-only and writes as transactional. That block calls a companion helper that prepares, binds,
 * steps and closes a statement. Rows become Horn objects by looking up thirteen columns by name
 * and passing them to the constructor. Inserts go through a shared adapter that binds the same
 * thirteen fields in column order, and updateAll wraps the interface's clear-then-insert sequence
 * in an outer transaction.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.data.Horn
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION"])
public class HornDao_Impl(
  __db: RoomDatabase
) : HornDao {
  /**
   * Database that every public method borrows a connection from, through performSuspending or
   * performInTransactionSuspending.
   */
  private val __db: RoomDatabase
  /**
   * Built once in init and reused by insertAll, so the INSERT text and the binding order are
   * defined in one place.
   */
  private val __insertAdapterOfHorn: EntityInsertAdapter<Horn>
  init {
    this.__db = __db
    this.__insertAdapterOfHorn = object : EntityInsertAdapter<Horn>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Horn` (`id`,`icon`,`name`,`desc`,`full_desc`,`valid_days`,`preview_img`,`activity_url`,`in_use`,`left_img`,`right_img`,`bg`,`from_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes 1 to 13 must follow the column list in createQuery. The desc column
      // receives simplifiedAcquisitionDesc and full_desc receives acquisitionDesc, so property and
      // column names differ.
      override fun bind(statement: SQLiteStatement, entity: Horn) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.icon)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.simplifiedAcquisitionDesc)
        statement.bindText(5, entity.acquisitionDesc)
        statement.bindLong(6, entity.validDays.toLong())
        statement.bindText(7, entity.previewImg)
        statement.bindText(8, entity.activityUrl)
        // SQLite has no boolean type, so inUse is stored as 1 for true and 0 for false, and
        // readers turn any nonzero value back into true.
        val _tmp: Int = if (entity.inUse) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindText(10, entity.leftImg)
        statement.bindText(11, entity.rightImg)
        statement.bindText(12, entity.bg)
        statement.bindLong(13, entity.fromType.toLong())
      }
    }
  }

  /**
   * The false, true flags request a writable connection and a transaction around the delete.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    executeClear(_connection)
  }

  /**
   * Uses the read flags (read-only, no transaction) and returns null when no row has the given id.
   */
  public override suspend fun findById(hornId: Int): Horn? {
    return performSuspending(__db, true, false) { _connection ->
      executeFindById(hornId, _connection)
    }
  }

  public override suspend fun getAll(): List<Horn> {
    return performSuspending(__db, true, false) { _connection ->
      executeGetAll(_connection)
    }
  }

  /**
   * Runs as a transactional write, so a failure partway through the list leaves none of its rows
   * inserted.
   */
  public override suspend fun insertAll(hornList: List<Horn>) {
    performSuspending(__db, false, true) { _connection ->
      executeInsertAll(this, _connection, hornList)
    }
  }

  /**
   * super.updateAll is the interface's default body, which calls this class's clear and insertAll.
   * The outer transaction makes the delete and the inserts commit together or not at all.
   */
  public override suspend fun updateAll(hornList: List<Horn>) {
    performInTransactionSuspending(__db) {
      super.updateAll(hornList)
    }
  }

  public companion object {
    /**
     * Empty because every Horn field is stored directly as an integer or text column and needs no
     * type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Binds hornId as the only parameter and steps at most once, so if several rows matched only
     * the first would be mapped; no row yields null.
     */
    private fun executeFindById(hornId: Int, _connection: SQLiteConnection): Horn? {
      val _sql: String = "SELECT * FROM horn WHERE id is (?)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, hornId.toLong())
        // Columns are found by name rather than position, so the SELECT * column order does not
        // matter, and a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSimplifiedAcquisitionDesc: Int = getColumnIndexOrThrow(_stmt, "desc")
        val _columnIndexOfAcquisitionDesc: Int = getColumnIndexOrThrow(_stmt, "full_desc")
        val _columnIndexOfValidDays: Int = getColumnIndexOrThrow(_stmt, "valid_days")
        val _columnIndexOfPreviewImg: Int = getColumnIndexOrThrow(_stmt, "preview_img")
        val _columnIndexOfActivityUrl: Int = getColumnIndexOrThrow(_stmt, "activity_url")
        val _columnIndexOfInUse: Int = getColumnIndexOrThrow(_stmt, "in_use")
        val _columnIndexOfLeftImg: Int = getColumnIndexOrThrow(_stmt, "left_img")
        val _columnIndexOfRightImg: Int = getColumnIndexOrThrow(_stmt, "right_img")
        val _columnIndexOfBg: Int = getColumnIndexOrThrow(_stmt, "bg")
        val _columnIndexOfFromType: Int = getColumnIndexOrThrow(_stmt, "from_type")
        val _result: Horn?
        if (_stmt.step()) {
          val _tmpId: Int
          // Integer columns come back as Long and are narrowed with toInt, which keeps only the
          // low 32 bits.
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
          val _tmpLeftImg: String
          _tmpLeftImg = _stmt.getText(_columnIndexOfLeftImg)
          val _tmpRightImg: String
          _tmpRightImg = _stmt.getText(_columnIndexOfRightImg)
          val _tmpBg: String
          _tmpBg = _stmt.getText(_columnIndexOfBg)
          val _tmpFromType: Int
          _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
          // The arguments are positional and must stay in the order of Horn's constructor
          // parameters.
          _result = Horn(_tmpId,_tmpIcon,_tmpName,_tmpSimplifiedAcquisitionDesc,_tmpAcquisitionDesc,_tmpValidDays,_tmpPreviewImg,_tmpActivityUrl,_tmpInUse,_tmpLeftImg,_tmpRightImg,_tmpBg,_tmpFromType)
        } else {
          _result = null
        }
        return _result
      } finally {
        // Closing in finally releases the statement whether a row is returned, null is returned,
        // or a column lookup throws.
        _stmt.close()
      }
    }

    /**
     * Uses the same mapping as executeFindById, repeated for every row until step returns false.
     * An empty table gives an empty list, and with no ORDER BY the rows come in whatever order
     * SQLite returns them.
     */
    private fun executeGetAll(_connection: SQLiteConnection): List<Horn> {
      val _sql: String = "SELECT * FROM horn"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSimplifiedAcquisitionDesc: Int = getColumnIndexOrThrow(_stmt, "desc")
        val _columnIndexOfAcquisitionDesc: Int = getColumnIndexOrThrow(_stmt, "full_desc")
        val _columnIndexOfValidDays: Int = getColumnIndexOrThrow(_stmt, "valid_days")
        val _columnIndexOfPreviewImg: Int = getColumnIndexOrThrow(_stmt, "preview_img")
        val _columnIndexOfActivityUrl: Int = getColumnIndexOrThrow(_stmt, "activity_url")
        val _columnIndexOfInUse: Int = getColumnIndexOrThrow(_stmt, "in_use")
        val _columnIndexOfLeftImg: Int = getColumnIndexOrThrow(_stmt, "left_img")
        val _columnIndexOfRightImg: Int = getColumnIndexOrThrow(_stmt, "right_img")
        val _columnIndexOfBg: Int = getColumnIndexOrThrow(_stmt, "bg")
        val _columnIndexOfFromType: Int = getColumnIndexOrThrow(_stmt, "from_type")
        val _result: MutableList<Horn> = mutableListOf<Horn>()
        while (_stmt.step()) {
          val _item: Horn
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
          val _tmpLeftImg: String
          _tmpLeftImg = _stmt.getText(_columnIndexOfLeftImg)
          val _tmpRightImg: String
          _tmpRightImg = _stmt.getText(_columnIndexOfRightImg)
          val _tmpBg: String
          _tmpBg = _stmt.getText(_columnIndexOfBg)
          val _tmpFromType: Int
          _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
          _item = Horn(_tmpId,_tmpIcon,_tmpName,_tmpSimplifiedAcquisitionDesc,_tmpAcquisitionDesc,_tmpValidDays,_tmpPreviewImg,_tmpActivityUrl,_tmpInUse,_tmpLeftImg,_tmpRightImg,_tmpBg,_tmpFromType)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Takes the DAO instance because the adapter is an instance field that the companion object
     * cannot reach on its own.
     */
    private fun executeInsertAll(
      _cls: HornDao_Impl,
      _connection: SQLiteConnection,
      hornList: List<Horn>
    ) {
      _cls.__insertAdapterOfHorn.insert(_connection, hornList)
    }

    /**
     * A single step executes the DELETE, which removes every row and produces no result rows to
     * read.
     */
    private fun executeClear(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM horn"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
