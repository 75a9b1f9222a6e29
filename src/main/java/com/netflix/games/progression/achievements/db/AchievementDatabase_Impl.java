/*
 * Provides Room's concrete achievement database: it builds the SQLite open helper around a
 * delegate that creates, checks and opens the schema, registers achievement_table with the
 * invalidation tracker, wipes that table on request and hands out one lazily created DAO. The
 * static accessors let the delegate, a separate class, reach the protected RoomDatabase state
 * while the database opens. The delegate is given schema version 2, and one auto-migration object
 * is supplied to Room.
 */
package com.netflix.games.progression.achievements.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.achievements.db.AchievementDao;
import app.achievements.db.AchievementDaoImpl;
import app.achievements.db.AchievementMigration1To2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class AchievementDatabase_Impl extends AchievementDatabase {
  // Volatile so the unlocked fast-path read in getAchievementDao sees a fully built instance
  // published by another thread.
  public volatile AchievementDaoImpl _achievementDao;

  // Accessors so the open helper delegate can reach the protected RoomDatabase state
  public static List getCallbacks(AchievementDatabase_Impl database) {
    // May return null; every caller in the delegate checks for null before looping.
    return database.mCallbacks;
  }

  public static void setDatabase(AchievementDatabase_Impl database, SupportSQLiteDatabase db) {
    // The delegate calls this in onOpen, before initInvalidationTracker, so the database holds the
    // live connection first.
    database.mDatabase = db;
  }

  public static void initInvalidationTracker(AchievementDatabase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The first hash must equal the identity_hash the delegate writes into room_master_table,
    // otherwise Room treats the file's schema as not matching version 2.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AchievementOpenHelperDelegate(this, 2), "623e9f6e7588ea785c174e051d3c9510", "ac85299d28aad988f08749e1c2654a53");
    final SupportSQLiteOpenHelper.Configuration _helperBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the actual SQLite implementation that is built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_helperBuilder);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only achievement_table is watched, so observers are told
    // about writes to that one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievement_table");
  }

  @Override
  public final void clearAllTables() {
    // Room throws here when called on the main thread unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so a failure rolls back and leaves the rows in
      // place.
      _db.execSQL("DELETE FROM `achievement_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction ends to reclaim file space; VACUUM is skipped while
      // an outer transaction is still open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(AchievementDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List getAutoMigrations(
      @NonNull final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    // A database file at an older version is upgraded by this object.
    _autoMigrations.add(new AchievementMigration1To2());
    return _autoMigrations;
  }

  @Override
  public final AchievementDao getAchievementDao() {
    // Double-checked locking: the first check avoids the lock once the DAO exists, the second
    // inside the lock stops two threads from each creating one.
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        if(_achievementDao == null) {
          _achievementDao = new AchievementDaoImpl(this);
        }
        return _achievementDao;
      }
    }
  }
}
