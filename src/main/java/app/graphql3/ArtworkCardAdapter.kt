/*
 * Reads and writes a TrackedViewable. fromJson first collects the type name, position and asset
 * from the object. It then rewinds the reader and, when i_2.a accepts the type name against the
 * listed types and the operation variables, lets OnViewableAdapter parse the same object again for
 * the viewable fragment. toJson writes the three plain properties and, when a fragment is present,
 * appends its fields into the same object.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

/** JSON adapter for [TrackedViewable]. */
object ArtworkCardAdapter : a_2<TrackedViewable> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): TrackedViewable {
        var __typename: String? = null
        var position: Int? = null
        var asset: ApiEndpoint? = null
        while(true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> position = b_2.b.fromJson(reader, customScalarAdapters)
                2 -> asset = b_2.b(b_2.d(AssetAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing type name throws IllegalStateException, carrying the message built by
        // adjustValue, before any rewind happens.
        checkNotNull(__typename) { UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005") }
        reader.rewind()
        // The fragment is only present for the listed types
        val viewable = if(i_2.a(i_2.c(
                    UnityPlayerActivity.adjustValue("2B000412010502"),
                    UnityPlayerActivity.adjustValue("231F1B080B"),
                    "Supplemental"
                ), customScalarAdapters.variables(), __typename))
            // viewable is null whenever i_2.a rejects __typename for the listed types, using the
            // set from customScalarAdapters.variables().
            OnViewableAdapter.fromJson(reader, customScalarAdapters) else null
        // position is forced with !!, so a missing or null position throws NullPointerException
        // even when the type-name check passed.
        return TrackedViewable(
            typename = __typename,
            position = position!!,
            asset = asset,
            viewable = viewable
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: TrackedViewable
    ) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        b_2.a.toJson(writer, customScalarAdapters, value.typename)

        writer.name(UnityPlayerActivity.adjustValue("18190904012803"))
        b_2.b.toJson(writer, customScalarAdapters, value.position)

        writer.name(UnityPlayerActivity.adjustValue("0F02191601130C"))
        b_2.b(b_2.d(AssetAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.asset)

        // No name is written before the fragment, so its fields land beside the three properties
        // rather than in a nested object.
        if(value.viewable != null) {
            OnViewableAdapter.toJson(writer, customScalarAdapters, value.viewable)
        }
    }

    private val FIELD_NAMES: List<String> = listOf(
        UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
        UnityPlayerActivity.adjustValue("18190904012803"),
        "artwork"
    )
}
