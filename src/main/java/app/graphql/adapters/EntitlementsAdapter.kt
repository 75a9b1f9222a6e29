/*
 * Reads and writes an object whose only field is an optional list of entitlement flags. Each list
 * element is an object converted by ToggleStateAdapter.
 */
package app.graphql.adapters

import app.graphql.NgpFeatureEntitlements
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntitlementsAdapter : Adapter<NgpFeatureEntitlements> {
  private val responseKeys = listOf(
    "entitlements"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFeatureEntitlements {
    var entitlements: List<app.graphql.OptionalFlag>? = null
    loop@while (true) {
      when (reader.selectName(responseKeys)) {
        // obj() opens each element's object around ToggleStateAdapter, list() reads the JSON
        // array, and nullable() allows the whole field to be null. An empty array gives an empty
        // list. A missing key leaves entitlements null.
        0 -> entitlements = ToggleStateAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return NgpFeatureEntitlements(
      entitlements = entitlements
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFeatureEntitlements) {
    // The key is always written, as a JSON null when entitlements is null.
    writer.name("entitlements")
    ToggleStateAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.entitlements)
  }
}
