/*
 * Builds, migrates and checks the SQLite schema Room manages for one table of social player rows,
 * and passes each lifecycle step on to the callbacks registered on the database instance. Room's
 * open helper decides the order: a new file gets createAllTables then onCreate, an existing older
 * one gets onPreMigrate, its migrations, then onPostMigrate. onValidateSchema compares the table
 * on disk with the expected layout. onOpen binds the live connection before callbacks run.
 */
package com.netflix.games.social.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

class SocialDatabaseOpenCallback extends RoomOpenHelper.Delegate {
  /**
   * The concrete database whose static helpers supply the callback lists and receive the open
   * connection.
   */
  final SocialDatabase_Impl database;

  /**
   * The version goes to the base delegate, and Room compares it with the version stored in the
   * file to choose between creating and migrating.
   */
  public SocialDatabaseOpenCallback(final SocialDatabase_Impl database, final int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
    // The composite primary key identifies a row by the profile_guid and ucid pair, so one
    // profile_guid may appear once per ucid. IF NOT EXISTS lets this run against a file that
    // already has the table.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_guid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_guid`, `ucid`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps one row in the master table holding the schema's identity hash,
    // which Room checks on later opens to catch a schema that changed without a version change.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efc7ca41cc6948e7f656ae8f2fff16b2')");
  }

  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
    _db.execSQL("DROP TABLE IF EXISTS `social_player_table`");
    // Callbacks are told only after the table is gone. A null list means none are registered, and
    // the loop is skipped.
    final List<? extends RoomDatabase.Callback> callbacks = SocialDatabase_Impl.callbacksForDrop(this.database);
    if(callbacks != null) {
      for(RoomDatabase.Callback callback : callbacks) {
        callback.onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
    // Runs after createAllTables, so callbacks see the finished table.
    final List<? extends RoomDatabase.Callback> callbacks = SocialDatabase_Impl.callbacksForCreate(this.database);
    if(callbacks != null) {
      for(RoomDatabase.Callback callback : callbacks) {
        callback.onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
    // The connection is bound and the invalidation tracker set up before any callback runs. A
    // callback that queries through the instance therefore already has a working connection and
    // change tracking.
    SocialDatabase_Impl.setDatabase(this.database, _db);
    SocialDatabase_Impl.initInvalidationTracker(database, _db);
    final List<? extends RoomDatabase.Callback> callbacks = SocialDatabase_Impl.callbacksForOpen(this.database);
    if(callbacks != null) {
      for(RoomDatabase.Callback callback : callbacks) {
        callback.onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
    // Removes Room's FTS content-sync triggers before migrations alter the schema.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
  }

  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(
      @NonNull final SupportSQLiteDatabase _db) {
    final HashMap<String, TableInfo.Column> _columnsSocialPlayerTable = new HashMap<String, TableInfo.Column>(11);
    // Column arguments are name, affinity, NOT NULL flag, primary-key position, default and
    // origin. Positions 1 and 2 mirror PRIMARY KEY(profile_guid, ucid), and 0 marks a non-key
    // column.
    _columnsSocialPlayerTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
    _columnsSocialPlayerTable.put("ucid", new TableInfo.Column("ucid", "TEXT", true, 2, null, 1));
    _columnsSocialPlayerTable.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, 1));
    _columnsSocialPlayerTable.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
    _columnsSocialPlayerTable.put("relationship", new TableInfo.Column("relationship", "INTEGER", true, 0, null, 1));
    _columnsSocialPlayerTable.put("notification_state", new TableInfo.Column("notification_state", "INTEGER", true, 0, null, 1));
    _columnsSocialPlayerTable.put("presence", new TableInfo.Column("presence", "TEXT", true, 0, null, 1));
    _columnsSocialPlayerTable.put("presence_latest_timestamp", new TableInfo.Column("presence_latest_timestamp", "INTEGER", false, 0, null, 1));
    _columnsSocialPlayerTable.put("presence_app_title", new TableInfo.Column("presence_app_title", "TEXT", false, 0, null, 1));
    _columnsSocialPlayerTable.put("presence_app_id", new TableInfo.Column("presence_app_id", "INTEGER", false, 0, null, 1));
    _columnsSocialPlayerTable.put("social_evidences", new TableInfo.Column("social_evidences", "TEXT", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSocialPlayerTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSocialPlayerTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSocialPlayerTable = new TableInfo("social_player_table", _columnsSocialPlayerTable, _foreignKeysSocialPlayerTable, _indicesSocialPlayerTable);
    // Reads the real layout from the open file. equals compares columns, foreign keys and indices,
    // so a file whose social_evidences column allowed NULL would fail here.
    final TableInfo _existingSocialPlayerTable = TableInfo.read(_db, "social_player_table");
    if(!_infoSocialPlayerTable.equals(_existingSocialPlayerTable)) {
      // The message carries both layouts so they can be compared field by field. A false result
      // makes Room refuse to open the database.
      return new RoomOpenHelper.ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n"
              + " Expected:\n" + _infoSocialPlayerTable + "\n"
              + " Found:\n" + _existingSocialPlayerTable);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
