/*
 * Converts AccountFields to and from JSON. ownerGuid is read as a string, and profiles as a list
 * of TypenameValue objects through TypenameValueAdapter with obj(true) and list() applied.
 */
package app.graphql3

import g5.list
import g5.obj

public object OwnerProfilesAdapter: g5.Adapter<AccountFields> {
  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters): AccountFields {
    var ownerGuid: kotlin.String? = null
    var profiles: kotlin.collections.List<TypenameValue>? = null

    while(true) {
      when(reader.selectName(NAMES)) {
        0 -> ownerGuid = g5.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> profiles = TypenameValueAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: if either key is missing, the matching !! throws
    // NullPointerException. An empty JSON array still gives an empty list.
    return AccountFields(
      ownerGuid = ownerGuid!!,
      profiles = profiles!!
    )
  }

  override fun toJson(writer: k5.JsonWriter, customScalarAdapters: g5.CustomScalarAdapters, value: AccountFields) {
    writer.name("ownerGuid")
    g5.StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
    writer.name("profiles")
    TypenameValueAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
  }

  private val NAMES: kotlin.collections.List<kotlin.String> = listOf("ownerGuid", "profiles")
}
