/*
 * Converts a Features value to and from JSON, covering play modes, player-count limits and two
 * text properties. Every property is optional. fromJson keeps reading keys until selectName yields
 * an index outside 0 to 4, then passes whatever was found to Features, with null for absent keys.
 * toJson always writes all five names in FIELD_NAMES order.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** JSON adapter for [Features]. */
object GameConfigAdapter : a_2<Features> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): Features {
        var modes: List<String>? = null
        var maximumPlayers: Int? = null
        var minimumPlayers: Int? = null
        var requiresConnectivity: String? = null
        var hasControllerSupport: String? = null
        while(true) {
            when(reader.selectName(FIELD_NAMES)) {
                // modes goes through a nested adapter chain because it holds a list of strings
                // rather than a single value.
                0 -> modes = b_2.b(b_2.a(b_2.a)).fromJson(reader, customScalarAdapters)
                1 -> maximumPlayers = b_2.k.fromJson(reader, customScalarAdapters)
                2 -> minimumPlayers = b_2.k.fromJson(reader, customScalarAdapters)
                3 -> requiresConnectivity = b_2.i.fromJson(reader, customScalarAdapters)
                4 -> hasControllerSupport = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No property is forced, so an object with none of the five keys yields a Features whose
        // fields are all null.
        return Features(
            modes = modes,
            maximumPlayers = maximumPlayers,
            minimumPlayers = minimumPlayers,
            requiresConnectivity = requiresConnectivity,
            hasControllerSupport = hasControllerSupport,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: Features
    ) {
        writer.name("modes")
        b_2.b(b_2.a(b_2.a)).toJson(writer, customScalarAdapters, value.modes)

        writer.name("maximumPlayers")
        b_2.k.toJson(writer, customScalarAdapters, value.maximumPlayers)

        writer.name("minimumPlayers")
        b_2.k.toJson(writer, customScalarAdapters, value.minimumPlayers)

        writer.name("requiresConnectivity")
        b_2.i.toJson(writer, customScalarAdapters, value.requiresConnectivity)

        writer.name("hasControllerSupport")
        b_2.i.toJson(writer, customScalarAdapters, value.hasControllerSupport)
    }

    /**
     * The index of each name here must match its numbered branch in fromJson.
     */
    private val FIELD_NAMES: List<String> = listOf("modes", "maximumPlayers", "minimumPlayers", "requiresConnectivity", "hasControllerSupport")
}
