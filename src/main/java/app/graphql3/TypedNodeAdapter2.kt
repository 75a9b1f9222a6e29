/*
 * Converts Edge2 to and from JSON. The string at NAMES index 0 becomes cursor. node is decoded by
 * OptionalNestedAdapter with obj(true) and nullable(), so a null node is allowed.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.nullable
import g5.obj

public object TypedNodeAdapter2: g5.Adapter<Edge2> {
  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters): Edge2 {
    var edgeKey: kotlin.String? = null
    var node: OptionalNested? = null

    while(true) {
      when(reader.selectName(NAMES)) {
        0 -> edgeKey = g5.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = OptionalNestedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // edgeKey is required, and !! throws NullPointerException when its key is missing; node may
    // stay null.
    return Edge2(
      cursor = edgeKey!!,
      node = node
    )
  }

  /**
   * Writes cursor, then node, as name-value pairs; a null node passes through the nullable wrapper
   * rather than being omitted.
   */
  override fun toJson(writer: k5.JsonWriter, customScalarAdapters: g5.CustomScalarAdapters, value: Edge2) {
    writer.name(UnityPlayerActivity.adjustValue("0D051F120113"))
    g5.StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name(UnityPlayerActivity.adjustValue("001F0904"))
    OptionalNestedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }

  private val NAMES: kotlin.collections.List<kotlin.String> = listOf(UnityPlayerActivity.adjustValue("0D051F120113"), "node")
}
