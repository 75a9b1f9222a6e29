/*
 * Converts AccountData, which wraps one optional account object, to and from JSON. The key is
 * produced by the same adjustValue call on both the read side and the write side, so the two sides
 * agree on it. The nested object is handled by TypenameWithDataAdapter.
 */
package app.graphql.adapters

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.AccountFragment
import app.graphql.AccountData
import k5.JsonReader
import k5.JsonWriter

object ListWrapperAdapter : Adapter<AccountData> {
  private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("0F130E0E1B0F13"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData
      {
    var typedItem: AccountFragment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper means a JSON null, or a missing key, yields a null account rather
        // than an exception.
        0 -> typedItem = Adapters.nullable(Adapters.obj(TypenameWithDataAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AccountData(
    account = typedItem
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountData
  ) {
    writer.name(UnityPlayerActivity.adjustValue("0F130E0E1B0F13"))
    // A null account is written as an explicit JSON null under the key.
    Adapters.nullable(Adapters.obj(TypenameWithDataAdapter, true)).toJson(writer,
        customScalarAdapters, value.account)
  }
}
