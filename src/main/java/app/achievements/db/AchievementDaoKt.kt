/*
 * Extension functions on AchievementDao that cast the receiver to AchievementDaoImpl and run Room
 * work against its database. They cover one-shot suspend reads, per-name state updates, a
 * read-merge-insert pass and Flow-returning observers. Each read binds the profile GUID at
 * argument 1 and state values from index 2 onward, then passes the RoomSQLiteQuery to a callable
 * or flow helper that turns the cursor into results. Writes run through CoroutinesRoom.execute
 * with the transaction flag true, and reads pass false.
 */
package app.achievements.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.flow.Flow
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder

/**
 * The cast throws ClassCastException for any AchievementDao that is not an AchievementDaoImpl. The
 * query is acquired for 2 arguments, matching the bindings at 1 and 2.
 */
public suspend fun AchievementDao.queryByNameAndLimit(profileGuid: String, state: Int = 5): List<AchievementEntry> {
   val impl = this as AchievementDaoImpl
   val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E121304060B50504151412837362B224D233741090A06071604020F150E0A1C3104040C0B1213041F1E502C322D41"), 2)
   query.bindString(1, profileGuid)
   query.bindLong(2, state.toLong())
   // The signal lets Room cancel the database read when the calling coroutine is cancelled.
   val signal: CancellationSignal? = createCancellationSignal()
   return CoroutinesRoom.execute(impl.database, false, signal, AchievementListSnapshotQuery(impl, query))
}

/**
 * Each name gets its own transactional execute, one after another because each call suspends. An
 * empty list does nothing. If one update throws, the loop stops, but earlier updates have already
 * completed in their own transactions. The list built by map is discarded.
 */
public suspend fun AchievementDao.updateEntries(profileGuid: String, entries: List<String>, state: Int = 5) {
   entries.map { entry ->
      val impl = this as AchievementDaoImpl
      CoroutinesRoom.execute(impl.database, true, AchievementStateUpdate(impl, profileGuid, state, entry))
      Unit
   }
}

/**
 * Each incoming entry is checked against the stored row with the same profile GUID and name, and
 * any conflict is resolved. All results are then inserted in one transactional call. The lookups
 * are separate reads outside that transaction, so a row written between a lookup and the insert is
 * not part of the merge.
 */
public suspend fun AchievementDao.mergeEntries(entries: Array<AchievementEntry>) {
   val merged = ArrayList<AchievementEntry>(entries.size)

   for (entry in entries) {
      val impl = this as AchievementDaoImpl
      val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E0F0608174E4D4D5E4E2D2E283B3A505C"), 2)
      query.bindString(1, entry.profileGuid)
      query.bindString(2, entry.name)
      val signal: CancellationSignal? = createCancellationSignal()
      val stored: AchievementEntry? = CoroutinesRoom.execute(impl.database, false, signal, AchievementEntryQuery(impl, query))
      var result: AchievementEntry = entry
      // On a state conflict keep the entry with the higher state and the larger retry counts
      if (stored != null && entry.state != stored.state) {
         // The states differ here, so >= 0 means the incoming state is strictly higher. For
         // example, incoming state 3 against stored 5 picks the stored entry as base, takes the
         // larger of each retry count pair, and still takes lockedSortOrder from the incoming
         // entry. When the states are equal the block is skipped and the incoming entry is used as
         // is.
         val base: AchievementEntry = if (entry.state.compareTo(stored.state) >= 0) entry else stored
         result = base.copy(
            unlockRetryCount = entry.unlockRetryCount.coerceAtLeast(stored.unlockRetryCount),
            notifyRetryCount = entry.notifyRetryCount.coerceAtLeast(stored.notifyRetryCount),
            lockedSortOrder = entry.lockedSortOrder
         )
      }

      merged.add(result)
   }

   val entriesArray: Array<AchievementEntry> = merged.toTypedArray()
   // A shallow copy: the array is new, but it holds the same entry objects.
   val entriesCopy: Array<AchievementEntry> = entriesArray.copyOf()
   val impl = this as AchievementDaoImpl
   CoroutinesRoom.execute(impl.database, true, AchievementInsertTransaction(impl, entriesCopy))
}

/**
 * createFlow re-runs the query whenever the named table changes. The observers below pass the same
 * table name, so they all refresh on the same writes. The query is acquired once, so profileGuid
 * and state stay fixed for the Flow's whole life.
 */
public fun AchievementDao.observeByName(profileGuid: String, state: Int = 4): Flow<List<AchievementEntry>> {
   val impl = this as AchievementDaoImpl
   val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E121304060B50504151412837362B224D233741120B1E0113063E1A080A00011A1100114E203426"), 2)
   query.bindString(1, profileGuid)
   query.bindLong(2, state.toLong())
   return CoroutinesRoom.createFlow(impl.database, false, arrayOf(UnityPlayerActivity.adjustValue("0F1305080B17020817000432150F030B00")), AchievementListFinalizeOnlyQuery(impl, query))
}

/**
 * The SQL is built from fragments around appendPlaceholders, which writes one placeholder per
 * state. For example, 3 states give three placeholders and acquire(…, 4): the GUID binds at 1 and
 * the states at 2 through 4. An empty list writes no placeholders. FirstIntFinalizeQuery produces
 * the emitted Int? value.
 */
public fun AchievementDao.observeByIds(profileGuid: String, states: List<Int> = AchievementState.defaultPrimaryStates()): Flow<Int?> {
   val impl = this as AchievementDaoImpl
   val builder: StringBuilder = newStringBuilder()
   builder.append(UnityPlayerActivity.adjustValue("3D3521242D3547263D3B3E39494448472320213D4D000D090E00040B1D080F1A3E13041002154D3626243520521E020207070D023A151B1909415341"))
   builder.append(UnityPlayerActivity.adjustValue("51"))
   builder.append(UnityPlayerActivity.adjustValue("4E3123254E121304060B50242F4E49"))
   val size: Int = states.size
   appendPlaceholders(builder, size)
   builder.append(UnityPlayerActivity.adjustValue("47"))
   val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(builder.toString(), size + 1)
   query.bindString(1, profileGuid)
   // Starts at 2 because argument 1 holds the profile GUID.
   var index: Int = 2

   for (value in states) {
      query.bindLong(index, value.toLong())
      ++index
   }

   return CoroutinesRoom.createFlow(impl.database, false, arrayOf(UnityPlayerActivity.adjustValue("0F1305080B17020817000432150F030B00")), FirstIntFinalizeQuery(impl, query))
}

/**
 * Placeholder groups are written in this order: states, primaryStates, secondaryStates,
 * primaryStates, secondaryStates, secondaryStates. The binding loops below follow the same order.
 * For example, 2 states, 2 primary and 3 secondary give 2 + 1 + 2 + 3 + 2 + 3 + 3 = 16 arguments.
 */
public fun AchievementDao.observeByLists(
   profileGuid: String,
   states: List<Int>,
   primaryStates: List<Int> = AchievementState.defaultPrimaryStates(),
   secondaryStates: List<Int> = AchievementState.defaultSecondaryStates()
): Flow<List<AchievementEntry>> {
   val impl = this as AchievementDaoImpl
   val builder: StringBuilder = newStringBuilder()
   // commonSegment, repeatedSegment and listSegment are appended in several places, so editing one
   // changes every spot where it appears.
   val commonSegment: String = UnityPlayerActivity.adjustValue("64")
   builder.append(commonSegment)
   builder.append(UnityPlayerActivity.adjustValue("4E504D413D242B20313A50474128332828520F1305080B17020817000432150F030B00"))
   builder.append(commonSegment)
   builder.append(UnityPlayerActivity.adjustValue("4E504D4139292237374E001F0E08080B002D090504054E5C47"))
   builder.append(UnityPlayerActivity.adjustValue("51"))
   builder.append(UnityPlayerActivity.adjustValue("4E3123254E121304060B50242F4E49"))
   val size: Int = states.size
   appendPlaceholders(builder, size)
   builder.append(UnityPlayerActivity.adjustValue("47"))
   builder.append(commonSegment)
   builder.append(UnityPlayerActivity.adjustValue("4E504D4121332320204E3234"))
   builder.append(commonSegment)
   val repeatedSegment: String = UnityPlayerActivity.adjustValue("4E504D414E414745312F2328")
   builder.append(repeatedSegment)
   builder.append(commonSegment)
   val listSegment: String = UnityPlayerActivity.adjustValue("4E504D414E414745524E504D3626242945011A1119044E2829455A")
   builder.append(listSegment)
   val size1: Int = primaryStates.size
   appendPlaceholders(builder, size1)
   builder.append(UnityPlayerActivity.adjustValue("475039292B2F4755"))
   builder.append(commonSegment)
   builder.append(listSegment)
   val size2: Int = secondaryStates.size
   appendPlaceholders(builder, size2)
   builder.append(UnityPlayerActivity.adjustValue("475039292B2F4754"))
   builder.append(commonSegment)
   builder.append(UnityPlayerActivity.adjustValue("4E504D414E41474537203441"))
   builder.append(commonSegment)
   builder.append(repeatedSegment)
   builder.append(commonSegment)
   builder.append(listSegment)
   val size3: Int = primaryStates.size
   appendPlaceholders(builder, size3)
   builder.append(UnityPlayerActivity.adjustValue("475039292B2F47101C021F0E0A31150E08171D040C0C1E"))
   builder.append(commonSegment)
   builder.append(UnityPlayerActivity.adjustValue("4E504D414E4147453720344D252B322449"))
   builder.append(commonSegment)
   builder.append(repeatedSegment)
   builder.append(commonSegment)
   builder.append(listSegment)
   val size4: Int = secondaryStates.size
   appendPlaceholders(builder, size4)
   builder.append(UnityPlayerActivity.adjustValue("475039292B2F47091D0D1B08053112081706311F1F050B13"))
   builder.append(commonSegment)
   builder.append(UnityPlayerActivity.adjustValue("4E504D414E4147453720344D203D224B"))
   builder.append(commonSegment)
   builder.append(repeatedSegment)
   builder.append(commonSegment)
   builder.append(listSegment)
   val size5: Int = secondaryStates.size
   appendPlaceholders(builder, size5)
   builder.append(UnityPlayerActivity.adjustValue("475039292B2F471717031F190431021500131A153215070C0216060F1D1D"))
   builder.append(commonSegment)
   builder.append(UnityPlayerActivity.adjustValue("4E504D414E4147453720344D252B3224"))
   builder.append(commonSegment)
   // The argument count is the GUID plus every placeholder group. If a group or a binding loop is
   // added or reordered without updating this sum, the bindings no longer line up with the SQL.
   val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(builder.toString(), size + 1 + size1 + size2 + size3 + size4 + size5)
   query.bindString(1, profileGuid)
   var index: Int = 2

   // Bind arguments in the order their placeholders appear in the query
   for (value in states) {
      query.bindLong(index, value.toLong())
      ++index
   }

   for (value in primaryStates) {
      query.bindLong(index, value.toLong())
      ++index
   }

   for (value in secondaryStates) {
      query.bindLong(index, value.toLong())
      ++index
   }

   for (value in primaryStates) {
      query.bindLong(index, value.toLong())
      ++index
   }

   for (value in secondaryStates) {
      query.bindLong(index, value.toLong())
      ++index
   }

   // This third secondaryStates loop fills the group counted by size5.
   for (value in secondaryStates) {
      query.bindLong(index, value.toLong())
      ++index
   }

   return CoroutinesRoom.createFlow(impl.database, false, arrayOf(UnityPlayerActivity.adjustValue("0F1305080B17020817000432150F030B00")), AchievementListFinalizingQuery(impl, query))
}

/**
 * Same shape as queryByNameAndLimit, with a default state of 3 and rows mapped by
 * AchievementListQuery2.
 */
public suspend fun AchievementDao.queryByLimit(profileGuid: String, state: Int = 3): List<AchievementEntry> {
   val impl = this as AchievementDaoImpl
   val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E121304060B50504151412837362B224D233741120B1E0113063E1A080A00011A110011"), 2)
   query.bindString(1, profileGuid)
   query.bindLong(2, state.toLong())
   val signal: CancellationSignal? = createCancellationSignal()
   return CoroutinesRoom.execute(impl.database, false, signal, AchievementListQuery2(impl, query))
}

/**
 * Same per-name loop as updateEntries, with a default state of 3 and
 * UpdateAchievementStateCallable doing each update.
 */
public suspend fun AchievementDao.refreshEntries(profileGuid: String, entries: List<String>, state: Int = 3) {
   entries.map { entry ->
      val impl = this as AchievementDaoImpl
      CoroutinesRoom.execute(impl.database, true, UpdateAchievementStateCallable(impl, profileGuid, state, entry))
      Unit
   }
}

/**
 * The result type allows null elements, as produced by DecodedAchievementListQuery. The default
 * state is 4.
 */
public suspend fun AchievementDao.queryEntries(profileGuid: String, state: Int = 4): List<AchievementEntry?> {
   val impl = this as AchievementDaoImpl
   val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E121304060B50504151412837362B224D233741120B1E0113063E1A080A00011A1100114E20342652"), 2)
   query.bindString(1, profileGuid)
   query.bindLong(2, state.toLong())
   val signal: CancellationSignal? = createCancellationSignal()
   return CoroutinesRoom.execute(impl.database, false, signal, DecodedAchievementListQuery(impl, query))
}
