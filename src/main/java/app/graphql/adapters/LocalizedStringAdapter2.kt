/*
 * Converts PairedRecord to and from JSON. The record holds a required target, read as a non-null
 * string and turned into a Handle, and an optional nested text value parsed by ValueAdapter4. The
 * target's field name comes from adjustValue, as do the extra strings passed to
 * NonNullStringReader. On write the Handle goes back out as its rawValue, so fromRawValue and
 * rawValue together decide whether a record survives a round trip.
 */
package app.graphql.adapters

import app.artwork2.Handle
import app.graphql.PairedRecord
import app.graphql.TextValue
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object LocalizedStringAdapter2 : Adapter<PairedRecord> {
    private val FIELD_NAMES: List<String> =
        listOf(UnityPlayerActivity.adjustValue("0D1118120B"), "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PairedRecord {
        var target: Handle? = null
        var extra: TextValue? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // run hands the string that was read to Handle.Companion.fromRawValue, so
                    // target only ever holds a Handle, never the raw text.
                    target = NonNullStringReader.readNonNullString(
                        reader,
                        UnityPlayerActivity.adjustValue("1C150C050B13"),
                        customScalarAdapters,
                        UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03")
                    ).run {
                        Handle.Companion.fromRawValue(this)
                    }
                }

                // The message is optional. A JSON null or an absent key leaves extra null, and
                // that null is passed through as message.
                1 -> extra =
                    Adapters.nullable(Adapters.obj(ValueAdapter4, false)).fromJson(
                        reader,
                        customScalarAdapters
                    ) as TextValue?

                else -> break
            }
        }
        // target!! throws NullPointerException when the target key never appeared. A missing
        // message is accepted.
        return PairedRecord(
            target = target!!,
            message = extra
        )
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PairedRecord) {
        writer.name(UnityPlayerActivity.adjustValue("0D1118120B"))
        // The target is written directly as a raw string value rather than through a scalar
        // adapter.
        writer.value(value.target.rawValue)
        // Output order is target, then message. This name comes from adjustValue, while the reader
        // matches the literal localizedString.
        writer.name(UnityPlayerActivity.adjustValue("021F0E0002081D00163D041F080006"))
        Adapters.nullable(Adapters.obj(ValueAdapter4, false)).toJson(
            writer,
            customScalarAdapters,
            value.message
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PairedRecord) =
        writeTo(writer, customScalarAdapters, value)
}
