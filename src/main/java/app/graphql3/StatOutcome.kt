/*
 * Holds a type name plus three optional results, one success and two kinds of error, and
 * implements t_2. Equality and hash cover all four fields.
 */
package app.graphql3

import g5.t_2

class StatOutcome(
        val typename: String,
        val submitSuccess: OnNGPStatSubmitStatValueAsIntSuccess?,
        val unknownError: UnknownStatError?,
        val archivedError: OnArchivedStatDefinitionError?
) :
        t_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatOutcome) return false
    if (typename != other.typename) return false
    if (submitSuccess != other.submitSuccess) return false
    if (unknownError != other.unknownError) return false
    if (archivedError != other.archivedError) return false
    return true
  }

  override fun hashCode(): Int {
    // typename is non-null, so it seeds the hash directly; each absent result then adds 0.
    var result = typename.hashCode()
    result = 31 * result + (submitSuccess?.hashCode() ?: 0)
    result = 31 * result + (unknownError?.hashCode() ?: 0)
    result = 31 * result + (archivedError?.hashCode() ?: 0)
    return result
  }

  /**
   * The labels in this text differ from the Kotlin property names, so the printed names do not
   * match the fields they show.
   */
  override fun toString(): String =
          "StatOutcome(__typename=$typename, onNGPStat_SubmitStatValueAsIntSuccess=$submitSuccess, onNGPStat_UnknownStatDefinitionError=$unknownError, onNGPStat_ArchivedStatDefinitionError=$archivedError)"
}
