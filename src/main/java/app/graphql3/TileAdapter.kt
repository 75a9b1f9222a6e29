/*
 * Reads and writes a PinotAppIconEntityTreatment2 made of three optional nested objects. Each
 * field goes through a b_2 wrapper around its own adapter: UnifiedEntityAdapter,
 * TypedWrapperAdapter and IconAdapter. The boolean arguments are true, true and false
 * respectively. toJson rebuilds each chain with the same argument, so reading and writing stay in
 * step.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TileAdapter : a_2<PinotAppIconEntityTreatment2> {
    private val FIELD_NAMES: List<String> = listOf(
        "unifiedEntity",
        "onPress",
        "contextualArtwork",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PinotAppIconEntityTreatment2 {
        var unifiedEntity: UnifiedEntity2? = null
        var onPress: KeyedTarget? = null
        var contextualArtwork: ContextualArtwork3? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // UnifiedEntityAdapter reads __typename first, then rewinds the reader to decode
                // the Game parts of the same object.
                0 -> unifiedEntity = b_2.b(
                    b_2.c(UnifiedEntityAdapter, true)
                ).fromJson(reader, customScalarAdapters)
                1 -> onPress = b_2.b(
                    b_2.c(TypedWrapperAdapter, true)
                ).fromJson(reader, customScalarAdapters)
                2 -> contextualArtwork = b_2.b(
                    b_2.c(IconAdapter, false)
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! is used, so a missing key simply leaves that property null in the result.
        return PinotAppIconEntityTreatment2(
            unifiedEntity = unifiedEntity,
            onPress = onPress,
            contextualArtwork = contextualArtwork,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PinotAppIconEntityTreatment2) {
        writer.name("unifiedEntity")
        b_2.b(
            b_2.c(UnifiedEntityAdapter, true)
        ).toJson(writer, customScalarAdapters, value.unifiedEntity)
        writer.name("onPress")
        b_2.b(
            b_2.c(TypedWrapperAdapter, true)
        ).toJson(writer, customScalarAdapters, value.onPress)
        writer.name("contextualArtwork")
        b_2.b(
            b_2.c(IconAdapter, false)
        ).toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
}
