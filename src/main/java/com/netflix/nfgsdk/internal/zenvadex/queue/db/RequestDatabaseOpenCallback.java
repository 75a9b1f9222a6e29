/*
 * Tells Room's open helper how to create, drop, announce and validate the single request_table
 * schema of a RequestDatabase_Impl. For a fresh file the helper calls createAllTables and then
 * onCreate. It calls onValidateSchema to compare the table on disk with the expected shape, and
 * onOpen once the connection is usable. dropAllTables serves destructive migration. Each hook
 * reaches the database's registered callbacks and connection slot through static accessors on
 * RequestDatabase_Impl.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

class RequestDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    /**
     * Owning database; its callback list is read, and its live connection set, only through
     * RequestDatabase_Impl's static accessors.
     */
    final RequestDatabase_Impl database;

    /**
     * version goes to the base delegate, which the open helper compares with the file's stored
     * version to choose between create, migrate and plain open; RequestDatabase_Impl passes 1.
     */
    public RequestDatabaseOpenCallback(RequestDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // The composite primary key is profile_guid, slot_id and request_uuid, so two rows may
        // share a request_uuid if their profile or slot differs; content is the only nullable
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER NOT NULL, `profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `slot_id`, `request_uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored identity hash is the same literal passed first to RoomOpenHelper in
        // createOpenHelper; if the two differed, opening would fail the identity check, and INSERT
        // OR REPLACE keeps a single row under id 42.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f345a1a8e94ee0561c858174baf01c')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // request_table is the only entity table, so dropping it clears the whole schema;
        // registered listeners are notified after the drop.
        db.execSQL("DROP TABLE IF EXISTS `request_table`");
        // The callback list can be null when none were registered, hence the check before
        // iterating.
        final List<? extends RoomDatabase.Callback> _callbacks = RequestDatabase_Impl.getCallbacks(database);
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, so registered callbacks already see
        // request_table in place.
        final List<? extends RoomDatabase.Callback> _callbacks = RequestDatabase_Impl.getCallbacksForInit(database);
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The connection is stored on the database before invalidation tracking starts and before
        // callbacks run, so anything those callbacks do through the database uses this open
        // connection.
        RequestDatabase_Impl.setDatabase(database, db);
        RequestDatabase_Impl.startInvalidationTracking(database, db);
        final List<? extends RoomDatabase.Callback> _callbacks = RequestDatabase_Impl.getCallbacksForOpen(database);
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes FTS content-sync triggers before migrations run; this schema itself declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Fourth Column argument is the primary-key position: profile_guid=1, slot_id=2 and
        // request_uuid=3 mirror the PRIMARY KEY order in createAllTables, 0 marks a non-key
        // column, and the third argument is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRequestTable = new HashMap<String, TableInfo.Column>(7);
        _columnsRequestTable.put("sequential_id", new TableInfo.Column("sequential_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("slot_id", new TableInfo.Column("slot_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("local_system_time_ms", new TableInfo.Column("local_system_time_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("request_uuid", new TableInfo.Column("request_uuid", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestTable = new TableInfo("request_table", _columnsRequestTable, _foreignKeysRequestTable, _indicesRequestTable);
        // Reads the live table's shape from the open database; the equality check below compares
        // table name, columns, foreign keys and indices.
        final TableInfo _existingRequestTable = TableInfo.read(db, "request_table");
        if (!_infoRequestTable.equals(_existingRequestTable)) {
            // A mismatch yields a failed result carrying both descriptions, e.g. if content were
            // NOT NULL on disk it would differ under Found.
            return new RoomOpenHelper.ValidationResult(false, "request_table(com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry).\n"
                    + " Expected:\n" + _infoRequestTable + "\n"
                    + " Found:\n" + _existingRequestTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
