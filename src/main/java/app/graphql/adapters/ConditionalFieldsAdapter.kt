/*
 * Decodes a NgpProfileSwitch in two passes. The first pass scans the object only for the type-name
 * field. After a rewind, AuthenticatedUserDataAdapter and LocalizedContentAdapter each read the
 * same object, but only when their own condition holds. The two fragment fields are independent,
 * so either, both or neither may be filled. toJson reverses this by writing the typename and then
 * the fields of each non-null fragment into the same object.
 */
package app.graphql.adapters

import com.unity3d.player.UnityPlayerActivity

object ConditionalFieldsAdapter : g5.Adapter<app.graphql.NgpProfileSwitch> {
  private val RESPONSE_NAMES: List<String> =
      listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters):
      app.graphql.NgpProfileSwitch {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = g5.Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename neither condition can be evaluated, so decoding stops here with
    // IllegalStateException.
    if (__typename == null) {
      throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005").toString())
    }
    reader.rewind()
    var authenticatedUserData:
        app.graphql.AuthenticatedUserData?
        = if (g5.i_2.a(
        g5.i_2.c(UnityPlayerActivity.adjustValue("20373D311C0E010C1E0B231A081A020F36070D1308121D")),
        customScalarAdapters.variables(), __typename)) {
      app.graphql.adapters.AuthenticatedUserDataAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // Rewound again so the second conditional read is set up the same way whether or not the first
    // branch read any input.
    reader.rewind()
    var statusEntry:
        app.graphql.StatusEntry?
        = if (g5.i_2.a(
        g5.i_2.c(UnityPlayerActivity.adjustValue("20373D311C0E010C1E0B231A081A020F2313071C18130B")),
        customScalarAdapters.variables(), __typename)) {
      LocalizedContentAdapter.fromJson(reader,
          customScalarAdapters)
    } else {
      null
    }
    return app.graphql.NgpProfileSwitch(
      __typename = __typename,
      onNGPProfileSwitchSuccess = authenticatedUserData,
      onNGPProfileSwitchFailure = statusEntry
    )
  }

  override fun toJson(
    writer: k5.JsonWriter,
    customScalarAdapters: g5.CustomScalarAdapters,
    `value`: app.graphql.NgpProfileSwitch
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    g5.Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written flat beside __typename; this method opens no nested object for
    // them.
    if (value.onNGPProfileSwitchSuccess != null) {
      app.graphql.adapters.AuthenticatedUserDataAdapter.writeValue(writer, customScalarAdapters,
          value.onNGPProfileSwitchSuccess)
    }
    if (value.onNGPProfileSwitchFailure != null) {
      app.graphql.adapters.LocalizedContentAdapter.write(writer, customScalarAdapters,
          value.onNGPProfileSwitchFailure)
    }
  }
}
