/*
 * Maps an App to and from a JSON object with one key, named by the string from
 * UnityPlayerActivity.adjustValue. Its value is handled by GameTitleAdapter through Adapters.d and
 * Adapters.b.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object VideoHolderAdapter : Adapter<App> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): App {
    var header: GameHeader? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> header = Adapters.b(Adapters.d(GameTitleAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The value read under that key becomes the App's game property; if the key is absent, game
    // stays null.
    return App(
      game = header,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: App,
  ) {
    // The written key must stay equal to the FIELD_NAMES entry so that fromJson can match it.
    writer.name(UnityPlayerActivity.adjustValue("09110004"))
    Adapters.b(Adapters.d(GameTitleAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.game)
  }

  private val FIELD_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("09110004")
  )
}
