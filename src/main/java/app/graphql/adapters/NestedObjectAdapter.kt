/*
 * Maps a JSON object holding one nested, possibly null object onto PinotMenuPageData.
 * PinotDefaultGamesPageAdapter handles the nested object's contents. The key comes from
 * UnityPlayerActivity.adjustValue, and toJson and RESPONSE_NAMES use identical calls, so reading
 * and writing agree on the name.
 */
package app.graphql.adapters

import app.graphql.PinotGamesSdkMenuPage
import app.graphql.PinotMenuPageData
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object NestedObjectAdapter: Adapter<PinotMenuPageData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMenuPageData {
        var nestedObject: PinotGamesSdkMenuPage? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // Passing true to obj buffers the nested object, so PinotDefaultGamesPageAdapter can
                // rewind inside it. nullable turns a JSON null into null, and an absent key also
                // leaves nestedObject null.
                0 -> nestedObject = Adapters.nullable(Adapters.obj(PinotDefaultGamesPageAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PinotMenuPageData(
            pinotGamesSdkMenuPage = nestedObject,
        )
    }

    /**
     * The nullable wrapper writes JSON null when pinotGamesSdkMenuPage is null. Otherwise
     * PinotDefaultGamesPageAdapter writes through the same obj wrapper with the true flag used on
     * the read side. The single key is written first so the nested value has a name to attach to.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMenuPageData) {
        writer.name(UnityPlayerActivity.adjustValue("1E19030E1A260608171D23090A23040910220F1708"))
        Adapters.nullable(Adapters.obj(PinotDefaultGamesPageAdapter, true)).toJson(writer, customScalarAdapters, value.pinotGamesSdkMenuPage)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        UnityPlayerActivity.adjustValue("1E19030E1A260608171D23090A23040910220F1708"),
    )
}
