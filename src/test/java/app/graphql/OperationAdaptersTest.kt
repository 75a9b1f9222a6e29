package app.graphql

import app.artwork2.NGPAchievement_UnlockInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The operations that the repositories send: each writes its variables under the names the backend stand-in
 * (stubs/backend/BackendStandIn.java) reads, and its adapter reads the stand-in's answer into the repository's model.
 */
class OperationAdaptersTest {
    private fun variables(operation: Operation<*>): Map<String, Any?> {
        val writer = MapJsonWriter()
        writer.beginObject()
        operation.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        @Suppress("UNCHECKED_CAST")
        return writer.root() as Map<String, Any?>
    }

    private fun <D : Operation.Data> read(operation: Operation<D>, data: String): D =
        operation.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(data)), CustomScalarAdapters.Empty)

    /** The stand-in's snapshot, under the keys of each adapter that reads one. */
    private val snapshot = """{"__typename":"NGPProgress_Snapshot","id":"snap-1","0714":"snap-1",
        "createTimestamp":"2024-05-01T10:00:00Z","0D0208001A04330C1F0B0319000311":"2024-05-01T10:00:00Z",
        "directDownload":{"base64Data":"c2F2ZQ=="}}"""

    @Test
    fun cloudSaveWriteSendsTheSlotAndReadsTheNewSnapshotBack() {
        val mutation = SessionMutation("slot-a", null, "c2F2ZQ==", "1234")
        assertEquals(mapOf("slotId" to "slot-a", "titleId" to null, "base64Data" to "c2F2ZQ==", "checksum" to "1234"),
            variables(mutation))

        val saved = read(mutation, """{"ngpProgress_saveSlot":{"__typename":"NGPProgress_SaveSlotSuccess",
            "312F19181E0409041F0B":"NGPProgress_SaveSlotSuccess","slot":{"slotClientId":"slot-a","currentSnapshot":$snapshot}}}""")
            .saveSlot!!
        val lite = saved.saveSlotSuccess!!.slot.currentSnapshot.snapshotLite
        assertEquals("snap-1", lite.id)
        assertEquals("2024-05-01T10:00:00Z", lite.createTimestamp.toString())

        val refused = read(mutation, """{"ngpProgress_saveSlot":{"__typename":"NGPProgress_ValidationError",
            "312F19181E0409041F0B":"NGPProgress_ValidationError","description":"The checksum does not match the data"}}""")
            .saveSlot!!
        assertNull(refused.saveSlotSuccess)
        assertEquals("The checksum does not match the data", refused.validationError!!.description)
    }

    @Test
    fun cloudSaveReadsTheSlotListAndOneSlotWithItsSnapshot() {
        val list = NgpProgressGetSlotIdsQuery()
        assertEquals(emptyMap<String, Any?>(), variables(list))
        val slots = read(list, """{"ngpProgress_slots":[{"slotClientId":"slot-a","currentSnapshot":$snapshot}]}""")
        assertEquals(listOf(NamedPayload("slot-a", CurrentSnapshotId("snap-1"))), slots.ngpProgress_slots)

        // The one-slot read that SlotLoader sends, under its class's misleading name.
        val query = VendPlayerAuthorizationCodeQuery("slot-a")
        assertEquals(mapOf("1D1C021520000A00" to "slot-a"), variables(query))
        val found = "20373D311C0E0017171D033232020E13"
        val slot = read(query, """{"ngpProgress_slot":{"__typename":"$found","312F19181E0409041F0B":"$found",
            "slotClientId":"slot-a","currentSnapshot":$snapshot}}""").input!!
        assertEquals(found, slot.typename)
        val entry = slot.onNgpAccess!!.value.value
        assertEquals(listOf("snap-1", "c2F2ZQ==", "2024-05-01T10:00:00Z"),
            listOf(entry.typename, entry.directDownload.base64Data, entry.value.toString()))
        val missing = read(query, """{"ngpProgress_slot":{"__typename":"NGPProgress_SlotNotFoundError",
            "312F19181E0409041F0B":"NGPProgress_SlotNotFoundError"}}""").input!!
        assertEquals(listOf("NGPProgress_SlotNotFoundError", null), listOf(missing.typename, missing.onNgpAccess))
    }

    @Test
    fun achievementUnlockSendsEachNameAndKeyAndReadsEachOutcome() {
        val mutation = UnlockAchievementsMutation(listOf(NGPAchievement_UnlockInput("first-win", "key-1"),
            NGPAchievement_UnlockInput("no-such", "key-2")))
        assertEquals(mapOf("input" to listOf(mapOf("achievementName" to "first-win", "idempotentKey" to "key-1"),
            mapOf("achievementName" to "no-such", "idempotentKey" to "key-2"))), variables(mutation))

        val success = "20373D200D090E00040B1D080F1A3E320B1E011306321B020400011D"
        val unknown = "20373D200D090E00040B1D080F1A3E320B19001F1A0F2F020F0C171815000400152217000102"
        val outcomes = read(mutation, """{"ngpAchievement_unlock":[
            {"__typename":"$success","312F19181E0409041F0B":"$success","achievementName":"first-win",
             "idempotentKey":"key-1","unlockedAt":"2024-05-01T10:00:00Z"},
            {"__typename":"$unknown","312F19181E0409041F0B":"$unknown","0F1305080B17020817000423000304":"no-such",
             "message":"No achievement no-such"}]}""").ngpAchievement_unlock
        val unlocked = outcomes[0].onUnlockSuccess!!
        assertEquals(listOf("first-win", "key-1", "2024-05-01T10:00:00Z"),
            listOf(unlocked.achievementName, unlocked.idempotentKey, unlocked.unlockedAt.toString()))
        assertEquals(AchievementMessage("no-such", "No achievement no-such"), outcomes[1].onUnknownAchievementError)
    }

    @Test
    fun achievementListReadsStatusAndDefinitionOfEachAchievement() {
        val query = AchievementsQuery()
        assertEquals(emptyMap<String, Any?>(), variables(query))
        fun achievement(name: String, status: String, order: Int) = """{"__typename":"NGPAchievement","name":"$name",
            "status":$status,"definition":{"__typename":"NGPAchievement_Definition","title":"$name title",
            "lockedDescription":"locked","unlockedDescription":"unlocked","lockedIconUrl":null,"unlockedIconUrl":null,
            "createdAt":"2024-01-01T00:00:00Z","lockedSortOrder":$order}}"""
        val list = read(query, """{"ngpAchievements":[
            ${achievement("first-win", """{"__typename":"NGPAchievement_Unlocked","unlockedAt":"2024-05-01T10:00:00Z",
                "markedReadAt":"2024-05-02T10:00:00Z"}""", 0)},
            ${achievement("secret", """{"__typename":"NGPAchievement_Locked","isHidden":true}""", 1)}]}""").achievements
        val won = list[0].achievement
        assertEquals("first-win", won.name)
        val unlocked = won.status.achievementStatus.statType!!
        assertEquals("2024-05-01T10:00:00Z", unlocked.unlockedAt.toString())
        assertEquals("2024-05-02T10:00:00Z", unlocked.markedReadAt.toString())
        val definition = won.definition!!.value
        assertEquals(listOf("first-win title", "locked", "unlocked", "2024-01-01T00:00:00Z", 0), listOf(definition.title,
            definition.lockedDescription, definition.unlockedDescription, definition.createdAt.toString(), definition.lockedSortOrder))
        val secret = list[1].achievement
        assertNull(secret.status.achievementStatus.statType)
        assertEquals(true, secret.status.achievementStatus.range!!.isHidden)
        assertEquals(1, secret.definition!!.value.lockedSortOrder)
    }
}
