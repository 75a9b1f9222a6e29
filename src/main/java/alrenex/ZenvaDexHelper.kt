/*
 * Stateless helpers for a slot-based save store. They build Slot rows in several state codes, read
 * a local and remote pair from a ZenvaDexRepository, and turn that pair into a Conflict. Failures
 * are mapped to SyncStatus values, refined by resolveFailureType, packed into SaveResult records
 * and reported to the log and event pipeline. Every timestamp written to a Slot goes through
 * DateUtils.formatTimestamp, with the current time as fallback. No state is shared between calls,
 * so they may come in any order.
 */
package alrenex

import android.content.Context
import app.zenvadex.ZenvaDexRepository
import app.zenvadex.SlotDbConstants
import app.zenvadex.SlotTuple
import app.alrenex.SyncStatus
import zenvadex.SaveResult
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DateUtils
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.TimeUtils
import com.netflix.nfgsdk.internal.zenvadex.CloudSaveException
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.unity3d.player.UnityPlayerActivity
import android.database.sqlite.SQLiteFullException
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32

object ZenvaDexHelper {
    /** Callers reach these helpers both directly and as ZenvaDexDefaults.helper. */
    val helper: ZenvaDexHelper
        get() = this

    fun generateUuid(): String = UUID.randomUUID().toString()

    /**
     * Uses the error's code when both the error and its code are non-null, otherwise a fixed
     * fallback string.
     */
    fun errorCodeString(err: Error?): String = err?.code?.toString() ?: UnityPlayerActivity.adjustValue("5E")

    /**
     * CRC32 keeps an unsigned 32-bit value in a Long, so the result is a decimal string from 0 to
     * 4294967295, and equal inputs always give equal strings.
     */
    fun crc32Checksum(input: String): String {
        val crc = CRC32()
        crc.update(input.toByteArray(Charsets.UTF_8))
        return crc.value.toString()
    }

    /**
     * Null passes straight through. Decoding malformed text throws IllegalArgumentException from
     * the standard decoder.
     */
    fun encodeBase64(bytes: ByteArray?): String? = bytes?.let { Base64.getEncoder().encodeToString(it) }
    fun decodeBase64(encoded: String?): ByteArray? = encoded?.let { Base64.getDecoder().decode(it) }

    // Keeps ISO-8601 values, converts epoch millis, and falls back to the current time.
    private fun resolveTimestamp(value: String?): String = value?.let {
        // Instant.parse only validates here, so a valid value is returned unchanged. For example,
        // "123" fails to parse and is then formatted as epoch millis, while "abc" falls through to
        // the current time.
        try {
            Instant.parse(it)
            it
        } catch (e: DateTimeParseException) {
            it.toLongOrNull()?.let { num -> DateUtils.formatTimestamp(num) } ?: DateUtils.formatTimestamp(TimeUtils.nowMillis())
        }
    } ?: DateUtils.formatTimestamp(TimeUtils.nowMillis())

    /**
     * Only remoteTimestamp is replaced; copy keeps every other field.
     */
    private fun normalizeSlot(slot: Slot): Slot = slot.copy(remoteTimestamp = resolveTimestamp(slot.remoteTimestamp))

    /**
     * Throws NullPointerException if either side is missing. Remote fills the first container and
     * local the second.
     */
    fun toConflict(tuple: SlotTuple): Conflict = Conflict(
        Base64BlobContainer(tuple.remote!!.remoteTimestamp, tuple.remote.content),
        Base64BlobContainer(tuple.local?.remoteTimestamp, tuple.local!!.content)
    )

    /**
     * SQLiteFullException is matched first; any other SQLite failure ends in ERROR.
     */
    fun classifyError(e: Throwable): SyncStatus = when (e) {
        is SQLiteFullException -> SyncStatus.STORAGE_FULL
        is NumberFormatException, is CompletionException -> SyncStatus.INVALID_DATA
        else -> SyncStatus.ERROR
    }

    /**
     * Arguments are positional: content, the fixed state 3, reservationId, signature, then a
     * timestamp that defaults to now.
     */
    fun createSlot(
        profileId: String,
        entityId: String,
        signature: String,
        timestamp: Long? = null,
        content: String? = null,
        reservationId: String? = null
    ): Slot = Slot(
        profileId,
        entityId,
        content,
        3,
        reservationId,
        signature,
        timestamp?.let { DateUtils.formatTimestamp(it) } ?: DateUtils.formatTimestamp(TimeUtils.nowMillis())
    )

    suspend fun loadSlotPair(profileId: String, slotId: String, slotBridge: ZenvaDexRepository): SlotTuple {
        // State 2 is tried first; only when absent are the states in defaultSlotOrder searched.
        val local = slotBridge.findSlot(profileId, slotId, 2)
            ?: slotBridge.findSlotInStates(profileId, slotId, SlotDbConstants.slotCodes.defaultSlotOrder())
        // Remote is read only from state 0 and, unlike local, is not normalized.
        val remote = slotBridge.findSlot(profileId, slotId, 0)
        return SlotTuple(local?.let { normalizeSlot(it) }, remote)
    }

    /**
     * Reports the stored slots of the profile, or of every profile for null, after each request.
     */
    suspend fun syncSlot(profileId: String?, slotBridge: ZenvaDexRepository) = slotBridge.summarizeSlots(profileId)

    /**
     * Re-homes the slot under profileId in state 2 and clears the reservation and signature
     * positions, while keeping content and timestamp.
     */
    fun cloneSlot(profileId: String, source: Slot): Slot = Slot(
        profileId, source.slotId, source.content, 2,
        null, null, source.remoteTimestamp ?: DateUtils.formatTimestamp(TimeUtils.nowMillis())
    )

    /**
     * The record's data fills the content position and its lastModified the timestamp, falling
     * back to now when absent.
     */
    fun slotFromRecord(profileId: String, record: SaveResult): Slot = Slot(
        profileId, record.slotId, record.data, 0,
        record.revision, null, record.lastModified ?: DateUtils.formatTimestamp(TimeUtils.nowMillis())
    )

    /**
     * The two null positions leave the record without payload; only status, slot, message, request
     * id and metadata are set.
     */
    fun buildErrorRecord(
        slotId: String,
        requestId: String,
        status: SyncStatus,
        metadata: String?,
        errorMessage: String?
    ): SaveResult = SaveResult(
        status,
        slotId,
        null,
        null,
        errorMessage,
        requestId,
        metadata
    )

    /**
     * A GUID mismatch wins over a missing etag. For example, expectGuid "a" with realGuid null
     * gives MISMATCH even when etag is null.
     */
    fun resolveFailureType(current: SyncStatus, etag: String?, expectGuid: String, realGuid: String?): SyncStatus = when {
        expectGuid != realGuid -> SyncStatus.MISMATCH
        etag == null -> SyncStatus.MISSING
        else -> current
    }

    fun logSlotState(
        action: String,
        profileId: String,
        slotId: String,
        extra: String?,
        status: SyncStatus,
        tuple: SlotTuple
    ) {
        // At most the first 10 characters of content are logged. Null content or extra appears as
        // "null" through string concatenation.
        val prefix1 = tuple.local?.content?.take(10)
        Log.debug(
            action,
            UnityPlayerActivity.adjustValue("1D1C02153A14170917461C02020F0D4E4552") + profileId +
                UnityPlayerActivity.adjustValue("4250") + slotId +
                UnityPlayerActivity.adjustValue("4250") + extra +
                UnityPlayerActivity.adjustValue("4250") + status.name +
                UnityPlayerActivity.adjustValue("425009001A005D45") + prefix1
        )
        val prefix2 = tuple.remote?.content?.take(10)
        Log.debug(
            action,
            UnityPlayerActivity.adjustValue("1D1C02153A141709174602080C0115024C52") + profileId +
                UnityPlayerActivity.adjustValue("4250") + slotId +
                UnityPlayerActivity.adjustValue("4250") + extra +
                UnityPlayerActivity.adjustValue("42501E150F151216484E") + status.name +
                UnityPlayerActivity.adjustValue("425009001A005D45") + prefix2
        )
    }

    fun reportError(
        action: String?,
        status: SyncStatus,
        profileId: String?,
        ex: Throwable
    ) {
        // The exception is logged and printed before the event is built, so it is visible even if
        // event logging fails.
        Log.error(UnityPlayerActivity.adjustValue("00163202020E1201010F06083E0B190400021A19020F"), "$ex")
        ex.printStackTrace()
        val details = ErrorDetails(
            status.name,
            status.code.toString(),
            null,
            Log.stackTraceToString(CloudSaveException(action ?: status.name, ex)),
            null
        )
        Logger.logEvent(ErrorOccurred(null, ErrorType.zenvaDex, details, profileId))
    }

    fun isOffline(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context).not()
    fun isSuccess(status: SyncStatus): Boolean = status == SyncStatus.SUCCESS

    /**
     * Falls back to the fixed string both for a null error and when getErrorString returns null.
     */
    fun errorToString(err: Error?): String =
        err?.let { ErrorCodes.getErrorString(it.code) } ?: UnityPlayerActivity.adjustValue("213B")

}
