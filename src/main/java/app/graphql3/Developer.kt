/*
 * Wraps a single nullable name with value equality: two instances are equal exactly when their
 * names are equal, and a null name hashes to zero.
 */
package app.graphql3

class Developer(
        val name: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Developer) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Developer(name=$name)"
    }
}
