/*
 * Maps UpiHandleConfiguration to and from JSON through four keys: the minimum and maximum handle
 * length, a handle pattern and a required flag. fromJson stores each value under its FIELD_NAMES
 * index and stops at the first result that is not 0 to 3. toJson writes the same keys in the same
 * order.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

internal object HandleConstraintsAdapter : a_2<UpiHandleConfiguration> {
  /**
   * The list position is the index matched in fromJson, so reordering these names sends values to
   * the wrong variables.
   */
  private val FIELD_NAMES: List<String> = listOf("handleMinLength", "handleMaxLength", "handlePattern",
      "isHandleRequired")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2): UpiHandleConfiguration {
    var handleMinLength: Int? = null
    var handleMaxLength: Int? = null
    var handlePattern: String? = null
    var isHandleRequired: Boolean? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> handleMinLength = b_2.k.fromJson(reader, customScalarAdapters)
        1 -> handleMaxLength = b_2.k.fromJson(reader, customScalarAdapters)
        2 -> handlePattern = b_2.i.fromJson(reader, customScalarAdapters)
        3 -> isHandleRequired = b_2.f.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // isHandleRequired is mandatory, and !! throws NullPointerException if its key never appeared.
    // The two lengths and the pattern may stay null.
    return UpiHandleConfiguration(
      handleMinLength,
        handleMaxLength,
        handlePattern,
        isHandleRequired!!
    )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: UpiHandleConfiguration
  ) {
    writer.name("handleMinLength")
    b_2.k.toJson(writer, customScalarAdapters, value.handleMinLength)
    writer.name("handleMaxLength")
    b_2.k.toJson(writer, customScalarAdapters, value.handleMaxLength)
    writer.name("handlePattern")
    b_2.i.toJson(writer, customScalarAdapters, value.handlePattern)
    writer.name("isHandleRequired")
    b_2.f.toJson(writer, customScalarAdapters, value.isHandleRequired)
  }
}
