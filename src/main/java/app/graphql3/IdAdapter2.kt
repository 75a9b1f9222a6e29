/*
 * Reads and writes ObjectId, which has one required id string. Its key comes from
 * UnityPlayerActivity.adjustValue both when matching and when writing.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object IdAdapter2 : Adapter<ObjectId> {
  const val SIZE = 8
  private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("0714"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectId
      {
    var id: String? = null

    // Any selectName result other than 0 stops the loop. If id never appeared, id!! below throws
    // NullPointerException.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    return ObjectId(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ObjectId
  ) {
    writer.name(UnityPlayerActivity.adjustValue("0714"))
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
  }
}
