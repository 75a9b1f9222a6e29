/*
 * Room database implementation backing the single stats_table. createOpenHelper wraps
 * StatsSchemaCallback in a RoomOpenHelper, and that callback later uses the static accessors here
 * to install the opened database, start the invalidation tracker and run registered callbacks.
 * statsDao hands out one lazily built StatDao_Impl shared by all callers.
 */
package com.netflix.games.progression.stats.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.stats.StatDao;
import app.stats.StatDao_Impl;

public final class StatsDatabase_Impl extends StatsDatabase {
    /**
     * Volatile so the unsynchronized first read in statsDao sees a fully built DAO published by
     * another thread.
     */
    public volatile StatDao_Impl statsDaoImpl;

    // Accessors that let StatsSchemaCallback reach protected members of the Room database.
    public static List callbacksForDrop(StatsDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(StatsDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List callbacksForCreate(StatsDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(StatsDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List callbacksForOpen(StatsDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so the tracker watches stats_table under its own name with no
        // shadow tables or views.
        return new InvalidationTracker(this, hashMap, hashMap2, "stats_table");
    }

    @Override
    public final void clearAllTables() {
        StatsDatabase_Impl.super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = StatsDatabase_Impl.super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction so it is committed as one step or not at
            // all.
            StatsDatabase_Impl.super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `stats_table`");
            StatsDatabase_Impl.super.setTransactionSuccessful();
        } finally {
            // The transaction is ended first; the WAL checkpoint then writes the deletion into the
            // main file, and VACUUM runs only when no enclosing transaction is open, because
            // SQLite rejects VACUUM inside one.
            StatsDatabase_Impl.super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash must match the identity_hash that StatsSchemaCallback writes into
        // room_master_table, or Room treats the stored schema as different; the second is a legacy
        // hash Room also accepts.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new StatsSchemaCallback(this, 1), "4bf17d3603585a1a7129a49bcbb56a1e", "eb503a03c2d8c4c6701a6420b4d53d22");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // StatDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(StatDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final StatDao statsDao() {
        StatDao dao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two racing threads from each building one.
        if (this.statsDaoImpl != null) {
            return this.statsDaoImpl;
        }
        synchronized (this) {
            if (this.statsDaoImpl == null) {
                this.statsDaoImpl = new StatDao_Impl(this);
            }
            dao = this.statsDaoImpl;
        }
        return dao;
    }
}
