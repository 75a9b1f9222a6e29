/*
 * Concrete RequestDatabase that wires the single request_table into Room. createOpenHelper builds
 * the SQLite helper around RequestDatabaseOpenCallback, whose onOpen stores the connection and
 * starts invalidation tracking through the static accessors here. createInvalidationTracker
 * observes request_table, and requestDao lazily hands out one shared RequestDao. clearAllTables
 * empties the table and compacts the file. The type-converter lookup lists RequestQueueDao with an
 * empty list, and the auto-migration lookups both return empty collections.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.zenvadex.dao.RequestDao;
import app.zenvadex.dao.RequestQueueDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestDatabase_Impl extends RequestDatabase {
    /**
     * Cached DAO; volatile so a thread reading it outside the lock in requestDao sees a fully
     * constructed instance.
     */
    public volatile RequestDao requestDao;

    // Accessors that let RequestDatabaseOpenCallback reach the protected RoomDatabase members.
    public static List<? extends RoomDatabase.Callback> getCallbacks(RequestDatabase_Impl impl) {
        // All three callback getters return the same mCallbacks list; they differ only in which
        // open-callback hook calls them.
        return impl.mCallbacks;
    }

    public static void setDatabase(RequestDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        // Called from onOpen so the base class holds the live connection before anything queries
        // through it.
        impl.mDatabase = mDatabase;
    }

    public static List<? extends RoomDatabase.Callback> getCallbacksForInit(RequestDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void startInvalidationTracking(RequestDatabase_Impl impl, SupportSQLiteDatabase db) {
        // Needs the open connection, which is why onOpen calls it right after setDatabase.
        impl.internalInitInvalidationTracker(db);
    }

    public static List<? extends RoomDatabase.Callback> getCallbacksForOpen(RequestDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @NonNull
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Schema version 1 and the first hash must agree with what RequestDatabaseOpenCallback
        // writes into room_master_table; a file carrying a different stored hash fails the
        // identity check when opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RequestDatabaseOpenCallback(this, 1), "b2f345a1a8e94ee0561c858174baf01c", "0cf9be40aae0c0f9a490d7497d0b8570");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configuration's factory builds the actual helper, so the file name and the open
        // callback come from the assembled configuration.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only request_table is observed; with empty shadow-table and view maps, writes to it are
        // the sole source of invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "request_table");
    }

    @Override
    public final void clearAllTables() {
        // Rejects main-thread calls unless the database builder allowed them, since the delete and
        // vacuum below run synchronously.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, and endTransaction in finally rolls it back if
            // execSQL throws before setTransactionSuccessful.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `request_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint flushes the log into the main file
            // and VACUUM then shrinks it; VACUUM is skipped while an outer transaction is still
            // open because SQLite refuses it inside one.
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
        // RequestQueueDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(RequestQueueDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // Empty set: no auto-migration spec classes are required.
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty list: no auto migrations are supplied for this database.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public final RequestQueueDao requestDao() {
        // Double-checked locking: the unlocked read serves calls after the first, and the re-check
        // inside synchronized keeps two racing first callers from building two DAOs.
        if (requestDao != null) {
            return requestDao;
        } else {
            synchronized(this) {
                if (requestDao == null) {
                    requestDao = new RequestDao(this);
                }
                // Returns the RequestDao instance under the declared RequestQueueDao type.
                return requestDao;
            }
        }
    }
}
