/*
 * Converts a PinotAppIconEntityTreatmentFragment to and from JSON. It has a required __typename
 * plus three optional nested objects, each read and written through a wrapped adapter around
 * ArtworkWrapperAdapter, GameInfoAdapter or GameIdentityAdapter. fromJson stops at the first
 * selectName result outside 0 to 3. toJson writes all four names in FIELD_NAMES order, nulls
 * included.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** JSON adapter for [PinotAppIconEntityTreatmentFragment]. */
object PinotTileAdapter : a_2<PinotAppIconEntityTreatmentFragment> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PinotAppIconEntityTreatmentFragment {
        var __typename: String? = null
        var contextualArtwork: ContextualArtwork? = null
        var onPress: ProfileCard? = null
        var unifiedEntity: UnifiedEntity4? = null
        while(true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> contextualArtwork = b_2.b(b_2.d(ArtworkWrapperAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                2 -> onPress = b_2.b(b_2.c(GameInfoAdapter, true)).fromJson(reader, customScalarAdapters)
                3 -> unifiedEntity = b_2.b(b_2.c(GameIdentityAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is forced with !!, so an object without it throws NullPointerException here,
        // rather than the IllegalStateException thrown by the adapters that rewind.
        return PinotAppIconEntityTreatmentFragment(
            __typename = __typename!!,
            contextualArtwork = contextualArtwork,
            onPress = onPress,
            unifiedEntity = unifiedEntity
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: PinotAppIconEntityTreatmentFragment
    ) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("contextualArtwork")
        b_2.b(b_2.d(ArtworkWrapperAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.contextualArtwork)

        writer.name("onPress")
        b_2.b(b_2.c(GameInfoAdapter, true)).toJson(writer, customScalarAdapters, value.onPress)

        writer.name("unifiedEntity")
        b_2.b(b_2.c(GameIdentityAdapter, true)).toJson(writer, customScalarAdapters, value.unifiedEntity)
    }

    /**
     * Positions 0 to 3 must stay aligned with the numbered branches in fromJson.
     */
    private val FIELD_NAMES: List<String> = listOf("__typename", "contextualArtwork", "onPress", "unifiedEntity")
}
