/*
 * Reads and writes a PlayerPrivacyData as a JSON object with one field, whose string value is
 * turned into a ParsedId. The field name and the two extra arguments to
 * NonNullStringReader.readNonNullString are produced at run time by
 * UnityPlayerActivity.adjustValue. On write, the id of privacyLevel is emitted under a name also
 * produced by adjustValue.
 */
package app.graphql.adapters

import app.artwork2.ParsedId
import app.graphql.PlayerPrivacyData
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ParsedIdAdapter : Adapter<PlayerPrivacyData> {
    /**
     * FIELD_NAMES holds a single adjusted name, so 0 is the only index selectName can match.
     */
    private val FIELD_NAMES = listOf("1C150C12010F")
            .map(UnityPlayerActivity::adjustValue)
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPrivacyData {
        var id: ParsedId? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NonNullStringReader.readNonNullString receives the reader, two adjusted strings
                // and the scalar adapters, and the string it returns is passed to ParsedId.parse.
                0 -> { id = ParsedId.parse(NonNullStringReader.readNonNullString(
                        reader,
                        UnityPlayerActivity.adjustValue("1C150C050B13"),
                        customScalarAdapters,
                        UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03")
                ))
                }
                else -> break
            }
        }
        // A missing field leaves id null, and the !! throws NullPointerException.
        return PlayerPrivacyData(
                privacyLevel = id!!
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerPrivacyData
    ) {
        writer.name(UnityPlayerActivity.adjustValue("1C150C12010F"))
        // The id goes straight to writer.value rather than through an adapter, so
        // customScalarAdapters plays no part in the output.
        writer.value(value.privacyLevel.id)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerPrivacyData
    ) = writeFields(writer, customScalarAdapters, value)
}
