/*
 * Pair of nullable key and url with value equality over both fields. Its hash combines them with
 * the usual 31 multiplier, and its text form is built partly from strings returned by
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

class UrlLink(
        val key: String?,
        val url: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UrlLink) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (url != other.url) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null key counts as 0. For example, a null key and a url hashing to 5 give 31 * 0 + 5 =
        // 5.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("261F1F08140E09111302311F15190E150E5A0515145C") + key + UnityPlayerActivity.adjustValue("42501813025C") + url + ')'
    }
}
