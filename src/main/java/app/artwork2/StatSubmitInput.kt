/*
 * Carries a stat definition name, an integer value and an idempotent key, with value-based equals,
 * hashCode and toString over all three fields.
 */
package app.artwork2

/**
 * All three properties are non-null, so none of the overrides below need null handling.
 */
class StatSubmitInput(
    val statDefinitionName: String,
    val statValue: Int,
    val idempotentKey: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatSubmitInput) return false
        if (statDefinitionName != other.statDefinitionName) return false
        if (statValue != other.statValue) return false
        if (idempotentKey != other.idempotentKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = statDefinitionName.hashCode()
        // statValue is an Int and is added as is; for a name hash h, value 5 and key hash k the
        // result is (31 * h + 5) * 31 + k.
        result = 31 * result + statValue
        result = 31 * result + idempotentKey.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            // The printed label is a fixed string and does not follow the class name.
            append("NGPStat_SubmitStatValueAsIntInput(")
            append("statDefinitionName=").append(statDefinitionName).append(", ")
            append("statValue=").append(statValue).append(", ")
            // The key prints in full with no closing separator before the parenthesis.
            append("idempotentKey=").append(idempotentKey)
            append(')')
        }
    }
}
