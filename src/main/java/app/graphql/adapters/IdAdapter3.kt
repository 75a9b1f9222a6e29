/*
 * Maps Profile2, an object with a single required id string, to and from JSON.
 */
package app.graphql.adapters

import app.graphql.Profile2
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object IdAdapter3: Adapter<Profile2> {
      private val RESPONSE_NAMES: List<String> = listOf("id")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile2 {
        var profileId: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // id uses the non-null StringAdapter. If the response has no id key, profileId stays
            // null.
            0 -> profileId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The !! turns a missing id into an exception when the object is built.
        return Profile2(
          id = profileId!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile2) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      }
}
