/*
 * Converts AccessToken to and from JSON through one required string field. The field name comes
 * from adjustValue, called with the same argument in FIELD_NAMES and in toJson.
 */
package app.graphql.adapters

import app.graphql.AccessToken
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.unity3d.player.UnityPlayerActivity

object StringValueAdapter : Adapter<AccessToken> {
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("1A1F060400"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
    var token: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> token = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // token!! throws NullPointerException when the loop ends without selecting index 0, so no
    // AccessToken is built without a token.
    return AccessToken(
        token = token!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
    writer.name(UnityPlayerActivity.adjustValue("1A1F060400"))
    Adapters.a.toJson(writer, customScalarAdapters, value.token)
  }
}
