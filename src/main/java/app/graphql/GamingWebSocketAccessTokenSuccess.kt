/*
 * Carries a token string and a nonceB64 string as one value object: two instances are equal only
 * when both strings match, and hashCode mixes both.
 */
package app.graphql

class GamingWebSocketAccessTokenSuccess(
    val gamingWebSocketAccessToken: String,
    val nonceB64: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamingWebSocketAccessTokenSuccess) return false

        if (gamingWebSocketAccessToken != other.gamingWebSocketAccessToken) return false
        if (nonceB64 != other.nonceB64) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gamingWebSocketAccessToken.hashCode()
        // The first hash is multiplied by 31 before the second is added, so the order of the two
        // fields affects the result.
        result = 31 * result + nonceB64.hashCode()
        return result
    }

    override fun toString(): String =
        "OnNGPCreateGamingWebSocketAccessTokenSuccess(gamingWebSocketAccessToken=$gamingWebSocketAccessToken, nonceB64=$nonceB64)"
}
