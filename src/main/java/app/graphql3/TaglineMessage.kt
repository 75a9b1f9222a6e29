/*
 * Wraps one nullable tagline with value equality: instances are equal exactly when their taglines
 * match, and a null tagline hashes to zero.
 */
package app.graphql3

class TaglineMessage(
        val tagline: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TaglineMessage) {
            return false
        }
        if (tagline != other.tagline) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return tagline?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TaglineMessage(tagline=$tagline)"
    }
}
