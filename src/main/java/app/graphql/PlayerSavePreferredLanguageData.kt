package app.graphql

import g5.a0_2

data class PlayerSavePreferredLanguageData(
    val savePreferredLanguage: PreferredLanguage?
) : a0_2.a_2 {
    /**
     * The printed label uses the ngpPlayer_ prefixed field name, not the property name.
     */
    override fun toString(): String = "Data(ngpPlayer_savePreferredLanguage=$savePreferredLanguage)"
}
