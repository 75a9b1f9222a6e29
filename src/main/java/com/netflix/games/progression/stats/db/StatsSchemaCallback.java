/*
 * Room open-helper delegate for the stats database: it creates, drops and validates stats_table
 * and forwards lifecycle events to the callbacks registered on the StatsDatabase_Impl it was built
 * with. Room calls createAllTables and onCreate for a new file, dropAllTables on destructive
 * migration, the migrate hooks around migrations, onValidateSchema to compare the real table with
 * the expected one, and onOpen once the file is ready.
 */
package com.netflix.games.progression.stats.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

class StatsSchemaCallback extends RoomOpenHelper.Delegate {
    final StatsDatabase_Impl database;

    public StatsSchemaCallback(StatsDatabase_Impl statsDatabase_Impl, int version) {
        // version is the schema version handed to Room, 1 as passed by
        // StatsDatabase_Impl.createOpenHelper.
        super(version);
        this.database = statsDatabase_Impl;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // unique_key is the only primary key, so a row is identified by that text alone, and every
        // column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stats_table` (`unique_key` TEXT NOT NULL, `profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `first_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which must equal the one given to RoomOpenHelper in
        // StatsDatabase_Impl or the file is taken to have another schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bf17d3603585a1a7129a49bcbb56a1e')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `stats_table`");
        // The table is dropped before the callbacks hear of it, so onDestructiveMigration sees the
        // schema already emptied.
        List list = StatsDatabase_Impl.callbacksForDrop(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        List list = StatsDatabase_Impl.callbacksForCreate(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The handle must be installed and the invalidation tracker started before user onOpen
        // callbacks run, so any query they issue finds both ready.
        StatsDatabase_Impl.setDatabase(this.database, db);
        StatsDatabase_Impl.initInvalidationTracker(this.database, db);
        List list = StatsDatabase_Impl.callbacksForOpen(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(7);
        // Column arguments are name, type, not-null, primary key position, default value and
        // creation source; only unique_key has position 1, the others 0, meaning not part of the
        // key.
        hashMap.put("unique_key", new TableInfo.Column("unique_key", "TEXT", true, 1, null, 1));
        hashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 0, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        hashMap.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, 1));
        hashMap.put("first_sync_timestamp", new TableInfo.Column("first_sync_timestamp", "INTEGER", true, 0, null, 1));
        // No foreign keys and no indices are expected on the table.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("stats_table", hashMap, hashSet, hashSet2);
        TableInfo _existing = TableInfo.read(db, "stats_table");
        // Any difference, such as a missing column or a changed type, fails validation, and the
        // message prints the expected and found descriptions side by side.
        if (tableInfo.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "stats_table(com.netflix.games.progression.stats.db.Stat).\n Expected:\n" + tableInfo + "\n Found:\n" + _existing);
    }
}
