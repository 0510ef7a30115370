/*
 * Runs a Room database of nine tables. It creates, migrates and checks the schema when the file is
 * opened, and hands out nine DAOs that are built lazily. On a fresh file, createAllTables builds
 * every table at version 11. On an older file, the auto-migrations listed in createAutoMigrations
 * run first, and then onValidateSchema compares each table with the columns it expects. The same
 * nine SQL table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table that is added or renamed must change in
 * all five places. Each DAO gets this database instance and runs its work through it.
 */
package com.welvidor.ivp.core.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.ivp.core.data.dao.WelnoVoDao_Impl
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.dao.BadgeDao_Impl
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.data.dao.BlacklistDao_Impl
import com.welvidor.ivp.core.data.dao.Car1Dao
import com.welvidor.ivp.core.data.dao.Car1Dao_Impl
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.ivp.core.data.dao.FollowMsgDao_Impl
import com.welvidor.ivp.core.data.dao.HornDao
import com.welvidor.ivp.core.data.dao.HornDao_Impl
import com.welvidor.ivp.core.data.dao.IMUserDao
import com.welvidor.ivp.core.data.dao.IMUserDao_Impl
import com.welvidor.ivp.core.data.dao.MessageBorderDao
import com.welvidor.ivp.core.data.dao.MessageBorderDao_Impl
import com.welvidor.ivp.core.data.dao.DalvoTecDao
import com.welvidor.ivp.core.data.dao.DalvoTecDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete AppDatabase. Each abstract DAO getter is served from a lazy field, and the overrides
 * below are what Room calls while opening, migrating, validating, observing and clearing the
 * database.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first call to badgeDao(), not when the database is constructed, so a DAO that is
   * never asked for is never created. Kotlin's default lazy mode synchronizes this first build, so
   * callers racing on it all receive the same instance.
   */
  private val _badgeDao: Lazy<BadgeDao> = lazy {
    BadgeDao_Impl(this)
  }

  /**
   * Like every DAO field here, the implementation receives this database, through which it runs
   * its queries.
   */
  private val _car1Dao: Lazy<Car1Dao> = lazy {
    Car1Dao_Impl(this)
  }

  private val _messageBorderDao: Lazy<MessageBorderDao> = lazy {
    MessageBorderDao_Impl(this)
  }

  private val _followMsgDao: Lazy<FollowMsgDao> = lazy {
    FollowMsgDao_Impl(this)
  }

  private val _blacklistDao: Lazy<BlacklistDao> = lazy {
    BlacklistDao_Impl(this)
  }

  private val _welnoVoDao: Lazy<WelnoVoDao> = lazy {
    WelnoVoDao_Impl(this)
  }

  private val _hornDao: Lazy<HornDao> = lazy {
    HornDao_Impl(this)
  }

  private val _dalvoTecDao: Lazy<DalvoTecDao> = lazy {
    DalvoTecDao_Impl(this)
  }

  private val _iMUserDao: Lazy<IMUserDao> = lazy {
    IMUserDao_Impl(this)
  }

  /**
   * Builds the delegate Room consults whenever the file is opened. From the version stored in the
   * file, Room decides whether to create all tables, or to run migrations and then validate.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // 11 is the schema version this code expects, and it equals the end version of the last
    // auto-migration in createAutoMigrations. The first hash is the one createAllTables writes
    // into room_master_table. Room compares the stored hash with these values on open to detect a
    // schema that does not belong to this code.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(11,
        "e5c1900017d1931975a32438ece7a216", "b35c0e073f08f02da17a15356682af8c") {
      // Called when the file has no schema yet, and after dropAllTables during a destructive
      // reset. It builds the version 11 layout in one pass instead of replaying migrations. IF NOT
      // EXISTS keeps a table that already exists from aborting the whole create.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The DEFAULT clauses here ('' for from, 0 for fromType) must match the default text
        // listed for the same columns in onValidateSchema. Otherwise a freshly created table and a
        // migrated one would be judged differently.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Badge` (`badgeId` INTEGER NOT NULL, `badge_name` TEXT NOT NULL, `description` TEXT NOT NULL, `expiry_days` TEXT NOT NULL, `icon` TEXT NOT NULL, `tips` TEXT NOT NULL, `from` TEXT NOT NULL DEFAULT '', `fromType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`badgeId`))")
        // canGain is the only column in this schema whose default is 1. Every other defaulted
        // integer column defaults to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Car1` (`id` INTEGER NOT NULL, `car_file_path` TEXT NOT NULL, `car_name` TEXT NOT NULL, `car_sender_currency` INTEGER NOT NULL, `car_sn` INTEGER NOT NULL, `car_type` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `days` INTEGER NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `is_lock` INTEGER NOT NULL, `is_use` INTEGER NOT NULL, `platform` INTEGER NOT NULL, `tips` TEXT NOT NULL, `type_level` INTEGER NOT NULL, `canGain` INTEGER NOT NULL DEFAULT 1, `limitVip` INTEGER NOT NULL DEFAULT 0, `from` TEXT NOT NULL DEFAULT '', `fromType` INTEGER NOT NULL DEFAULT 0, `showType` INTEGER NOT NULL DEFAULT 0, `expiryDays` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // The primary key of border is chat_id, not a column named id. Its expiry_days is INTEGER
        // here, while Badge declares a column of the same name as TEXT, and each table is
        // validated against its own type.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `border` (`activity_url` TEXT NOT NULL, `add_time` TEXT NOT NULL, `bottom_vip_limit` INTEGER NOT NULL, `chat_id` INTEGER NOT NULL, `chat_name` TEXT NOT NULL, `chat_status` INTEGER NOT NULL, `resource_path` TEXT NOT NULL, `edit_time` TEXT NOT NULL, `expiry_days` INTEGER NOT NULL, `from_desc` TEXT NOT NULL, `preview_img` TEXT NOT NULL, `relate_activity` INTEGER NOT NULL, `icon` TEXT NOT NULL, `from` TEXT NOT NULL DEFAULT '', `fromType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`chat_id`))")
        // follow_msg is the only table using AUTOINCREMENT, so SQLite does not hand out an id
        // again after its row is deleted. avatarFrameId is the only column in the whole schema
        // that allows NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `follow_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `vip` INTEGER NOT NULL, `richLevel` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `hasGreet` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `selfUserId` INTEGER NOT NULL, `avatarFrameId` INTEGER)")
        // Keyed by userId, so the table holds at most one row per user.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BlockUser` (`userId` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `avatarId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`))")
        // WelnoVo and Horn below start with the same nine columns, from id through in_use.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WelnoVo` (`id` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `full_desc` TEXT NOT NULL, `valid_days` INTEGER NOT NULL, `preview_img` TEXT NOT NULL, `activity_url` TEXT NOT NULL, `in_use` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `assets_url` TEXT NOT NULL, `from_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Horn` (`id` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `full_desc` TEXT NOT NULL, `valid_days` INTEGER NOT NULL, `preview_img` TEXT NOT NULL, `activity_url` TEXT NOT NULL, `in_use` INTEGER NOT NULL, `left_img` TEXT NOT NULL, `right_img` TEXT NOT NULL, `bg` TEXT NOT NULL, `from_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // This SQL table is room_bg, while onValidateSchema reports it under the entity
        // LocalDalvoTec. Raw queries must use the table name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_bg` (`id` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `simple_desc` TEXT NOT NULL, `preview_img_url` TEXT NOT NULL, `acquisition_type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `tag_type` INTEGER NOT NULL, `mp4_url` TEXT NOT NULL, `from_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RIMUser` (`userId` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `level` INTEGER NOT NULL, `richLevel` INTEGER NOT NULL, `authentication` INTEGER NOT NULL, `goodnum` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `avatarFrameId` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        // room_master_table holds Room's identity hash, not app data. dropAllTables,
        // clearAllTables and the invalidation tracker all leave it out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row. Running this again overwrites the
        // stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e5c1900017d1931975a32438ece7a216')")
      }

      // Drops only the nine app tables. room_master_table stays, and createAllTables rewrites its
      // hash afterwards. No table declares a foreign key, so the order of the drops does not
      // matter.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Badge`")
        connection.execSQL("DROP TABLE IF EXISTS `Car1`")
        connection.execSQL("DROP TABLE IF EXISTS `border`")
        connection.execSQL("DROP TABLE IF EXISTS `follow_msg`")
        connection.execSQL("DROP TABLE IF EXISTS `BlockUser`")
        connection.execSQL("DROP TABLE IF EXISTS `WelnoVo`")
        connection.execSQL("DROP TABLE IF EXISTS `Horn`")
        connection.execSQL("DROP TABLE IF EXISTS `room_bg`")
        connection.execSQL("DROP TABLE IF EXISTS `RIMUser`")
      }

      // No rows are seeded after creation, so every table starts out empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, after any creation or migration has finished.
      public override fun onOpen(connection: SQLiteConnection) {
        // Connects the invalidation tracker to this connection, so that observers registered with
        // the tracker are told when the nine tracked tables change.
        internalInitInvalidationTracker(connection)
      }

      // Room calls this before the first migration step, which here means before any of the
      // auto-migrations listed in createAutoMigrations.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes leftover "room_fts_content_sync_" triggers before migrating
        dropFtsSyncTriggers(connection)
      }

      // No cleanup runs after the migrations. The migrated result is then checked by
      // onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the nine tables in a fixed order (Badge, Car1, border, follow_msg, BlockUser,
      // WelnoVo, Horn, room_bg, RIMUser) and returns at the first mismatch, so the failure message
      // names only that table even when later tables differ too. For each table it builds the
      // expected TableInfo and compares it with TableInfo.read of the live file. A false result
      // makes Room refuse the open and show the message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // LinkedHashMap keeps the columns in declaration order for the printed Expected text. Map
        // equality ignores order, so columns are matched by name.
        val _columnsBadge: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments are: name, SQL type, NOT NULL flag, position in the primary key (1 for the
        // single key column, 0 for the rest) and the default as SQL text, or null for no default.
        _columnsBadge.put("badgeId", TableInfo.Column("badgeId", "INTEGER", true, 1, null, 1))
        _columnsBadge.put("badge_name", TableInfo.Column("badge_name", "TEXT", true, 0, null, 1))
        _columnsBadge.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsBadge.put("expiry_days", TableInfo.Column("expiry_days", "TEXT", true, 0, null, 1))
        _columnsBadge.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        _columnsBadge.put("tips", TableInfo.Column("tips", "TEXT", true, 0, null, 1))
        // The expected default is the SQL literal exactly as it appears in the CREATE statement,
        // quotes included, so it must change together with the DEFAULT clause in createAllTables.
        _columnsBadge.put("from", TableInfo.Column("from", "TEXT", true, 0, "''", 1))
        _columnsBadge.put("fromType", TableInfo.Column("fromType", "INTEGER", true, 0, "0", 1))
        // Both sets stay empty, so the expected table has no foreign keys and no indices.
        val _foreignKeysBadge: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesBadge: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoBadge: TableInfo = TableInfo("Badge", _columnsBadge, _foreignKeysBadge, _indicesBadge)
        // Reads the actual columns, foreign keys and indices of the table from the open
        // connection.
        val _existingBadge: TableInfo = TableInfo.read(connection, "Badge")
        if (!_infoBadge.equals(_existingBadge)) {
          // trimMargin drops everything up to each leading bar. The message therefore reads
          // "Badge(com.welvidor.ivp.core.data.Badge).", then a newline, " Expected:", a newline,
          // the expected TableInfo, a newline, " Found:", a newline, and then the TableInfo that
          // was found.
          return RoomOpenDelegate.ValidationResult(false, """
              |Badge(com.welvidor.ivp.core.data.Badge).
              | Expected:
              |""".trimMargin() + _infoBadge + """
              |
              | Found:
              |""".trimMargin() + _existingBadge)
        }
        // Car1 expects 21 columns. Six of them (canGain, limitVip, from, fromType, showType,
        // expiryDays) carry defaults that must match the DEFAULT clauses in createAllTables.
        val _columnsCar1: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCar1.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsCar1.put("car_file_path", TableInfo.Column("car_file_path", "TEXT", true, 0, null, 1))
        _columnsCar1.put("car_name", TableInfo.Column("car_name", "TEXT", true, 0, null, 1))
        _columnsCar1.put("car_sender_currency", TableInfo.Column("car_sender_currency", "INTEGER", true, 0,
            null, 1))
        _columnsCar1.put("car_sn", TableInfo.Column("car_sn", "INTEGER", true, 0, null, 1))
        _columnsCar1.put("car_type", TableInfo.Column("car_type", "INTEGER", true, 0, null, 1))
        _columnsCar1.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1))
        _columnsCar1.put("days", TableInfo.Column("days", "INTEGER", true, 0, null, 1))
        _columnsCar1.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsCar1.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        _columnsCar1.put("is_lock", TableInfo.Column("is_lock", "INTEGER", true, 0, null, 1))
        _columnsCar1.put("is_use", TableInfo.Column("is_use", "INTEGER", true, 0, null, 1))
        _columnsCar1.put("platform", TableInfo.Column("platform", "INTEGER", true, 0, null, 1))
        _columnsCar1.put("tips", TableInfo.Column("tips", "TEXT", true, 0, null, 1))
        _columnsCar1.put("type_level", TableInfo.Column("type_level", "INTEGER", true, 0, null, 1))
        // The expected default "1" matches DEFAULT 1 in createAllTables. A migration that added
        // canGain with any other default would fail this check.
        _columnsCar1.put("canGain", TableInfo.Column("canGain", "INTEGER", true, 0, "1", 1))
        _columnsCar1.put("limitVip", TableInfo.Column("limitVip", "INTEGER", true, 0, "0", 1))
        _columnsCar1.put("from", TableInfo.Column("from", "TEXT", true, 0, "''", 1))
        _columnsCar1.put("fromType", TableInfo.Column("fromType", "INTEGER", true, 0, "0", 1))
        _columnsCar1.put("showType", TableInfo.Column("showType", "INTEGER", true, 0, "0", 1))
        _columnsCar1.put("expiryDays", TableInfo.Column("expiryDays", "INTEGER", true, 0, "0", 1))
        val _foreignKeysCar1: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesCar1: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoCar1: TableInfo = TableInfo("Car1", _columnsCar1, _foreignKeysCar1, _indicesCar1)
        val _existingCar1: TableInfo = TableInfo.read(connection, "Car1")
        if (!_infoCar1.equals(_existingCar1)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Car1(com.welvidor.ivp.core.data.Car1).
              | Expected:
              |""".trimMargin() + _infoCar1 + """
              |
              | Found:
              |""".trimMargin() + _existingCar1)
        }
        // The table is named border, but the entity it is reported under is MessageBorder.
        val _columnsBorder: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBorder.put("activity_url", TableInfo.Column("activity_url", "TEXT", true, 0, null, 1))
        _columnsBorder.put("add_time", TableInfo.Column("add_time", "TEXT", true, 0, null, 1))
        _columnsBorder.put("bottom_vip_limit", TableInfo.Column("bottom_vip_limit", "INTEGER", true, 0, null,
            1))
        // chat_id is the key even though it is not the first column. The primary-key position
        // argument decides the key, not the column order.
        _columnsBorder.put("chat_id", TableInfo.Column("chat_id", "INTEGER", true, 1, null, 1))
        _columnsBorder.put("chat_name", TableInfo.Column("chat_name", "TEXT", true, 0, null, 1))
        _columnsBorder.put("chat_status", TableInfo.Column("chat_status", "INTEGER", true, 0, null, 1))
        _columnsBorder.put("resource_path", TableInfo.Column("resource_path", "TEXT", true, 0, null, 1))
        _columnsBorder.put("edit_time", TableInfo.Column("edit_time", "TEXT", true, 0, null, 1))
        _columnsBorder.put("expiry_days", TableInfo.Column("expiry_days", "INTEGER", true, 0, null, 1))
        _columnsBorder.put("from_desc", TableInfo.Column("from_desc", "TEXT", true, 0, null, 1))
        _columnsBorder.put("preview_img", TableInfo.Column("preview_img", "TEXT", true, 0, null, 1))
        _columnsBorder.put("relate_activity", TableInfo.Column("relate_activity", "INTEGER", true, 0, null, 1))
        _columnsBorder.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        _columnsBorder.put("from", TableInfo.Column("from", "TEXT", true, 0, "''", 1))
        _columnsBorder.put("fromType", TableInfo.Column("fromType", "INTEGER", true, 0, "0", 1))
        val _foreignKeysBorder: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesBorder: MutableSet<TableInfo.Index> = LinkedHashSet()
        // TableInfo takes the SQL table name, so this must stay "border", not the class name.
        val _infoBorder: TableInfo = TableInfo("border", _columnsBorder, _foreignKeysBorder, _indicesBorder)
        val _existingBorder: TableInfo = TableInfo.read(connection, "border")
        if (!_infoBorder.equals(_existingBorder)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |border(com.welvidor.ivp.core.data.MessageBorder).
              | Expected:
              |""".trimMargin() + _infoBorder + """
              |
              | Found:
              |""".trimMargin() + _existingBorder)
        }
        val _columnsFollowMsg: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFollowMsg.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsFollowMsg.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
        _columnsFollowMsg.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null, 1))
        _columnsFollowMsg.put("avatar", TableInfo.Column("avatar", "TEXT", true, 0, null, 1))
        _columnsFollowMsg.put("vip", TableInfo.Column("vip", "INTEGER", true, 0, null, 1))
        _columnsFollowMsg.put("richLevel", TableInfo.Column("richLevel", "INTEGER", true, 0, null, 1))
        _columnsFollowMsg.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsFollowMsg.put("hasGreet", TableInfo.Column("hasGreet", "INTEGER", true, 0, null, 1))
        _columnsFollowMsg.put("hasRead", TableInfo.Column("hasRead", "INTEGER", true, 0, null, 1))
        _columnsFollowMsg.put("selfUserId", TableInfo.Column("selfUserId", "INTEGER", true, 0, null, 1))
        // notNull is false here to match the column declared without NOT NULL. A migration that
        // made the column NOT NULL would fail this check.
        _columnsFollowMsg.put("avatarFrameId", TableInfo.Column("avatarFrameId", "INTEGER", false, 0, null,
            1))
        val _foreignKeysFollowMsg: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesFollowMsg: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoFollowMsg: TableInfo = TableInfo("follow_msg", _columnsFollowMsg, _foreignKeysFollowMsg,
            _indicesFollowMsg)
        val _existingFollowMsg: TableInfo = TableInfo.read(connection, "follow_msg")
        if (!_infoFollowMsg.equals(_existingFollowMsg)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |follow_msg(com.welvidor.ivp.core.data.FollowMsg).
              | Expected:
              |""".trimMargin() + _infoFollowMsg + """
              |
              | Found:
              |""".trimMargin() + _existingFollowMsg)
        }
        // BlockUser expects four columns. Only avatarId has a default, and it is 0.
        val _columnsBlockUser: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBlockUser.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null, 1))
        _columnsBlockUser.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null, 1))
        _columnsBlockUser.put("avatar", TableInfo.Column("avatar", "TEXT", true, 0, null, 1))
        _columnsBlockUser.put("avatarId", TableInfo.Column("avatarId", "INTEGER", true, 0, "0", 1))
        val _foreignKeysBlockUser: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesBlockUser: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoBlockUser: TableInfo = TableInfo("BlockUser", _columnsBlockUser, _foreignKeysBlockUser,
            _indicesBlockUser)
        val _existingBlockUser: TableInfo = TableInfo.read(connection, "BlockUser")
        if (!_infoBlockUser.equals(_existingBlockUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |BlockUser(com.welvidor.ivp.core.data.BlockUser).
              | Expected:
              |""".trimMargin() + _infoBlockUser + """
              |
              | Found:
              |""".trimMargin() + _existingBlockUser)
        }
        // WelnoVo, Horn and room_bg spell the column from_type, while Badge, Car1 and border spell
        // it fromType. Each table is checked against its own spelling.
        val _columnsWelnoVo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsWelnoVo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsWelnoVo.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        _columnsWelnoVo.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsWelnoVo.put("desc", TableInfo.Column("desc", "TEXT", true, 0, null, 1))
        _columnsWelnoVo.put("full_desc", TableInfo.Column("full_desc", "TEXT", true, 0, null, 1))
        _columnsWelnoVo.put("valid_days", TableInfo.Column("valid_days", "INTEGER", true, 0, null, 1))
        _columnsWelnoVo.put("preview_img", TableInfo.Column("preview_img", "TEXT", true, 0, null, 1))
        _columnsWelnoVo.put("activity_url", TableInfo.Column("activity_url", "TEXT", true, 0, null,
            1))
        _columnsWelnoVo.put("in_use", TableInfo.Column("in_use", "INTEGER", true, 0, null, 1))
        _columnsWelnoVo.put("display_type", TableInfo.Column("display_type", "INTEGER", true, 0, null,
            1))
        _columnsWelnoVo.put("assets_url", TableInfo.Column("assets_url", "TEXT", true, 0, null, 1))
        _columnsWelnoVo.put("from_type", TableInfo.Column("from_type", "INTEGER", true, 0, "0", 1))
        val _foreignKeysWelnoVo: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesWelnoVo: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoWelnoVo: TableInfo = TableInfo("WelnoVo", _columnsWelnoVo,
            _foreignKeysWelnoVo, _indicesWelnoVo)
        val _existingWelnoVo: TableInfo = TableInfo.read(connection, "WelnoVo")
        if (!_infoWelnoVo.equals(_existingWelnoVo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |WelnoVo(com.welvidor.ivp.core.data.WelnoVo).
              | Expected:
              |""".trimMargin() + _infoWelnoVo + """
              |
              | Found:
              |""".trimMargin() + _existingWelnoVo)
        }
        // Horn repeats the first nine columns of WelnoVo, then has left_img, right_img and bg
        // instead of display_type and assets_url.
        val _columnsHorn: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsHorn.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsHorn.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        _columnsHorn.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsHorn.put("desc", TableInfo.Column("desc", "TEXT", true, 0, null, 1))
        _columnsHorn.put("full_desc", TableInfo.Column("full_desc", "TEXT", true, 0, null, 1))
        _columnsHorn.put("valid_days", TableInfo.Column("valid_days", "INTEGER", true, 0, null, 1))
        _columnsHorn.put("preview_img", TableInfo.Column("preview_img", "TEXT", true, 0, null, 1))
        _columnsHorn.put("activity_url", TableInfo.Column("activity_url", "TEXT", true, 0, null, 1))
        _columnsHorn.put("in_use", TableInfo.Column("in_use", "INTEGER", true, 0, null, 1))
        _columnsHorn.put("left_img", TableInfo.Column("left_img", "TEXT", true, 0, null, 1))
        _columnsHorn.put("right_img", TableInfo.Column("right_img", "TEXT", true, 0, null, 1))
        _columnsHorn.put("bg", TableInfo.Column("bg", "TEXT", true, 0, null, 1))
        _columnsHorn.put("from_type", TableInfo.Column("from_type", "INTEGER", true, 0, "0", 1))
        val _foreignKeysHorn: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesHorn: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoHorn: TableInfo = TableInfo("Horn", _columnsHorn, _foreignKeysHorn, _indicesHorn)
        val _existingHorn: TableInfo = TableInfo.read(connection, "Horn")
        if (!_infoHorn.equals(_existingHorn)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Horn(com.welvidor.ivp.core.data.Horn).
              | Expected:
              |""".trimMargin() + _infoHorn + """
              |
              | Found:
              |""".trimMargin() + _existingHorn)
        }
        // The variables are named DalvoTec, but the table read and compared below is room_bg.
        val _columnsDalvoTec: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDalvoTec.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsDalvoTec.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        _columnsDalvoTec.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsDalvoTec.put("desc", TableInfo.Column("desc", "TEXT", true, 0, null, 1))
        _columnsDalvoTec.put("simple_desc", TableInfo.Column("simple_desc", "TEXT", true, 0, null, 1))
        _columnsDalvoTec.put("preview_img_url", TableInfo.Column("preview_img_url", "TEXT", true, 0, null, 1))
        _columnsDalvoTec.put("acquisition_type", TableInfo.Column("acquisition_type", "INTEGER", true, 0, null,
            1))
        _columnsDalvoTec.put("display_type", TableInfo.Column("display_type", "INTEGER", true, 0, null, 1))
        _columnsDalvoTec.put("tag_type", TableInfo.Column("tag_type", "INTEGER", true, 0, null, 1))
        _columnsDalvoTec.put("mp4_url", TableInfo.Column("mp4_url", "TEXT", true, 0, null, 1))
        _columnsDalvoTec.put("from_type", TableInfo.Column("from_type", "INTEGER", true, 0, "0", 1))
        val _foreignKeysDalvoTec: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesDalvoTec: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoDalvoTec: TableInfo = TableInfo("room_bg", _columnsDalvoTec, _foreignKeysDalvoTec,
            _indicesDalvoTec)
        // Reads room_bg, the SQL name. The entity name appears only in the failure message.
        val _existingDalvoTec: TableInfo = TableInfo.read(connection, "room_bg")
        if (!_infoDalvoTec.equals(_existingDalvoTec)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |room_bg(com.welvidor.ivp.core.data.LocalDalvoTec).
              | Expected:
              |""".trimMargin() + _infoDalvoTec + """
              |
              | Found:
              |""".trimMargin() + _existingDalvoTec)
        }
        // Unlike follow_msg, RIMUser expects avatarFrameId to be NOT NULL. The two tables are
        // checked on their own, so changing one does not affect the other.
        val _columnsRIMUser: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRIMUser.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null, 1))
        _columnsRIMUser.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null, 1))
        _columnsRIMUser.put("avatar", TableInfo.Column("avatar", "TEXT", true, 0, null, 1))
        _columnsRIMUser.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsRIMUser.put("richLevel", TableInfo.Column("richLevel", "INTEGER", true, 0, null, 1))
        _columnsRIMUser.put("authentication", TableInfo.Column("authentication", "INTEGER", true, 0, null,
            1))
        _columnsRIMUser.put("goodnum", TableInfo.Column("goodnum", "INTEGER", true, 0, null, 1))
        _columnsRIMUser.put("vip", TableInfo.Column("vip", "INTEGER", true, 0, null, 1))
        _columnsRIMUser.put("avatarFrameId", TableInfo.Column("avatarFrameId", "INTEGER", true, 0, null, 1))
        val _foreignKeysRIMUser: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesRIMUser: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoRIMUser: TableInfo = TableInfo("RIMUser", _columnsRIMUser, _foreignKeysRIMUser,
            _indicesRIMUser)
        val _existingRIMUser: TableInfo = TableInfo.read(connection, "RIMUser")
        if (!_infoRIMUser.equals(_existingRIMUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RIMUser(com.welvidor.ivp.core.data.RIMUser).
              | Expected:
              |""".trimMargin() + _infoRIMUser + """
              |
              | Found:
              |""".trimMargin() + _existingRIMUser)
        }
        // Reached only after all nine comparisons have matched. No message is attached when the
        // check succeeds.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Both maps stay empty because this schema has no FTS shadow tables and no views. The nine names
   * passed are the tables whose changes the tracker reports, so a table left off this list would
   * never notify its observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Badge", "Car1", "border",
        "follow_msg", "BlockUser", "WelnoVo", "Horn", "room_bg", "RIMUser")
  }

  /**
   * Deletes every row from the nine tables but keeps their schema and room_master_table. false
   * tells performClear that the tables declare no foreign keys, which matches the empty
   * foreign-key sets in onValidateSchema.
   */
  public override fun clearAllTables() {
    super.performClear(false, "Badge", "Car1", "border", "follow_msg", "BlockUser",
        "WelnoVo", "Horn", "room_bg", "RIMUser")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room uses
   * this map to pair converters supplied to the builder with the DAOs that need them.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Every entry calls the companion getRequiredConverters of the matching implementation, so the
    // list for each DAO is decided by that implementation.
    _typeConvertersMap.put(BadgeDao::class, BadgeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(Car1Dao::class, Car1Dao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageBorderDao::class, MessageBorderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FollowMsgDao::class, FollowMsgDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BlacklistDao::class, BlacklistDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WelnoVoDao::class, WelnoVoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HornDao::class, HornDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DalvoTecDao::class, DalvoTecDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IMUserDao::class, IMUserDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, since none of the auto-migrations below is built with a spec, so the builder needs no
   * AutoMigrationSpec instances.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns one step for each version pair from 1→2 to 10→11. Room chains the steps by start and
   * end version, so a file at version 8 runs 8→9, 9→10 and 10→11 in that order before
   * onValidateSchema checks the result.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    _autoMigrations.add(AppDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_6_7_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_7_8_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_8_9_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_9_10_Impl())
    // This last step ends at 11, the version passed to RoomOpenDelegate. Going to version 12 means
    // raising that number, adding a step here and updating the schema code above.
    _autoMigrations.add(AppDatabase_AutoMigration_10_11_Impl())
    // The list order matches the version order, from 1→2 up to 10→11.
    return _autoMigrations
  }

  /**
   * Every call returns the same DAO instance, built the first time it is asked for.
   */
  public override fun badgeDao(): BadgeDao = _badgeDao.value

  public override fun car1Dao(): Car1Dao = _car1Dao.value

  /**
   * The getter is named borderDao and the field _messageBorderDao, but both give the
   * MessageBorderDao.
   */
  public override fun borderDao(): MessageBorderDao = _messageBorderDao.value

  public override fun followMsgDao(): FollowMsgDao = _followMsgDao.value

  public override fun blacklistDao(): BlacklistDao = _blacklistDao.value

  public override fun welnoVoDao(): WelnoVoDao = _welnoVoDao.value

  public override fun hornDao(): HornDao = _hornDao.value

  /**
   * Returns the DAO whose data is held in the room_bg table.
   */
  public override fun dalvoTecDao(): DalvoTecDao = _dalvoTecDao.value

  /**
   * The lazy field behind imUserDao is spelled _iMUserDao.
   */
  public override fun imUserDao(): IMUserDao = _iMUserDao.value
}
