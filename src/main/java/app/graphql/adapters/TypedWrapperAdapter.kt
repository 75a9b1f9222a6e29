/*
 * Reads a LocalizedDescription4 by taking the mandatory __typename, then rewinding so
 * ValuePairAdapter can parse the same object into a KeyValueData.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescription4
import app.graphql3.KeyValueData
import app.graphql3.ValuePairAdapter
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedWrapperAdapter: Adapter<LocalizedDescription4> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription4 {
    var typename: String? = null 
    var localizedStringFields: KeyValueData? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without __typename this throws IllegalStateException before ValuePairAdapter is called.
    check(typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    localizedStringFields = ValuePairAdapter.fromJson(reader, customScalarAdapters)

    // Arguments are passed by position, so the typename must stay first and the KeyValueData
    // second.
    return LocalizedDescription4(
      typename,
      localizedStringFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription4) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // ValuePairAdapter gets the same writer right after __typename, with no nested object opened,
    // mirroring the read order.
    ValuePairAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
