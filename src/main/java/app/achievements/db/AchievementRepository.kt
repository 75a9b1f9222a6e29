/*
 * Reads, writes, syncs and deletes achievement rows for a profile through the achievementDao of an
 * AchievementDatabase. Every operation first gets the database from getDatabase, which hands this
 * repository to openDatabaseLambda, so the mutex and database fields are the state that lambda can
 * share across calls. The observe functions wrap that call in a cold flow and use flatMapLatest to
 * switch to a DAO flow or a lambda-built flow, so nothing is opened until a collector starts.
 * syncEntries combines insertAchievements with deleteEntries to make one profile's stored rows
 * match an incoming list.
 */
package app.achievements.db

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.room.Room
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.achievements.AchievementFilter
import app.variant.FilledVariant
import app.variant.OutlinedVariant
import dbsecurity.FileStore

/**
 * The opt-in is needed because flatMapLatest is marked experimental in kotlinx.coroutines.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AchievementRepository(val context: Context) {

    val preferenceStore = FileStore(context, UnityPlayerActivity.adjustValue("0F1305080B17020817000432040002151C021A19020F310A021C"))

    /**
     * Both fields are public and reachable by openDatabaseLambda through the repository reference
     * passed in getDatabase.
     */
    val mutex = Mutex()
    var database: AchievementDatabase? = null

    // Opens the database once and reuses it for later calls
    @WorkerThread
    suspend fun getDatabase(): AchievementDatabase {
        // withContext runs the suspend block returned by openDatabaseLambda on
        // Dispatchers.Default, so the caller suspends rather than doing the open on its own
        // dispatcher.
        return withContext(Dispatchers.Default, openDatabaseLambda(this))
    }

    fun observeKey(key: String): Flow<Int> {
        // The database is opened only when the flow is collected, and flatMapLatest then switches
        // to the DAO's flow of the unlocked count.
        return flow { emit(getDatabase()) }
            .flatMapLatest {
                // keepLocalSync(key) returns a function of the DAO that produces the count flow.
                // The upstream emits exactly one database, so flatMapLatest only ever switches
                // once and acts as a suspend-aware map.
                keepLocalSync(key)(it.achievementDao)
            }
    }

    fun observeByName(key: String): Flow<Int> {
        return flow { emit(getDatabase()) }
            .flatMapLatest {
                // The same single-switch pattern, with the inner flow coming from
                // getStateFlowLambda(key).
                getStateFlowLambda(key)(it.achievementDao)
            }
    }

    fun observeEntries(key: String) =
        flow { emit(getDatabase()) }
            .flatMapLatest {
                // The state list holds the code of every AchievementState entry, so no state is
                // excluded here, unlike observeFiltered.
                it.achievementDao.achievementsByIdsFlow(key, AchievementState.entries.map { state -> state.code })
            }

    @WorkerThread
    suspend fun getByName(name: String): List<AchievementEntry> {
        return getDatabase()
            .achievementDao
            .queryByNameAndLimit(name)
    }

    @WorkerThread
    suspend fun loadEntry(name: String): List<AchievementEntry> {
        return getDatabase()
            .achievementDao
            .queryByLimit(name)
    }

    @WorkerThread
    suspend fun queryByKey(key: String) =
        getDatabase()
            .achievementDao
            .queryEntries(key)

    @WorkerThread
    suspend fun findEntry(name: String): List<AchievementEntry> {
        return getDatabase()
            .achievementDao
            .queryByName(name)
    }

    @WorkerThread
    suspend fun deleteById(profileGuid: String, name: String) =
        getDatabase()
            .achievementDao
            .deleteById(profileGuid, name)

    @WorkerThread
    suspend fun deleteEntries(entries: List<AchievementEntry>) {
        // One deleteById call per entry, each going through getDatabase. An empty list issues no
        // calls.
        entries.forEach { entry ->
            getDatabase().achievementDao
                .deleteById(
                    entry.profileGuid,
                    entry.name
                )
        }
    }

    @WorkerThread
    suspend fun addUnlockRetry(profileGuid: String, names: List<String>) {
        getDatabase().achievementDao
            .updateAchievementStates(
                profileGuid,
                names
            )
    }

    @WorkerThread
    suspend fun addNotifyRetry(profileGuid: String, names: List<String>) {
        getDatabase().achievementDao
            .clearAchievements(
                profileGuid,
                names
            )
    }

    @WorkerThread
    suspend fun insertAll(entries: List<AchievementEntry>) {
        // The spread operator turns the array into vararg arguments, whereas insertAchievements
        // takes the array itself.
        getDatabase().achievementDao
            .insertAll(
                *entries.toTypedArray()
            )
    }

    @WorkerThread
    suspend fun insertEntries(entries: List<AchievementEntry>) {
        getDatabase().achievementDao
            .insertAchievements(
                entries.toTypedArray()
            )
    }

    @WorkerThread
    suspend fun fetchAll(): Boolean {
        return getDatabase()
            .achievementDao
            .loadIds()
    }

    @WorkerThread
    suspend fun getAll(): List<String> {
        return getDatabase()
            .achievementDao
            .loadAll()
    }

    // Stores the given entries and removes stored entries of the same profile that are no longer present
    @WorkerThread
    suspend fun syncEntries(all: List<AchievementEntry>) {
        // The early return on empty input also prevents first() from throwing
        // NoSuchElementException.
        if (all.isEmpty()) {
            return
        }
        val dao = getDatabase().achievementDao
        // The profile is taken from the first entry only. Entries for other profiles in the list
        // are still inserted, but only this profile's stored rows are checked for deletion.
        val profileGuid = all.first().profileGuid
        // This is read before the insert, so the snapshot holds only rows that existed earlier.
        val profileEntries = dao.queryByName(profileGuid)

        dao.insertAchievements(
            all.toTypedArray()
        )

        // Stored rows whose names did not arrive are deleted. For example, stored a, b, c,
        // d and incoming a, c removes b and d.
        if (profileEntries.isNotEmpty()) {
            val profileKeys = profileEntries.associateBy { it.name }
            // associateBy keeps the last entry for a duplicated name. Only the key sets are
            // compared, so duplicates do not change which names count as missing.
            val allKeys = all.associateBy { it.name }
            val missingKeys = (profileKeys.keys - allKeys.keys)
                .mapNotNull {
                    profileKeys[it]
                }

            deleteEntries(missingKeys)
        }
    }

    @WorkerThread
    suspend fun dumpEntries(playerGuid: String?) {
        // A null GUID returns before any query or logging.
        playerGuid ?: return
        getDatabase()
            .achievementDao
            .queryByName(playerGuid)
            .also { profileEntries ->
                val tag = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A3E0307")
                // The tag and message fragments are strings returned by adjustValue. Each entry
                // logs its lockedSortOrder, name, both retry counts and state name.
                Log.debug(tag, UnityPlayerActivity.adjustValue("1E020207070D02220707145741") + playerGuid)

                profileEntries.forEach { entry ->
                    Log.debug(
                        tag,
                        UnityPlayerActivity.adjustValue("4E1C0202050403361D1C0422050B135D") + entry.lockedSortOrder + ' ' + entry.name +
                            UnityPlayerActivity.adjustValue("42504514000D0806193A02145B") + entry.unlockRetryCount +
                            UnityPlayerActivity.adjustValue("4250030E1A08011C261C0957") + entry.notifyRetryCount +
                            UnityPlayerActivity.adjustValue("475C4D") + entry.state.name +
                            UnityPlayerActivity.adjustValue("4250")
                    )
                }
            }
    }

    @WorkerThread
    suspend fun insert(entry: AchievementEntry) {
        getDatabase().achievementDao
            .insertAchievements(arrayOf(entry))
    }

    @WorkerThread
    suspend fun buildMetadata(ucid: String?, objectIDs: List<String>?): AchievementMetadata? {
        // A null ucid, a null list or an empty list all return null without querying.
        if (ucid != null && !objectIDs.isNullOrEmpty()) {
            val entries = findEntriesIn(ucid, objectIDs)
            // Each array drops nulls on its own, so the three arrays can differ in length. For
            // example, with two entries where only the second has a title, titles has size 1, and
            // index 0 of titles and of lockedDescriptions need not describe the same entry.
            val lockedDescriptions = entries.mapNotNull {
                it.lockedDescription
            }
            val titles = entries.mapNotNull {
                it.title
            }
            val unlockedDescriptions = entries.mapNotNull {
                it.unlockedDescription
            }
            return AchievementMetadata(
                lockedDescriptions.toTypedArray(),
                titles.toTypedArray(),
                unlockedDescriptions.toTypedArray()
            )
        }
        return null
    }

    @WorkerThread
    suspend fun findEntriesIn(profileGuid: String, list: List<String>): List<AchievementEntry> {
        return getDatabase()
            .achievementDao
            .findIn(
                profileGuid,
                list
            )
    }

    fun observeFiltered(ucId: String, filter: AchievementFilter): Flow<List<AchievementEntry>> {
        // Each selected variant appends its state codes. With both variants the two groups are
        // concatenated; with neither, the query receives an empty code list.
        val filtered = mutableListOf<Int>()

        if (filter.categories.contains(OutlinedVariant)) {
            filtered.addAll(AchievementState.outlinedValues())
        }
        if (filter.categories.contains(FilledVariant)) {
            filtered.addAll(AchievementState.filledValues())
        }

        // The filtered list is built once when this function is called, so the returned flow keeps
        // those codes even if the filter changes later.
        return flow { emit(getDatabase()) }.flatMapLatest {
            it.achievementDao.achievementsByIdsFlow(
                ucId,
                filtered
            )
        }
    }

    companion object {
        /**
         * As a const val, this is inlined at each use site at compile time.
         */
        const val defaultValue = 0
    }
}
