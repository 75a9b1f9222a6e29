/*
 * Converts a setting made of a required string id and a required scope. The scope travels in JSON
 * as a plain string and is mapped through Scope.safeValueOf.
 */
package app.graphql.adapters

import app.artwork2.Scope
import app.graphql.Setting
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdScopeAdapter : Adapter<Setting> {
  private val responseKeys = listOf(
    "id",
    "scope"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Setting {
    var id: String? = null
    var scope: Scope? = null
    loop@while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The !! makes a JSON null scope throw before safeValueOf is called. The raw string read
        // here is the same form that toJson writes from scope.value.
        1 -> scope = Scope.safeValueOf(reader.nextString()!!)
        else -> break@loop
      }
    }
    // If either key is absent from the object, its local stays null and the !! throws a
    // NullPointerException.
    return Setting(
      id = id!!,
      scope = scope!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Setting) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("scope")
    writer.value(value.scope.value)
  }
}
