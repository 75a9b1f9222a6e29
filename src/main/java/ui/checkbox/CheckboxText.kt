package ui.checkbox

/**
 * Equality and hashing use only label and errorMessage. toString always prints description=null,
 * since there is no such field.
 */
public class HawkinsCheckboxText(public val label: String, public val errorMessage: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HawkinsCheckboxText) return false
        return label == other.label && errorMessage == other.errorMessage
    }

    // The description slot is always null, so it only shifts the label's share of the hash.
    override fun hashCode(): Int = label.hashCode() * 961 + (errorMessage?.hashCode() ?: 0)

    override fun toString(): String =
        "HawkinsCheckboxText(label=$label, description=null, errorMessage=$errorMessage)"
}
