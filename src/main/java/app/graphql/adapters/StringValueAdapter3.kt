/*
 * Converts AutoLoginTokenData to and from a one-field JSON object whose field name comes from
 * UnityPlayerActivity.adjustValue rather than a literal. The same call with the same argument
 * supplies the name for reading and for writing. The value is kept as the createAutoLoginToken
 * string.
 */
package app.graphql.adapters

import app.graphql.AutoLoginTokenData
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import k5.JsonReader
import k5.JsonWriter

object StringValueAdapter3 : Adapter<AutoLoginTokenData> {
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("0D0208001A04261006013C0206070F330A190B1E"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoLoginTokenData {
    var stringValue: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> stringValue = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Without that field the !! throws NullPointerException, so an AutoLoginTokenData is never
    // built with a missing token.
    return AutoLoginTokenData(stringValue!!)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AutoLoginTokenData) {
    writer.name(UnityPlayerActivity.adjustValue("0D0208001A04261006013C0206070F330A190B1E"))
    StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AutoLoginTokenData) {
    write(writer, customScalarAdapters, value)
  }
}
