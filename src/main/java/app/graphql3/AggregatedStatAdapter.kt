/*
 * Converts a stat-submission result object to and from JSON, with three fields: a stat identifier
 * string and two integers. The first two key names come from UnityPlayerActivity.adjustValue, and
 * fromJson also accepts a literal "aggregatedStatValue" key. Neither method opens or closes a JSON
 * object, so the reader and writer must already be positioned inside one.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object AggregatedStatAdapter : Adapter<OnNGPStatSubmitStatValueAsIntSuccess> {
  /**
   * The index of a name in this list is the number selectName returns, so the order here must
   * match the when branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      UnityPlayerActivity.adjustValue("1D040C152A04010C1C0704040E002F060817"),
      UnityPlayerActivity.adjustValue("1D040C1538000B1017"), "aggregatedStatValue")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPStatSubmitStatValueAsIntSuccess {
    var statId: String? = null
    var submittedValue: Int? = null
    var aggregatedStatValue: Int? = null
    while(true) {
      // Keys may arrive in any order. Each recognised index fills one local, and any other result
      // ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> statId = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> submittedValue = Adapters.b.fromJson(reader, customScalarAdapters)
        2 -> aggregatedStatValue = Adapters.b.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required. If a key never appeared, its !! throws NullPointerException instead
    // of building a partial object.
    return OnNGPStatSubmitStatValueAsIntSuccess(
      statId!!,
      submittedValue!!,
      aggregatedStatValue!!
    )
  }

  /**
   * Writes the three name and value pairs in a fixed order: identifier, submitted value, then
   * aggregated value.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnNGPStatSubmitStatValueAsIntSuccess,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("1D040C152A04010C1C0704040E002F060817"))
    Adapters.a.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name(UnityPlayerActivity.adjustValue("1D040C1538000B1017"))
    Adapters.b.toJson(writer, customScalarAdapters, value.statValue)
    writer.name(UnityPlayerActivity.adjustValue("0F170A130B060611170A2319001A370609070B"))
    Adapters.b.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
  }
}
