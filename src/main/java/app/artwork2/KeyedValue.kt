package app.artwork2

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Optional as Artwork

data class KeyedValue(
    val userLoginId: String,
    val password: String,
    val countryCode: Artwork<String?>,
) {
    /**
     * Each label prefix passes through adjustValue on every call, and countryCode is printed through
     * its own toString.
     */
    override fun toString(): String = StringBuilder(UnityPlayerActivity.adjustValue("221F0A0800221500160B1E19080F0D144D071D151F2D01060E0B3B0A4D")).append(userLoginId)
        .append(UnityPlayerActivity.adjustValue("42501D001D12100A000A4D")).append(password)
        .append(UnityPlayerActivity.adjustValue("42500E0E1B0F13170B2D1F090453")).append(countryCode).append(')').toString()
}
