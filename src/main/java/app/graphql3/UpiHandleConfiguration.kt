/*
 * Holds two optional lengths, an optional pattern string and a required flag, with field-by-field
 * equality, hashing and text.
 */
package app.graphql3

public class UpiHandleConfiguration(
  public val handleMinLength: Int?,
  public val handleMaxLength: Int?,
  public val handlePattern: String?,
  public val isHandleRequired: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiHandleConfiguration) return false
    if (handleMinLength != other.handleMinLength) return false
    if (handleMaxLength != other.handleMaxLength) return false
    if (handlePattern != other.handlePattern) return false
    if (isHandleRequired != other.isHandleRequired) return false
    return true
  }

  override fun hashCode(): Int {
    // Each null field adds 0. Example: min 3, max null, pattern null, required true gives
    // ((3*31+0)*31+0)*31+1231 = 90604.
    var result = handleMinLength?.hashCode() ?: 0 
    result = result * 31 + (handleMaxLength?.hashCode() ?: 0) 
    result = result * 31 + (handlePattern?.hashCode() ?: 0) 
    result = result * 31 + isHandleRequired.hashCode() 
    return result
  }

  override fun toString(): String =
      "OnUPIHandleConfiguration(handleMinLength=$handleMinLength, handleMaxLength=$handleMaxLength, handlePattern=$handlePattern, isHandleRequired=$isHandleRequired)"
}
