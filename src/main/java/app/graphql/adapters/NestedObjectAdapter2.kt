/*
 * Converts a ResponseWrapper holding one optional response to and from JSON. The field name comes
 * from adjustValue, which is called once for FIELD_NAMES and again in toJson with the same
 * argument. Reads and writes therefore agree on the name only while those two arguments match. The
 * value passes through a TypenameWrapperAdapter4-based adapter in both directions.
 */
package app.graphql.adapters

import app.graphql.NgpStatAggregatedStatValue
import app.graphql.ResponseWrapper
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.unity3d.player.UnityPlayerActivity

/**
 * Wraps one field, named by adjustValue, whose value is read through
 * TypenameWrapperAdapter4 as an NgpStatAggregatedStatValue.
 */
object NestedObjectAdapter2 : Adapter<ResponseWrapper> {
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("00171D321A00133A1309171F0409001300163D040C1538000B1017"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResponseWrapper {
    var response: NgpStatAggregatedStatValue? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The nullable cast lets a null result through but throws ClassCastException for a
        // non-null value that is not an NgpStatAggregatedStatValue.
        0 -> response = Adapters.b(Adapters.c(TypenameWrapperAdapter4, true)).fromJson(reader, customScalarAdapters) as NgpStatAggregatedStatValue?
        else -> break
      }
    }

    // response stays null when the loop ends before index 0 is ever selected.
    return ResponseWrapper(
        response = response
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResponseWrapper) {
    writer.name(UnityPlayerActivity.adjustValue("00171D321A00133A1309171F0409001300163D040C1538000B1017"))
    Adapters.b(Adapters.c(TypenameWrapperAdapter4, true)).toJson(writer, customScalarAdapters, value.response)
  }
}
