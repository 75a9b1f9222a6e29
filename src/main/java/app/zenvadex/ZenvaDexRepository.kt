/*
 * Wraps a Room database of save slots in suspend functions. Each function opens the database
 * lazily through withDatabase and casts the slot DAO to SlotDaoImpl. It then hands either a
 * prepared RoomSQLiteQuery with its bound arguments or a write callable to CoroutinesRoom.execute.
 * Reads pass false as the transaction flag plus a fresh cancellation signal, and writes pass true.
 * The database field is created once under the mutex and reused by every later call.
 * summarizeSlots reports the slots it reads as a SummarizeZenvaDexDB event when a session provider
 * exists, and logSlots writes one debug line per slot.
 */
package app.zenvadex

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeZenvaDexDB
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.unity3d.player.UnityPlayerActivity
import app.alrenex.client.ZenvaDexClient
import app.alrenex.client.ZenvaDexClientImpl as ZenvaDexClient2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import dbsecurity.FileStore
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder

class ZenvaDexRepository(
    internal val context: Context,
    sessionProvider: ZenvaDexClient2?
) {

    /**
     * Kept as the interface type although the constructor takes the implementation. A null value
     * means summarizeSlots still reads slots but logs no event.
     */
    private val sessionProvider: ZenvaDexClient? = sessionProvider
    internal val fileStore = FileStore(context, storeName)
    internal val tag = UnityPlayerActivity.adjustValue("0D1C02140A3E1404040B2F0903")
    /**
     * Guards only the first creation of database; once it is set, the outer null check skips the
     * lock entirely.
     */
    internal val mutex = Mutex()

    /**
     * Stays null until the first withDatabase call assigns it.
     */
    var database: ZenvaDexDatabase? = null

    companion object {
        private val storeName = UnityPlayerActivity.adjustValue("0D1C02140A3E1404040B2F080F0D131E1506071F033E05041E")
    }

    // Opens the database once, on the IO dispatcher.
    suspend fun withDatabase(): ZenvaDexDatabase =
        withContext(Dispatchers.IO) {
            // Double-checked creation: the unlocked check keeps the lock off the common path, and
            // the second check inside the lock stops two coroutines that both saw null from
            // building two instances.
            if (database == null) {
                mutex.withLock {
                    if (database == null) {
                        // The key store and the database file share storeName. An existing
                        // encrypted file opens only with the same key it was created with, so this
                        // key must stay stable across launches.
                        // Multi-instance invalidation lets other Room instances on this same file,
                        // including ones in other processes, see this instance's writes in their
                        // observed queries.
                        database = fileStore.encrypt(Room.databaseBuilder(
                            context,
                            ZenvaDexDatabase::class.java,
                            storeName
                        ))
                            .addMigrations(SlotMigration1To2())
                            .enableMultiInstanceInvalidation()
                            .build()
                    }
                }
            }

            // Non-null here because it was either already set or just assigned by the block above.
            database!!
        }

    /**
     * Binds profileGuid as argument 1 and slotCode, widened to Long, as argument 2; the query text
     * decides which column each one is compared with.
     */
    suspend fun findSlotId(slotCode: Int, profileGuid: String): List<String> {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D3547161E010432080A4121373D23501E0D01153811130C1C084139292237374E001F0E08080B002D090504054E5C475A522F3E29411D150611174E4D4D5E4E"),
            2
        )
        query.bindString(1, profileGuid)
        query.bindLong(2, slotCode.toLong())
        val signal = createCancellationSignal()
        // With false, Room opens no transaction for this read, and the cancellation signal lets
        // cancelling the calling coroutine stop the running query.
        return CoroutinesRoom.execute(dao.database, false, signal, StringListQuery(dao, query))
    }

    /**
     * Runs InsertSlotCallable inside a transaction; saveSlot does exactly the same with the same
     * callable.
     */
    suspend fun addSlot(slot: Slot) {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.database, true, InsertSlotCallable(dao, slot))
    }

    /**
     * Three arguments in order: profileGuid, slotId, then state as a Long; SingleSlotQuery turns
     * the rows into one nullable Slot.
     */
    suspend fun findSlot(profileGuid: String, slotId: String, state: Int): Slot? {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E120B0A0631040C03020447323A2B2228411E1308031B021532061B0803454F4E4F4D20202547161E010432080A415A454D4E3123254E121304060B50504151412B2C3F27244D50"),
            3
        )
        query.bindString(1, profileGuid)
        query.bindString(2, slotId)
        query.bindLong(3, state.toLong())
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, false, signal, SingleSlotQuery(dao, query))
    }

    /**
     * Passes profileGuid, slotId and version to DeleteByRequestCallable in a transaction; what is
     * changed or removed is decided inside that callable.
     */
    suspend fun updateSlotFields(profileGuid: String, slotId: String, version: String) {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.database, true, DeleteByRequestCallable(dao, profileGuid, slotId, version))
    }

    /**
     * The SQL is built in pieces because the number of states is only known at run time;
     * appendPlaceholders adds one placeholder per list element. With an empty list no placeholder
     * is added, and only the two strings are bound.
     */
    suspend fun findSlotInStates(profileGuid: String, slotId: String, states: List<Int>): Slot? {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        val builder = newStringBuilder()
        builder.append(UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E120B0A0631040C03020447323A2B2228411E1308031B021532061B0803454F4E"))
        val part = UnityPlayerActivity.adjustValue("51")
        // The same fragment is appended twice, once between each pair of fixed pieces.
        builder.append(part)
        builder.append(UnityPlayerActivity.adjustValue("4E3123254E120B0A06311909415341"))
        builder.append(part)
        builder.append(UnityPlayerActivity.adjustValue("4E3123254E121304060B50242F4E49"))
        val size = states.size
        appendPlaceholders(builder, size)
        // The argument count is the states plus two leading strings. For states [3, 1] it is 4:
        // profileGuid at 1, slotId at 2, states at 3 and 4.
        val query = RoomSQLiteQuery.acquire(
            builder.append(UnityPlayerActivity.adjustValue("475021282328334543")).toString(),
            size + 2
        )
        query.bindString(1, profileGuid)
        query.bindString(2, slotId)
        // States start at index 3 because SQLite arguments are 1-based and indexes 1 and 2 hold
        // the two strings; binding follows list order.
        var index = 3
        for (state in states) {
            query.bindLong(index, state.toLong())
            index++
        }
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, false, signal, SingleSlotQuery(dao, query))
    }

    /**
     * Runs DeleteInStateCallable with state 0 in a transaction; deleteGuid pairs with it, using
     * the same arguments but DeleteNotInStateCallable.
     */
    suspend fun resetSlot(profileGuid: String, slotId: String) {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.database, true, DeleteInStateCallable(dao, profileGuid, slotId, 0))
    }

    /**
     * Reads the profile's slot rows, drops those with state 0 and returns the remaining slot ids
     * once each, in first-seen order. Example: rows (a, 1), (b, 0), (a, 2) give [a].
     */
    suspend fun listSlotNames(profileGuid: String): List<String> {
        val out = ArrayList<String>()
        val dao = withDatabase().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E120B0A0631040C03020447323A2B2228411E1308031B021532061B0803454F4E4F4D"),
            1
        )
        query.bindString(1, profileGuid)
        val signal = createCancellationSignal()
        val slots: List<Slot> = CoroutinesRoom.execute(dao.database, false, signal, SlotListNamedQuery(dao, query))

        slots
            .filter { entry -> entry.state != 0 }
            .map { entry -> out.add(entry.slotId) }

        return out.distinct()
    }

    suspend fun saveSlot(entry: Slot) {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.database, true, InsertSlotCallable(dao, entry))
    }

    /**
     * Binds three strings in order, profileGuid, slotId and requestUuid, and returns the nullable
     * string that SingleStringQuery reads.
     */
    suspend fun findGuid(
        profileGuid: String,
        slotId: String,
        requestUuid: String
    ): String? {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E120B0A0631040C03020447323A2B2228411E1308031B021532061B0803454F4E4F4D20202547161E010432080A415A454D4E3123254E130214070B03193E1B140E01525350524122282A2C264E41"),
            3
        )
        query.bindString(1, profileGuid)
        query.bindString(2, slotId)
        query.bindString(3, requestUuid)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, false, signal, SingleStringQuery(dao, query))
    }

    suspend fun deleteGuid(profileGuid: String, slotId: String) {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.database, true, DeleteNotInStateCallable(dao, profileGuid, slotId, 0))
    }

    /**
     * Takes a single argument, profileGuid, and returns the string list produced by
     * StringListQuery.
     */
    suspend fun listGuids(profileGuid: String): List<String> {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D3547161E010432080A4121373D23501E0D01153811130C1C084139292237374E001F0E08080B002D090504054E5C475A"),
            1
        )
        query.bindString(1, profileGuid)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, false, signal, StringListQuery(dao, query))
    }

    /**
     * Takes slotCode before profileGuid, the reverse of the methods that lead with profileGuid,
     * and passes both on to DeleteSlotCallable in that order.
     */
    suspend fun deleteGuids(slotCode: String, profileGuid: String) {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        CoroutinesRoom.execute(dao.database, true, DeleteSlotCallable(dao, slotCode, profileGuid))
    }

    /**
     * With a profile, this binds it into a one-argument query; with null, it runs a query that
     * takes no arguments. Both branches map rows through SlotListNamedQuery.
     */
    suspend fun summarizeSlots(profileGuid: String?) {
        val slots: List<Slot> = if (profileGuid != null) {
            val dao = withDatabase().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire(
                UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E120B0A0631040C03020447323A2B2228411E1308031B021532061B0803454F4E4F4D"),
                1
            )
            query.bindString(1, profileGuid)
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.database, false, signal, SlotListNamedQuery(dao, query))
        } else {
            val dao = withDatabase().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire(
                UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E120B0A0631040C030204"),
                0
            )
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.database, false, signal, SlotListNamedQuery(dao, query))
        }

        sessionProvider?.let { client ->
            val records = slots.map { slot ->
                CloudSaveDbRecord(
                    slot.lastSnapshotId,
                    slot.content?.length?.toDouble(),
                    when (slot.state) {
                        // States 3 and 1, and any state not listed, report local; 0 reports remote
                        // and 2 reports conflict. Example: state 7 reports local.
                        3, 1 -> SlotStatus.local
                        0 -> SlotStatus.remote
                        2 -> SlotStatus.conflict
                        else -> SlotStatus.local
                    },
                    slot.profileGuid,
                    slot.requestUuid,
                    slot.slotId
                )
            }

            Logger.INSTANCE.logEvent(
                SummarizeZenvaDexDB(records.toTypedArray(), (client as ZenvaDexClient2).sessionId())
            )
        }
    }

    /**
     * The third argument is always the constant 0, so only the profile and slot vary between
     * calls.
     */
    suspend fun findLastSnapshotId(profileGuid: String, slotId: String): String? {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D354709131D043212000017161A010432080A4121373D23501E0D01153811130C1C084139292237374E001F0E08080B002D090504054E5C475A522F3E29411D0D08112D07144D5C4E5E47243C2A501E150F1502454F4E4F4D2D272C2E31525F"),
            3
        )
        query.bindString(1, profileGuid)
        query.bindString(2, slotId)
        query.bindLong(3, 0)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, false, signal, SingleStringQuery(dao, query))
    }

    suspend fun logSlots(profileGuid: String) {
        val dao = withDatabase().slotDao() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E120B0A0631040C03020447323A2B2228411E1308031B021532061B0803454F4E4F4D"),
            1
        )
        query.bindString(1, profileGuid)
        val signal = createCancellationSignal()
        val slots: List<Slot> = CoroutinesRoom.execute(dao.database, false, signal, SlotListNamedQuery(dao, query))

        // Writes one debug line per slot with its slot id, the state name from
        // slotCodes.fromOrdinal, its request id, a content snippet with the content length, the
        // trimmed snapshot id and the remote timestamp.
        slots.forEach {
            // coerceAtMost keeps substring in range for short content: length 4 takes characters 0
            // to 4 and length 25 takes 0 to 10. Null content falls back to an adjustValue result.
            val snippet = it.content?.let { content -> content.substring(0, content.length.coerceAtMost(10)) }
                ?: UnityPlayerActivity.adjustValue("")
            // substringAfterLast keeps only the part after the last separator and returns the
            // whole id when the separator is absent; a null id stays null.
            val snapshotId = it.lastSnapshotId?.substringAfterLast(UnityPlayerActivity.adjustValue("41"))
            Log.debug(
                UnityPlayerActivity.adjustValue("00163202020E1201010F06083E0A03"),
                UnityPlayerActivity.adjustValue("1D1C021527055D") + it.slotId +
                        UnityPlayerActivity.adjustValue("42501E150F15025F") + SlotDbConstants.slotCodes.fromOrdinal(it.state) +
                        UnityPlayerActivity.adjustValue("42501F041F14021606271457") + it.requestUuid +
                        UnityPlayerActivity.adjustValue("4E13020F1A04091148") + snippet + '(' + it.content?.length +
                        UnityPlayerActivity.adjustValue("475C4D12000017161A0104240554") + snapshotId +
                        UnityPlayerActivity.adjustValue("42501F04030E130026071D08121A000A15484E") + it.remoteTimestamp
            )
        }
    }
}
