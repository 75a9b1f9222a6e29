/*
 * Reads and writes a PublicUser made of an id and an optional publicIdentity. The nested identity
 * is passed to PlayerHandleAdapter through g5.Adapters.c with false and then g5.Adapters.b.
 */
package app.graphql.adapters

import com.unity3d.player.UnityPlayerActivity

object PublicIdentityAdapter : g5.Adapter<app.graphql.PublicUser> {
  private val RESPONSE_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("0714"),
      "publicIdentity")

  override fun fromJson(reader: k5.JsonReader, customScalarAdapters:
      g5.CustomScalarAdapters): app.graphql.PublicUser {
    // The value read at index 0 is held as key but stored in PublicUser.id, and toJson writes it
    // back from value.id.
    var key: String? = null
    var publicIdentity: app.graphql.NamedDetail? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = g5.Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> publicIdentity =
            g5.Adapters.b(g5.Adapters.c(app.graphql.adapters.PlayerHandleAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is mandatory and throws NullPointerException when absent, whereas publicIdentity is left
    // null.
    return app.graphql.PublicUser(
      id = key!!,
      publicIdentity = publicIdentity
    )
  }

  override fun toJson(
    writer: k5.JsonWriter,
    customScalarAdapters: g5.CustomScalarAdapters,
    `value`: app.graphql.PublicUser
  ) {
    writer.name(UnityPlayerActivity.adjustValue("0714"))
    g5.Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.name(UnityPlayerActivity.adjustValue("1E050F0D07022E01170004041517"))
    g5.Adapters.b(g5.Adapters.c(app.graphql.adapters.PlayerHandleAdapter,
        false)).toJson(writer, customScalarAdapters, value.publicIdentity)
  }
}
