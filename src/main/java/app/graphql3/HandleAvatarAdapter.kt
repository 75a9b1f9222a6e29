/*
 * Converts PublicIdentity2 to and from a JSON object with two nullable fields, `handle` and
 * `avatar`. Each field goes through its own adapter, FullHandleAdapter2 or ImageContainerAdapter,
 * wrapped by `Adapters.d` and `Adapters.b`. `fromJson` fills whichever names it meets and leaves
 * the others null. `toJson` always writes both names, handle first.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object HandleAvatarAdapter : Adapter<PublicIdentity2> {
  private val RESPONSE_NAMES: List<String> = listOf("handle", "avatar")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentity2 {
    var handle: Handle? = null
    var avatar: Icon2? = null
    // Neither field is required: if `selectName` matches neither name, the loop ends at once and
    // PublicIdentity2(handle = null, avatar = null) is returned.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> handle = Adapters.b(Adapters.d(FullHandleAdapter2, false, 1, null)).fromJson(reader,
            customScalarAdapters)
        1 -> avatar = Adapters.b(Adapters.d(ImageContainerAdapter, false, 1, null)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PublicIdentity2(
      handle = handle,
      avatar = avatar,
    )
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicIdentity2,
  ) {
    writer.name("handle")
    Adapters.b(Adapters.d(FullHandleAdapter2, false, 1, null)).toJson(writer,
        customScalarAdapters, value.handle)
    writer.name("avatar")
    Adapters.b(Adapters.d(ImageContainerAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
        value.avatar)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicIdentity2,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }
}
