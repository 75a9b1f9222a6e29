/*
 * Converts a NamedValue2 to and from JSON with the keys id and publicIdentity, storing id as
 * profileId and publicIdentity as handle.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object IdentityAdapter2 : Adapter<NamedValue2> {
  private val responseNames: List<String> = listOf("id", "publicIdentity")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedValue2 {
    var id: String? = null
    var item: PublicIdentity? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        // publicIdentity is decoded by TypenameHandleAdapter inside the same Adapters.b and
        // Adapters.d calls that toJson uses, so reading and writing go through one matching chain.
        1 -> item = Adapters.b(Adapters.d(TypenameHandleAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // profileId is required and throws through !! when id is absent, while handle may stay null.
    return NamedValue2(
        profileId = id!!,
        handle = item
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedValue2) {
    writer.name("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.profileId)

    writer.name("publicIdentity")
    Adapters.b(Adapters.d(TypenameHandleAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.handle)

  }
}
