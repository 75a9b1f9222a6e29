/*
 * Supplies the schema hooks Room's open helper runs for the achievement database: creating the one
 * table plus Room's master table, dropping it on destructive migration, wiring the opened
 * connection into the database object, and checking that the table on disk matches the expected
 * layout. Each lifecycle hook forwards to the callbacks registered on the database, read through
 * that class's static accessors. Validation builds the expected TableInfo by hand and compares it
 * with the one SQLite reports.
 */
package com.netflix.games.progression.achievements.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
class AchievementOpenHelperDelegate extends RoomOpenHelper.Delegate {
  // The version is what RoomOpenHelper compares with the file's stored version; the database is
  // the instance whose state the hooks update.
  public AchievementOpenHelperDelegate(@NonNull final AchievementDatabase_Impl db, final int version) {
    super(version);
    this.database = db;
  }

  @NonNull
  final AchievementDatabase_Impl database;

  /*
      Decodes a string by XOR-ing each char with a lazily generated key table
   */
  public static char[] keyTable;
  public static String decryptString(String str) {
    if (keyTable == null) {
      keyTable = new char[32767];
      int asd = 3;
      for (int i = 0; i < 32767; i++) {
        asd = (asd + (asd ^ i) + 37) % 63;
        keyTable[i] = (char) asd;
      }
    }
    char[] key = keyTable;

    char[] result = new char[str.length()];
    char[] stringArray = str.toCharArray();

    for (int i = 0; i < str.length(); i++) {
      result[i] += (char)(stringArray[i] ^ key[i]);
    }

    return new String(result);
  }

  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // Columns and constraints here must match onValidateSchema exactly; the composite primary key
    // allows one row per profile_guid and name pair.
    db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`profile_guid`, `name`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The fixed id 42 with INSERT OR REPLACE keeps a single row, and its hash must match the first
    // hash passed to RoomOpenHelper.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623e9f6e7588ea785c174e051d3c9510')");
  }

  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
    // After the drop, registered callbacks learn that a destructive migration took place; a null
    // list is simply skipped.
    final List<? extends RoomDatabase.Callback> _callbacks = AchievementDatabase_Impl.getCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    // Called once the tables exist for a new file, so callbacks can already write to them.
    final List<? extends RoomDatabase.Callback> _callbacks = AchievementDatabase_Impl.getCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    // Connection and invalidation tracker are set before user callbacks run, so a callback that
    // queries or observes the database finds both ready.
    AchievementDatabase_Impl.setDatabase(database, db);
    AchievementDatabase_Impl.initInvalidationTracker(database, db);
    final List<? extends RoomDatabase.Callback> _callbacks = AchievementDatabase_Impl.getCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    // Removes Room's FTS sync triggers before migrations run; this schema declares no FTS table.
    DBUtil.dropFtsSyncTriggers(db);
  }

  // Nothing is rebuilt after migration because no FTS tables or views are declared.
  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> _columnsAchievementTable = new HashMap<String, TableInfo.Column>(17);
    // Arguments are name, type, not-null, primary key position, default value and origin;
    // positions 1 and 2 give the key order profile_guid then name, while 0 means not part of the
    // key.
    _columnsAchievementTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
    _columnsAchievementTable.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
    _columnsAchievementTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
    _columnsAchievementTable.put("locked_description", new TableInfo.Column("locked_description", "TEXT", false, 0, null, 1));
    _columnsAchievementTable.put("unlocked_description", new TableInfo.Column("unlocked_description", "TEXT", false, 0, null, 1));
    _columnsAchievementTable.put("locked_icon_url", new TableInfo.Column("locked_icon_url", "TEXT", false, 0, null, 1));
    _columnsAchievementTable.put("unlocked_icon_url", new TableInfo.Column("unlocked_icon_url", "TEXT", false, 0, null, 1));
    _columnsAchievementTable.put("unlock_timestamp", new TableInfo.Column("unlock_timestamp", "INTEGER", false, 0, null, 1));
    _columnsAchievementTable.put("notification_timestamp", new TableInfo.Column("notification_timestamp", "INTEGER", false, 0, null, 1));
    _columnsAchievementTable.put("remote_create_timestamp", new TableInfo.Column("remote_create_timestamp", "INTEGER", false, 0, null, 1));
    _columnsAchievementTable.put("achievement_type", new TableInfo.Column("achievement_type", "INTEGER", true, 0, null, 1));
    _columnsAchievementTable.put("stat_name", new TableInfo.Column("stat_name", "TEXT", false, 0, null, 1));
    _columnsAchievementTable.put("stat_threshold_value", new TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, null, 1));
    _columnsAchievementTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
    _columnsAchievementTable.put("unlock_retry_count", new TableInfo.Column("unlock_retry_count", "INTEGER", true, 0, null, 1));
    _columnsAchievementTable.put("notify_retry_count", new TableInfo.Column("notify_retry_count", "INTEGER", true, 0, null, 1));
    // The default is given as the string "0" so it equals what SQLite reports for DEFAULT 0 in the
    // create statement.
    _columnsAchievementTable.put("locked_sort_order", new TableInfo.Column("locked_sort_order", "INTEGER", true, 0, "0", 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAchievementTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAchievementTable = new TableInfo("achievement_table", _columnsAchievementTable, _foreignKeysAchievementTable, _indicesAchievementTable);
    // Reads the table's actual columns, foreign keys and indices from the open file.
    final TableInfo _existingAchievementTable = TableInfo.read(db, "achievement_table");
    // Any difference, such as a missing column, changed type or nullability, or a different
    // default, makes the two TableInfo objects unequal.
    if (! _infoAchievementTable.equals(_existingAchievementTable)) {
      // Both layouts go into the message so the exact mismatch is visible; RoomOpenHelper turns
      // this false result into an error when the database opens.
      return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.progression.achievements.db.AchievementEntry).\n"
              + " Expected:\n" + _infoAchievementTable + "\n"
              + " Found:\n" + _existingAchievementTable);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
