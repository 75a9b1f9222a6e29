/*
 * Converts NgpCurrentPlayer2 to and from JSON under the single key "privacySettings". The settings
 * object is handled by SettingsListAdapter through b_2.c with false, in both directions.
 */
package app.graphql.adapters

import app.graphql.NgpCurrentPlayer2
import app.graphql.Settings
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for NgpCurrentPlayer2 data class
 */
object PrivacySettingsAdapter : a_2<NgpCurrentPlayer2> {
    private val RESPONSE_NAMES = listOf("privacySettings")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpCurrentPlayer2 {
        var privacySettings: Settings? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This call has no b_2.b wrapper, unlike adapters that allow a null field.
                0 -> privacySettings = b_2.c(SettingsListAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! turns a missing "privacySettings" field into a NullPointerException, because the
        // constructor needs a non-null Settings.
        return NgpCurrentPlayer2(privacySettings = privacySettings!!)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpCurrentPlayer2) {
        writer.name("privacySettings")
        b_2.c(SettingsListAdapter, false).toJson(writer, customScalarAdapters, value.privacySettings)
    }
}
