/*
 * Room database implementation backing the single social_player_table. createOpenHelper wraps a
 * SocialDatabaseOpenCallback, built with this instance and version 1, in a RoomOpenHelper; the
 * static accessors expose the protected database handle, callback list and tracker start-up to it.
 * playerDao hands out one lazily built SocialPlayerDaoImpl, typed as DatabaseScope, shared by all
 * callers.
 */
package com.netflix.games.social.db;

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

import playerdb.DatabaseScope;
import playerdb.SocialPlayerDaoImpl;

public final class SocialDatabase_Impl extends SocialDatabase {
    /**
     * Volatile so the unsynchronized first read in playerDao sees a fully built DAO published by
     * another thread.
     */
    public volatile SocialPlayerDaoImpl playerDaoImpl;

    // Accessors that let the open-helper delegate reach protected members of the Room database.
    public static List callbacksForDrop(SocialDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(SocialDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List callbacksForCreate(SocialDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(SocialDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List callbacksForOpen(SocialDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so the tracker watches social_player_table by its own name with no
        // shadow tables or views.
        return new InvalidationTracker(this, hashMap, hashMap2, "social_player_table");
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed, since
        // the work below blocks on disk.
        SocialDatabase_Impl.super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = SocialDatabase_Impl.super.getOpenHelper().getWritableDatabase();
        try {
            SocialDatabase_Impl.super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `social_player_table`");
            SocialDatabase_Impl.super.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the WAL checkpoint so the deletion is flushed into
            // the main file; VACUUM is skipped while any enclosing transaction is open, as SQLite
            // refuses it there.
            SocialDatabase_Impl.super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash is the identity hash Room compares with the one stored in the file, and
        // the second a legacy form it also accepts; a mismatch means the stored schema is treated
        // as different.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new SocialDatabaseOpenCallback(this, 1), "efc7ca41cc6948e7f656ae8f2fff16b2", "bd8b26383b312ea8bf290327aab0dbbe");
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
        // DatabaseScope is registered with an empty list, so the DAO needs no type converters.
        hashMap.put(DatabaseScope.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final DatabaseScope playerDao() {
        DatabaseScope dao;
        // Double-checked locking: once built, the DAO is returned without locking, and the
        // re-check inside the lock prevents two threads from each creating one.
        if (this.playerDaoImpl != null) {
            return this.playerDaoImpl;
        }
        synchronized (this) {
            if (this.playerDaoImpl == null) {
                this.playerDaoImpl = new SocialPlayerDaoImpl(this);
            }
            dao = this.playerDaoImpl;
        }
        return dao;
    }
}
