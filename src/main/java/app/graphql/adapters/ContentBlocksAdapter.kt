/*
 * Converts Section to and from JSON as an id string plus a list of blocks, with each block parsed
 * by CreatedAtPlayerAdapter through the list and obj wrappers. FIELD_NAMES is built once, when the
 * object is initialised, and its order fixes the branch indexes: 0 for the name from adjustValue,
 * 1 for blocks. Both fields are required on read.
 */
package app.graphql.adapters

import app.graphql.Block
import app.graphql.Section
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ContentBlocksAdapter : Adapter<Section> {
    private val FIELD_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("0714"), "blocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section {
        var id: String? = null
        var blocks: List<Block>? = null
        while (true) {
            // Keys may arrive in either order, and a repeated key overwrites the earlier value.
            // The loop returns as soon as selectName gives anything other than 0 or 1.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Each element is read by CreatedAtPlayerAdapter. The list itself is not wrapped
                // as nullable.
                1 -> blocks = Adapters.list(Adapters.obj(CreatedAtPlayerAdapter, false)).fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> return Section(
                    id = id!!,
                    blocks = blocks!!
                )
            }
        }
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section) {
        writer.name(UnityPlayerActivity.adjustValue("0714"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Names are written in FIELD_NAMES order, id first and then blocks. Here both names come
        // from adjustValue, while the reader matches blocks by its literal name.
        writer.name(UnityPlayerActivity.adjustValue("0C1C02020512"))
        Adapters.list(Adapters.obj(CreatedAtPlayerAdapter, false)).toJson(writer, customScalarAdapters, value.blocks)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section) =
        writeTo(writer, customScalarAdapters, value)
}
