/*
 * Exposes suspend operations on queued request entries kept in a RequestDatabase. Every call first
 * gets the database through getDatabase, which runs DatabaseOpener on Dispatchers.Default with
 * this store, then forwards to the request DAO. The public database and mutex fields are state the
 * opener can reach through the store instance it receives.
 */
package app.zenvadex.dao

import android.content.Context
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestDatabase
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import dbsecurity.FileStore

class RequestStore(
    @JvmField val context: Context
) {
    /**
     * Built once, when the store is constructed, from the context and the name returned by
     * adjustValue.
     */
    @JvmField
    val dbHelper = FileStore(context, UnityPlayerActivity.adjustValue("1E150305070F003A1D1E151F001A08080B2D0A1232040002151C021A19020F310A021C"))

    /**
     * Starts null and nothing in this class assigns it.
     */
    @JvmField
    var database: RequestDatabase? = null
    @JvmField
    val mutex = Mutex()

    suspend fun insert(entry: RequestEntry) {
        val db = getDatabase()
        db.requestDao().insert(entry)
    }

    suspend fun deleteByKey(profileGuid: String, slotId: String, requestUuid: String) {
        val db = getDatabase()
        db.requestDao().deleteByKey(profileGuid, slotId, requestUuid)
    }

    /**
     * Matches on profile and slot only, unlike deleteByKey, which also needs the request id.
     */
    suspend fun findByKey(profileGuid: String, slotId: String): RequestEntry? {
        val db = getDatabase()
        return db.requestDao().findByKey(profileGuid, slotId)
    }

    suspend fun getAll(): List<RequestEntryKeyFields> {
        val db = getDatabase()
        return db.requestDao().getAll()
    }

    suspend fun getPending(): Int {
        val db = getDatabase()
        return db.requestDao().getPending()
    }

    // Opens the database on first use; the opener's mutex keeps it from being opened twice.
    private suspend fun getDatabase(): RequestDatabase = withContext(Dispatchers.Default) {
        DatabaseOpener(this@RequestStore).open()
    }

    companion object
}
