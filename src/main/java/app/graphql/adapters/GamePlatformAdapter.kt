/*
 * Parses and writes NgpAccessGrant, whose branch fields are filled according to its typename.
 * fromJson first scans for the single typename field, then rewinds. For each of two type sets it
 * asks AdapterUtils.evaluate, with the query variables, whether the typename qualifies, and on a
 * match parses the same object with SnapshotAdapter2 or DescriptionAdapter4. toJson writes the
 * typename and lets each non-null branch adapter add its fields.
 */
package app.graphql.adapters

import app.graphql.NamedValue2
import app.graphql.NgpAccessGrant
import app.graphql.ProgressValidationError
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.AdapterUtils
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object GamePlatformAdapter : Adapter<NgpAccessGrant> {
    private val FIELD_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAccessGrant {
        var typename: String? = null
        var onNgpAccess: NamedValue2? = null
        var onNgpAccessDeniedError: ProgressValidationError? = null
        // Only the typename is collected here. All other fields are left for the branch adapters.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without a typename neither branch can be chosen, so parsing stops with
        // IllegalStateException.
        typename ?: throw IllegalStateException(
            UnityPlayerActivity.adjustValue(
                "312F19181E0409041F0B501A001D41090A064E1602140005"
            ).toString()
        )
        // Rewinds so SnapshotAdapter2 reads the object from its start, not from where the name
        // scan stopped.
        reader.rewind()
        // If the typename matches neither set, both branch fields stay null and the result carries
        // only the typename.
        if (AdapterUtils.evaluate(
                AdapterUtils.possibleTypes(UnityPlayerActivity.adjustValue("20373D311C0E0017171D033232020E13")),
                customScalarAdapters.variables(),
                typename
            )
        ) {
            onNgpAccess = SnapshotAdapter2.fromJson(reader, customScalarAdapters)
        }
        // A second rewind is needed because the first branch may already have consumed the object.
        // The two checks are independent, so each one is evaluated on its own.
        reader.rewind()
        if (AdapterUtils.evaluate(
                AdapterUtils.possibleTypes(UnityPlayerActivity.adjustValue("20373D311C0E0017171D0332370F0D0E01131A19020F2B13150A00")),
                customScalarAdapters.variables(),
                typename
            )
        ) {
            onNgpAccessDeniedError = DescriptionAdapter4.fromJson(reader, customScalarAdapters)
        }
        return NgpAccessGrant(
            typename = typename,
            onNgpAccess = onNgpAccess,
            onNgpAccessDeniedError = onNgpAccessDeniedError
        )
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccessGrant) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Only branches present on the value are written. A value with both branches null produces
        // an object holding just the typename.
        if (value.onNgpAccess != null) {
            SnapshotAdapter2.toJson(writer, customScalarAdapters, value.onNgpAccess)
        }
        if (value.onNgpAccessDeniedError != null) {
            DescriptionAdapter4.toJson(writer, customScalarAdapters, value.onNgpAccessDeniedError)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccessGrant) =
        writeTo(writer, customScalarAdapters, value)
}
