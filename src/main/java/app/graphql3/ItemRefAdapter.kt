/*
 * Reads and writes a TrackingInfo2. It captures the object's type name, rewinds the reader, and
 * hands the whole object to TypenameAdapter for the fragment. Unlike the conditional fragments in
 * the other adapters here, this fragment is parsed for every type name.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** JSON adapter for [TrackingInfo2]. */
object ItemRefAdapter : a_2<TrackingInfo2> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): TrackingInfo2 {
        var __typename: String? = null
        while(true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(__typename) { UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005") }
        // The rewind lets TypenameAdapter read the object from its start, instead of after the
        // keys the loop already consumed.
        reader.rewind()
        val trackingInfoFragment = TypenameAdapter.fromJson(reader, customScalarAdapters)
        return TrackingInfo2(
            __typename = __typename,
            pinotGamesSdkPageTrackingInfoFragment = trackingInfoFragment,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: TrackingInfo2
    ) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written straight after the type name, into the same object.
        TypenameAdapter.toJson(writer, customScalarAdapters, value.pinotGamesSdkPageTrackingInfoFragment)
    }

    private val FIELD_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
}
