/*
 * Reads and writes an AggregatedStat2 as two fields. The JSON key aggregatedStatValueAsInt maps to
 * the property aggregatedStatValue.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object AggregatedStatAdapter2 : a_2<AggregatedStat2> {
  private val FIELD_NAMES = listOf("statDefinitionName", "aggregatedStatValueAsInt")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      AggregatedStat2 {
    // Both fields are required. If either never appears before the loop ends, the !! in the else
    // branch throws.
    var statDefinitionName: String? = null
    var aggregatedStatValue: Int? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> statDefinitionName = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> aggregatedStatValue = b_2.b.fromJson(reader, customScalarAdapters)
        else -> return AggregatedStat2(statDefinitionName!!,
                aggregatedStatValue!!)
      }
    }
  }

  /**
   * This writes only names and values, with no object start or end. That lets AccountAdapter2
   * embed these fields in its own object.
   */
  fun writeAggregatedStat(
    writer: g_2,
    customScalarAdapters: m_2,
    value: AggregatedStat2
  ) {
    writer.name("statDefinitionName")
    b_2.a.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("aggregatedStatValueAsInt")
    b_2.b.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: AggregatedStat2
  ) {
    writeAggregatedStat(writer, customScalarAdapters, value)
  }
}
