/*
 * Converts between NgpAccessData and an object with one nested field, whose contents
 * ProfileAdapter handles through a nullable obj wrapper.
 */
package app.graphql.adapters

import app.graphql.NgpAccessData
import app.graphql.PlayerSessionData
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object ItemWrapperAdapter : Adapter<NgpAccessData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpAccessData {
    var _playerSession: PlayerSessionData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _playerSession = Adapters.nullable(Adapters.obj(ProfileAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the adapters that use !!, an absent field leaves _playerSession null, and
    // NgpAccessData receives null without an error.
    return NgpAccessData(_playerSession)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpAccessData
  ) {
    // The field name comes from the same adjustValue call and argument as RESPONSE_NAMES, so
    // reading and writing use one name.
    writer.name(UnityPlayerActivity.adjustValue("00171D2D0106081006"))
    Adapters.nullable(Adapters.obj(ProfileAdapter, true)).toJson(writer,
        customScalarAdapters, value.access)
  }

  /**
   * The only entry is built at runtime by UnityPlayerActivity.adjustValue, so selectName returns 0
   * only for whatever name that call produces.
   */
  private val RESPONSE_NAMES: List<String> =
      listOf(UnityPlayerActivity.adjustValue("00171D2D0106081006"))
}
