/*
 * Maps LocalizedEntry to and from a JSON object with three fields. The local and property names
 * differ from the JSON names: name holds __typename, label holds playerId and extra holds
 * localizedDescription. fromJson collects the fields by index, and toJson writes them back under
 * the JSON names.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescription
import app.graphql.LocalizedEntry
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PlayerDescriptionAdapter3: Adapter<LocalizedEntry> {
      /**
       * The index of each name matches a when branch: 0 is name, 1 is label and 2 is extra. Keep
       * both in the same order.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedEntry {
        var name: String? = null
        var label: String? = null
        var extra: LocalizedDescription? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            // localizedDescription is optional and is read as a nested object through
            // ValueAdapter7. A JSON null gives null.
            2 -> extra = Adapters.nullable(Adapters.obj(ValueAdapter7)).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // __typename and playerId are both required. If either is missing, the !! throws before a
        // LocalizedEntry is built.
        return LocalizedEntry(
          name = name!!,
          label = label!!,
          extra = extra
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedEntry) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("playerId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("localizedDescription")
        Adapters.nullable(Adapters.obj(ValueAdapter7)).toJson(writer, customScalarAdapters, value.extra)
      }
}
