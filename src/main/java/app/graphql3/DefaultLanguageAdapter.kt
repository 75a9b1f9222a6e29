/*
 * Reads and writes a LanguagePreference as a JSON object with two string fields. fromJson loops
 * over the incoming names until selectName gives a result outside the known branches, and toJson
 * writes both fields back in a fixed order.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object DefaultLanguageAdapter : Adapter<LanguagePreference> {
  /**
   * Branch 0 in fromJson fills preferredLanguageForGame and branch 1 fills defaultLanguageForGame,
   * so the order of this list decides which field each key lands in.
   */
  private val responseNames: List<String> = listOf(UnityPlayerActivity.adjustValue("1E0208070B13150016221103061B0000003401022A000304"), "defaultLanguageForGame")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LanguagePreference {
    var id: String? = null
    var item: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> item = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: if either key never appears, the !! throws a NullPointerException.
    return LanguagePreference(
        preferredLanguageForGame = id!!,
        defaultLanguageForGame = item!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LanguagePreference) {
    writer.name(UnityPlayerActivity.adjustValue("1E0208070B13150016221103061B0000003401022A000304"))
    Adapters.a.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)

    writer.name(UnityPlayerActivity.adjustValue("0A150B001B0D132913001718000904210A0029110004"))
    Adapters.a.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)

  }
}
